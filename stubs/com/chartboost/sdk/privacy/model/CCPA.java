// Stand-in for Chartboost's CCPA privacy model (the Chartboost SDK isn't served): a CCPA opt-in/out value.
package com.chartboost.sdk.privacy.model;

public class CCPA {
    public enum CCPA_CONSENT {
        OPT_OUT_SALE("1NY-"), OPT_IN_SALE("1NN-");

        private final String value;

        CCPA_CONSENT(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    private final CCPA_CONSENT consent;

    public CCPA(CCPA_CONSENT consent) {
        this.consent = consent;
    }

    public String getPrivacyStandard() {
        return "us_privacy";
    }

    public String getConsent() {
        return consent.getValue();
    }
}
