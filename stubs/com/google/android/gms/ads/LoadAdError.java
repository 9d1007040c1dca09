// Stand-in for Google Mobile Ads' LoadAdError: an AdError that also carries the response info.
package com.google.android.gms.ads;

import androidx.annotation.Nullable;

public class LoadAdError extends AdError {
    private final ResponseInfo responseInfo;

    public LoadAdError(int code, String message, String domain, AdError cause, ResponseInfo responseInfo) {
        super(code, message, domain, cause);
        this.responseInfo = responseInfo;
    }

    @Nullable
    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }
}
