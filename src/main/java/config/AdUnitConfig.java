package config;

/**
 * The ad unit that SCAR ads are loaded from.
 */
public class AdUnitConfig {
    private final String adUnitId;

    public AdUnitConfig(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }
}
