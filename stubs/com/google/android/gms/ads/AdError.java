// Stand-in for Google Mobile Ads' AdError: code, message, domain and cause of a failed load or show.
package com.google.android.gms.ads;

import androidx.annotation.Nullable;

public class AdError {
    /** Domain of the errors the stand-in itself raises. */
    public static final String STAND_IN_DOMAIN = "com.google.android.gms.ads";

    private final int code;
    private final String message;
    private final String domain;
    private final AdError cause;

    public AdError(int code, String message, String domain) {
        this(code, message, domain, null);
    }

    public AdError(int code, String message, String domain, AdError cause) {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDomain() {
        return domain;
    }

    @Nullable
    public AdError getCause() {
        return cause;
    }

    @Override
    public String toString() {
        return "{ code: " + code + ", message: " + message + ", domain: " + domain
                + (cause != null ? ", cause: " + cause : "") + " }";
    }
}
