package com.huawei.common.constant;

/**
 * The status codes of server replies.
 */
public final class ResponseCodeHandler {

    private ResponseCodeHandler() {
    }

    /**
     * A reply's status. value() is the code passed on as an int (for example the errorCode that
     * sends the user back to the login screen); 0 is success, which shows no error.
     */
    public enum ResponseCode {
        REQUEST_SUCCESS(0),
        SESSION_TIMEOUT(1),
        SESSION_OVERDUE(2),
        BE_KICKED_OUT(3),
        DISABLED_ACCOUNT(4),
        NO_MOBILE_PERMISSIONS(5),
        DEVICEROOTED(6),
        TOKEN_AUTH_ERROR(7),
        GROUP_INVITING(8),
        JOIN_GROUP_UPPER_LIMIT(9),
        JOIN_GROUP_BE_EXIST(10),
        JOIN_GROUP_DISSOLVED(11),
        JOIN_GROUP_DISSOLVED_NEW(12),
        ACCOUNT_OR_PASSWORD_ERROR(13);

        private final int value;

        ResponseCode(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }
    }
}
