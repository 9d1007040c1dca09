// Stand-in for the InMobi adapter of Google mediation (not served): keeps the GDPR consent JSON.
package com.google.ads.mediation.inmobi;

import org.json.JSONObject;

public final class InMobiConsent {
    private static volatile JSONObject consent = new JSONObject();

    private InMobiConsent() {
    }

    public static void updateGDPRConsent(JSONObject consentObj) {
        consent = consentObj != null ? consentObj : new JSONObject();
    }
}
