package com.huawei.reportstatistics.data;

/**
 * The timings measured for the usage statistics (in milliseconds).
 */
public enum CapabilityEvent {
    ANYOFFICE_WEBPAGE_OPEN_T, ANYOFFICE_WEBPAGE_STAY_T
}
