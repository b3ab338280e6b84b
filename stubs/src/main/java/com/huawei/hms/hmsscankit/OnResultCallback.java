// Stand-in for the HMS Scan Kit (com.huawei.hms.hmsscankit): receives what the camera view read.
package com.huawei.hms.hmsscankit;

import com.huawei.hms.ml.scan.HmsScan;

public interface OnResultCallback {
    void onResult(HmsScan[] result);
}
