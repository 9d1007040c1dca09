// Stand-in for a Chartboost SDK internal type, known here by its minified name: only its class name
// is read (as a log tag).
package com.chartboost.sdk.impl;

public final class g0_2 {
    private g0_2() {
    }
}
