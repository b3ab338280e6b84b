/*
 * Builds "javascript:" URL strings that call a named page function with one argument, for a web
 * view to load. Every builder passes its argument through toJSStringLiteral, so it always arrives
 * as a quoted, escaped string literal.
 */
package com.huawei.espace.extend.js;

import com.google.gson.Gson;

public class AndroidToJSMethod {
    private static final String jsMethodTag = "javascript";

    public static String alipaySuccess() {
        return toJSMathod("alipaySuccessed", "");
    }

    public static String webViewPwd(String content) {
        return toJSMathod("webViewPwd", content);
    }

    public static String albumPhotoPath(String path) {
        return toJSMathod("getImageWithPath", path);
    }

    public static String authCheck(boolean isConfirm) {
        return toJSMethodNew("getAuthCheck", isConfirm);
    }

    public static String speechCheck(String pack) {
        return toJSMethodNew("getSpeechCheck", pack);
    }

    public static String toJSMathod(String methodName, String params) {
        return jsMethodTag + ":" + methodName + "(" + toJSStringLiteral(params) +  ")";
    }

    /**
     * Gives the same format as toJSMathod. A boolean true therefore reaches script as the string
     * literal "true", not as a boolean.
     */
    public static String toJSMethodNew(String methodName, Object params) {
        return jsMethodTag + ":" + methodName + "(" + toJSStringLiteral(params) + ")";
    }

    private static String toJSStringLiteral(Object value) {
        String literal = new Gson().toJson(String.valueOf(value));
        return literal.replace("%", "\\u0025");
    }

}
