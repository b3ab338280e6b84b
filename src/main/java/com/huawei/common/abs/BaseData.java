package com.huawei.common.abs;

import java.io.Serializable;

/**
 * Base of the data carried by the app's local broadcasts.
 */
public abstract class BaseData implements Serializable {

    private static final long serialVersionUID = 1L;
}
