package com.huawei.lang;

/**
 * A piece of work run later with the data its runner hands it (may be null).
 */
public interface Command {
    void run(Object data);
}
