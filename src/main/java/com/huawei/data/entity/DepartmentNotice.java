package com.huawei.data.entity;

import java.io.Serializable;

/**
 * A notice sent to the user's department; handed to the screen that shows it.
 */
public class DepartmentNotice implements Serializable {
    private static final long serialVersionUID = 1L;
}
