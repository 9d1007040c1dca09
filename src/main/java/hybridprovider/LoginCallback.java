package hybridprovider;

/** Told when a login that a page started ends. */
public interface LoginCallback {
}
