/*
 * Checks the values PlatformConfig.getConfigInfo gives for keys 1 to 11 and 16 to 19; keys 12 to
 * 15 and 24 change with login state, as PlatformUserTest shows.
 */
package com.quabezo.ddz;

import static org.junit.Assert.assertEquals;

import org.json.JSONException;
import org.junit.Test;

public class PlatformConfigTest {

    @Test
    public void givesEachKeyItsValue() throws JSONException {
        // Index 0 is padding so values[key] matches key; the loop starts at 1, so key 0 is not
        // checked and keys 1 to 11 are.
        String[] values = {"", "13051", "1.17.0", "1", "8251", "8251", "825101", "32", "82",
                "http://privacy-host.example/privacy.html", "", "http://login-host.example/client_login_api.php"};
        for (int key = 1; key < values.length; key++) {
            assertEquals("key " + key, values[key], PlatformConfig.getConfigInfo(key));
        }
        assertEquals("1", PlatformConfig.getConfigInfo(16));
        assertEquals("", PlatformConfig.getConfigInfo(17));
        assertEquals("", PlatformConfig.getConfigInfo(18));
        assertEquals("", PlatformConfig.getConfigInfo(19));
    }
}
