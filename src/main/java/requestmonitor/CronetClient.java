package requestmonitor;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Watches requests that go through the Cronet transport: each registration names the host
 * patterns (regular expressions) to watch and those to leave out. Only the Cronet transport
 * reports here; without its native library (CronetLoader) requests go over HttpURLConnection and
 * no report comes.
 */
public class CronetClient {

    private static final CronetClient instance = new CronetClient();

    private final List<Object[]> monitors = new CopyOnWriteArrayList<>();

    public static CronetClient getInstance() {
        return instance;
    }

    public void request(String[] hostPatterns, String[] blankPatterns, RequestCallback callback) {
        monitors.add(new Object[]{hostPatterns, blankPatterns, callback});
    }
}
