// Stand-in for Google Mobile Ads' ResponseInfo: the id of one ad response and the adapter that filled it.
package com.google.android.gms.ads;

import androidx.annotation.Nullable;

public class ResponseInfo {
    private final String responseId;
    private final AdapterResponseInfo loadedAdapterResponseInfo;

    public ResponseInfo(String responseId, AdapterResponseInfo loadedAdapterResponseInfo) {
        this.responseId = responseId;
        this.loadedAdapterResponseInfo = loadedAdapterResponseInfo;
    }

    @Nullable
    public String getResponseId() {
        return responseId;
    }

    @Nullable
    public AdapterResponseInfo getLoadedAdapterResponseInfo() {
        return loadedAdapterResponseInfo;
    }

    @Override
    public String toString() {
        return "ResponseInfo{responseId=" + responseId + ", adapter=" + loadedAdapterResponseInfo + "}";
    }
}
