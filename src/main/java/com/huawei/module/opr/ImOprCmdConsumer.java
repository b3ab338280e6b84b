package com.huawei.module.opr;

import com.huawei.dispatcher.OprCmdConsumer;

/**
 * Consumer of the server's IM operation commands.
 */
public class ImOprCmdConsumer extends OprCmdConsumer {
}
