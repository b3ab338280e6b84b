/*
 * Turns a join-group response code into the user message: full group, member already present,
 * group dissolved (two codes), or a general "join failed, retry later" message for any other code.
 */
package com.huawei.espace.extend.group.util;

import com.huawei.common.constant.ResponseCodeHandler;

public class JoinGroupUtil {

    public static String backToJoinGroupType(ResponseCodeHandler.ResponseCode responseCode) {

        // Each check calls equals on the constant rather than on the argument, so by the equals
        // contract a null responseCode just falls through to the fallback message.
        if (ResponseCodeHandler.ResponseCode.JOIN_GROUP_UPPER_LIMIT.equals(responseCode)) {
            return "群成员达到上限";
        } else if (ResponseCodeHandler.ResponseCode.JOIN_GROUP_BE_EXIST.equals(responseCode)) {
            return "该成员已经存在";
        } else if (ResponseCodeHandler.ResponseCode.JOIN_GROUP_DISSOLVED.equals(responseCode)
                || ResponseCodeHandler.ResponseCode.JOIN_GROUP_DISSOLVED_NEW.equals(responseCode)) {
            return "该群组已被解散";
        } else {
            return "请求加群失败，请稍后重试";
        }
    }
}
