// Stand-in for Google Mobile Ads' AdapterResponseInfo: which ad source and adapter class answered.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdapterResponseInfo {
    private final String adSourceName;
    private final String adSourceId;
    private final String adapterClassName;
    private final Bundle credentials;

    public AdapterResponseInfo(String adSourceName, String adSourceId, String adapterClassName, Bundle credentials) {
        this.adSourceName = adSourceName;
        this.adSourceId = adSourceId;
        this.adapterClassName = adapterClassName;
        this.credentials = credentials;
    }

    public String getAdSourceName() {
        return adSourceName;
    }

    public String getAdSourceId() {
        return adSourceId;
    }

    /**
     * Returns the source name here, whereas the SDK reports the name of the ad source instance.
     */
    public String getAdSourceInstanceName() {
        return adSourceName;
    }

    public String getAdapterClassName() {
        return adapterClassName;
    }

    public Bundle getCredentials() {
        return credentials;
    }

    @Override
    public String toString() {
        return adSourceName + "/" + adSourceId + " (" + adapterClassName + ")";
    }
}
