// Stand-in for Google Mobile Ads' RequestConfiguration: keeps the test device ids the app sets.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps only test device ids; the public class also holds content-rating settings.
 */
public class RequestConfiguration {
    private final List<String> testDeviceIds;

    private RequestConfiguration(List<String> testDeviceIds) {
        this.testDeviceIds = Collections.unmodifiableList(testDeviceIds);
    }

    public List<String> getTestDeviceIds() {
        return testDeviceIds;
    }

    public static class Builder {
        private final List<String> ids = new ArrayList<>();

        public Builder setTestDeviceIds(List<String> testDeviceIds) {
            ids.clear();
            if (testDeviceIds != null) ids.addAll(testDeviceIds);
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration(new ArrayList<>(ids));
        }
    }
}
