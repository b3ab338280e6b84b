package com.huawei.espace;

import java.security.Permission;

/**
 * Runs code that may call System.exit, which a test must not let end the JVM: the exit is turned
 * into an exception and its status returned.
 */
@SuppressWarnings("removal")
public final class ExitTrap {
    private static final class Exit extends SecurityException {
        final int status;

        Exit(int status) {
            this.status = status;
        }
    }

    private ExitTrap() {
    }

    /**
     * The status System.exit was called with, or null when the code did not exit.
     */
    public static Integer run(Runnable code) {
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                throw new Exit(status);
            }
        });
        try {
            code.run();
            return null;
        } catch (Exit e) {
            return e.status;
        } finally {
            System.setSecurityManager(previous);
        }
    }
}
