package hybridprovider;

/** Told when a payment that a page started ends. */
public interface PayCallback {
}
