package handler;

import com.google.android.gms.ads.AdRequest;

import config.AdUnitConfig;

/**
 * Builds the Mobile Ads requests of one ad unit for the SCAR loaders.
 */
public class ScarAdHandler {
    private final AdUnitConfig config;

    public ScarAdHandler(AdUnitConfig config) {
        this.config = config;
    }

    public String getAdUnitId() {
        return config.getAdUnitId();
    }

    public AdRequest buildRequest() {
        return new AdRequest.Builder().build();
    }
}
