/*
 * Stand-in for the account-and-payment SDK's listener: every answer of the SDK comes through it.
 */
package com.sy.framework;

import java.util.Map;

public interface SYSDKListener {
    void onCallBack(int action, Map<String, String> result);
}
