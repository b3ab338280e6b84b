package com.huawei.espace.module.oprcmd;

import com.huawei.dispatcher.OprCmdConsumer;

/**
 * Consumer of the server's log-collection commands.
 */
public class LogCollectionOprCmdConsumer extends OprCmdConsumer {
}
