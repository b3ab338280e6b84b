/*
 * Routes error answers of the server to the one registered listener. Every call is logged first; a
 * success code or a missing listener ends it there. The rest become either an error message or a
 * password-reset prompt, chosen by whether an address came with the answer. The two-argument
 * handleError passes a null address, so it can only reach onResponseError.
 */
package com.huawei.espace.common;

import android.text.TextUtils;

import com.huawei.common.constant.ResponseCodeHandler;
import com.huawei.common.res.LocContext;
import com.huawei.ecs.mtk.log.Logger;

/**
 * Where error answers of the server are reported; the listener (the application) shows them.
 * A success is no error; an answer with the reset-password address is a wrong password.
 */
public final class ResponseErrorCodeHandler {

    private static final ResponseErrorCodeHandler INS = new ResponseErrorCodeHandler();

    private static OnResponseError listener;

    private ResponseErrorCodeHandler() {
    }

    public static ResponseErrorCodeHandler getIns() {
        return INS;
    }

    public static synchronized void setListener(OnResponseError onResponseError) {
        listener = onResponseError;
    }

    public void handleError(ResponseCodeHandler.ResponseCode code, String desc) {
        handleError(code, desc, null);
    }

    public void handleError(ResponseCodeHandler.ResponseCode code, String desc, String url) {
        Logger.warn("eSpaceApp", "response error " + code + ": " + desc);
        // The log line above runs before this check, so successes are logged too.
        if (ResponseCodeHandler.ResponseCode.REQUEST_SUCCESS == code) {
            return;
        }
        OnResponseError l;
        synchronized (ResponseErrorCodeHandler.class) {
            l = listener;
        }
        if (l == null) {
            return;
        }
        // A null or empty desc is replaced by the app's generic request_failed string, so the
        // listener always gets some text.
        String text = TextUtils.isEmpty(desc) ? LocContext.getString(com.huawei.R.string.request_failed)
                : desc;
        // A null or empty url counts as a plain error; any other url sends the text and url to
        // onForgetPwd.
        if (TextUtils.isEmpty(url)) {
            l.onResponseError(text);
        } else {
            l.onForgetPwd(text, url);
        }
    }
}
