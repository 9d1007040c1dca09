// Stand-in for DT Exchange (Fyber) InneractiveAdManager: keeps the GDPR and US privacy settings.
package com.fyber.inneractive.sdk.external;

public final class InneractiveAdManager {
    private static volatile Boolean gdprConsent;
    private static volatile String gdprConsentString;
    private static volatile String usPrivacyString;

    private InneractiveAdManager() {
    }

    public static void setGdprConsent(boolean consent) {
        gdprConsent = consent;
    }

    public static void setGdprConsentString(String value) {
        gdprConsentString = value;
    }

    public static void setUSPrivacyString(String value) {
        usPrivacyString = value;
    }
}
