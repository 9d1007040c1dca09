// Stand-in for AppLovin's AppLovinPrivacySettings: keeps the three privacy flags the app sets.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinPrivacySettings {
    /**
     * Kept only; AppLovin's class also has getters such as hasUserConsent.
     */
    private static volatile boolean hasUserConsent;
    private static volatile boolean ageRestrictedUser;
    private static volatile boolean doNotSell;

    private AppLovinPrivacySettings() {
    }

    public static void setHasUserConsent(boolean value, Context context) {
        hasUserConsent = value;
    }

    public static void setIsAgeRestrictedUser(boolean value, Context context) {
        ageRestrictedUser = value;
    }

    public static void setDoNotSell(boolean value, Context context) {
        doNotSell = value;
    }
}
