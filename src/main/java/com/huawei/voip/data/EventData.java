package com.huawei.voip.data;

import com.huawei.common.abs.BaseData;

/**
 * A call event as the SIP layer reports it, with its raw value (e.g. the type of a transfer).
 */
public class EventData extends BaseData {
    private static final long serialVersionUID = 1L;

    private final Object rawData;

    public EventData(Object rawData) {
        this.rawData = rawData;
    }

    public Object getRawData() {
        return rawData;
    }
}
