package com.huawei.dispatcher;

/**
 * Head of the process-wide chain of operation-command consumers.
 */
public final class OprCmdConsumers extends OprCmdConsumer {
    private static final OprCmdConsumers INSTANCE = new OprCmdConsumers();

    private OprCmdConsumers() {
    }

    public static OprCmdConsumer getInstance() {
        return INSTANCE;
    }
}
