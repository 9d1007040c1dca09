package ads;

/**
 * Told when a loader's ad has loaded.
 */
public interface AdLoadListener {
    void onAdLoaded();
}
