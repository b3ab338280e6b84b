package com.huawei.dispatcher;

/**
 * A consumer of the server's operation commands. Consumers form a chain: each one added goes to
 * its end, and a second consumer of a class already in the chain is not added.
 */
public abstract class OprCmdConsumer {
    private OprCmdConsumer next;

    public synchronized void addOprCmdConsumer(OprCmdConsumer consumer) {
        OprCmdConsumer last = this;
        while (true) {
            if (last.getClass() == consumer.getClass()) {
                return;
            }
            if (last.next == null) {
                break;
            }
            last = last.next;
        }
        last.next = consumer;
    }
}
