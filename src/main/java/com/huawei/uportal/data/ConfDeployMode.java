package com.huawei.uportal.data;

/**
 * How the conference service of the uPortal server is deployed.
 */
public enum ConfDeployMode {
    CONF_DEPLOY_USM
}
