package ads;

/**
 * One placement an ad is loaded for; loaded ads are kept under its key.
 */
public class AdSlot {
    private final String key;

    public AdSlot(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
