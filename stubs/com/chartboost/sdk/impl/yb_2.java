// Stand-in for a Chartboost SDK internal type, known here by its minified name: the ad-tracking state.
package com.chartboost.sdk.impl;

public enum yb_2 {
    TRACKING_UNKNOWN, TRACKING_LIMITED, TRACKING_ENABLED
}
