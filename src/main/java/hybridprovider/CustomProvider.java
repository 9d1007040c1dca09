package hybridprovider;

/** App-specific extras for the hybrid layer. */
public interface CustomProvider {
}
