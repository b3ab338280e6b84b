package com.huawei.service.login;

/**
 * The EC6 login strategy used when EC6 login is on.
 */
public class EC6LoginStrategyOn {
}
