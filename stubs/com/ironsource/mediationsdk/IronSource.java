// Stand-in for ironSource's IronSource entry point (the SDK isn't served): keeps the consent flag and
// meta data the app sets; there is no ironSource network here.
package com.ironsource.mediationsdk;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class IronSource {
    private static volatile boolean consent;
    private static final Map<String, String> META_DATA = new ConcurrentHashMap<>();

    private IronSource() {
    }

    public static void setConsent(boolean consent) {
        IronSource.consent = consent;
    }

    public static void setMetaData(String key, String value) {
        if (key != null && value != null) META_DATA.put(key, value);
    }
}
