package com.syronix.plugin.common;

public final class R {
    private R() {}

    public static final class string {
        /**
         * Resource ID for the app name string.
         */
        public static final int app_name = 2132017300;

        /**
         * Constants only; never instantiated.
         */
        private string() {
        }
    }
}
