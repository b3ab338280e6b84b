package com.huawei.espace.common;

/**
 * Told when a request could not be made or got no answer.
 */
public interface OnRequestError {
    void onRequestError();
}
