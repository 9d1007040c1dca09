package qg;

import hybridprovider.HybridLog;

/**
 * Router settings of the hybrid container, made with the builder from {@link #b_2()}: the app id
 * (t), debug mode (u), the log sink (x), the environment number (z) and four switches (s, v, y, w)
 * of which v turns on unpacking the preset offline packages.
 */
public class d_2 {

    final boolean s;
    final boolean debug;
    final HybridLog log;
    final String appId;
    final boolean preloadEnabled;
    final boolean y;
    final boolean w;
    final int env;

    private d_2(Builder b) {
        s = b.s;
        debug = b.debug;
        log = b.log;
        appId = b.appId;
        preloadEnabled = b.preloadEnabled;
        y = b.y;
        w = b.w;
        env = b.env;
    }

    public static Builder b_2() {
        return new Builder();
    }

    public boolean isDebug() {
        return debug;
    }

    public String getAppId() {
        return appId;
    }

    public static class Builder {
        private boolean s;
        private boolean debug;
        private HybridLog log;
        private String appId;
        private boolean preloadEnabled;
        private boolean y;
        private boolean w;
        private int env;

        public Builder s(boolean value) {
            s = value;
            return this;
        }

        public Builder u(boolean debugMode) {
            debug = debugMode;
            return this;
        }

        public Builder x(HybridLog logger) {
            log = logger;
            return this;
        }

        public Builder t(String id) {
            appId = id;
            return this;
        }

        public Builder v(boolean preload) {
            preloadEnabled = preload;
            return this;
        }

        public Builder y(boolean value) {
            y = value;
            return this;
        }

        public Builder w(boolean value) {
            w = value;
            return this;
        }

        public Builder z(int environment) {
            env = environment;
            return this;
        }

        public d_2 r() {
            return new d_2(this);
        }
    }
}
