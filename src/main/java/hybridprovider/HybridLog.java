package hybridprovider;

/** Where the hybrid layer writes its log lines. */
public interface HybridLog {
    void info(String message);

    void error(String message);
}
