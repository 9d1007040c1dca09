// Stand-in for InMobi's InMobiSdk (the SDK isn't served): the consent key the app puts in its JSON.
package com.inmobi.sdk;

public final class InMobiSdk {
    public static final String IM_GDPR_CONSENT_AVAILABLE = "gdpr_consent_available";

    private InMobiSdk() {
    }
}
