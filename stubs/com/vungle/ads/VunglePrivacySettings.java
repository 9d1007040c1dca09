// Stand-in for Vungle's VunglePrivacySettings (the SDK isn't served): keeps the GDPR and CCPA status.
package com.vungle.ads;

public final class VunglePrivacySettings {
    private static volatile Boolean gdprOptIn;
    private static volatile String gdprMessageVersion;
    private static volatile Boolean ccpaOptIn;

    private VunglePrivacySettings() {
    }

    public static void setGDPRStatus(boolean optIn, String messageVersion) {
        gdprOptIn = optIn;
        gdprMessageVersion = messageVersion;
    }

    public static void setCCPAStatus(boolean optIn) {
        ccpaOptIn = optIn;
    }
}
