// Stand-in for a Chartboost SDK internal type, known here by its minified name: the OpenRTB
// connection type of the device (values as in the OpenRTB spec).
package com.chartboost.sdk.impl;

public enum h8_2 {
    UNKNOWN(0), ETHERNET(1), WIFI(2), CELLULAR_UNKNOWN(3), CELLULAR_2G(4), CELLULAR_3G(5), CELLULAR_4G(6);

    private final int value;

    h8_2(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
