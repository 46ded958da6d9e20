package com.quabezo;

import java.security.Permission;

/**
 * Turns System.exit into an Exit exception while installed. It stays outside com.quabezo.ddz, whose
 * classes Robolectric instruments.
 */
public class ExitTrap extends SecurityManager {

    public static class Exit extends SecurityException {
        public final int status;

        Exit(int status) {
            this.status = status;
        }
    }

    /** Runs the action and gives the status it exits with, or -1 when it does not exit. */
    public static int exitStatus(Runnable action) {
        System.setSecurityManager(new ExitTrap());
        try {
            action.run();
        } catch (Exit e) {
            return e.status;
        } finally {
            System.setSecurityManager(null);
        }
        return -1;
    }

    @Override
    public void checkPermission(Permission perm) {
    }

    @Override
    public void checkExit(int status) {
        throw new Exit(status);
    }
}
