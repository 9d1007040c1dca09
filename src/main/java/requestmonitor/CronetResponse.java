package requestmonitor;

import java.util.Map;

/**
 * One finished request as the Cronet transport describes it ("url", …).
 */
public class CronetResponse {

    private final Map<String, String> values;

    public CronetResponse(Map<String, String> values) {
        this.values = values;
    }

    public String getValue(String key) {
        return values.get(key);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
