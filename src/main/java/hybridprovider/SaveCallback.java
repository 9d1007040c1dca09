package hybridprovider;

/** Tells whether a save or download worked. */
public interface SaveCallback {
    void onResult(boolean success);
}
