// Stand-in for Mintegral's SDK object: keeps the consent and do-not-track settings the app gives.
package com.mbridge.msdk.out;

import android.content.Context;

public class MBridgeSDK {
    private volatile int consentStatus;
    private volatile boolean doNotTrack;

    MBridgeSDK() {
    }

    public void setConsentStatus(Context context, int status) {
        consentStatus = status;
    }

    public void setDoNotTrackStatus(boolean doNotTrack) {
        this.doNotTrack = doNotTrack;
    }
}
