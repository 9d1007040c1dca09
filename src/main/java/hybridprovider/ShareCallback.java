package hybridprovider;

/** Told when a share that a page started ends. */
public interface ShareCallback {
}
