/*
 * Wraps a platform android.webkit.WebSettings so callers configure a web view through this type,
 * each setter forwarding its argument to the matching platform setter. The wrapped object is fixed
 * at construction; when it is null every setter does nothing and the getters fall back to false or
 * an empty string. Local enums mirror platform option sets, and layout choices reach the platform
 * enum by constant name.
 */
package com.syronix.common.web;

import android.content.Context;

@SuppressWarnings("unused")
public class WebSettings {

    /**
     * setLayoutAlgorithm maps these constants to the platform enum by name, so each name must also
     * exist in android.webkit.WebSettings.LayoutAlgorithm or the mapping throws.
     */
    public enum LayoutAlgorithm {
        NORMAL,

        @Deprecated
        SINGLE_COLUMN,

        @Deprecated
        NARROW_COLUMNS,
        TEXT_AUTOSIZING
    }

    public enum RenderPriority {
        NORMAL,
        HIGH,
        LOW
    }

    /**
     * Each constant carries a fixed integer, from 50 for SMALLEST to 200 for LARGEST; nothing in
     * this class reads it.
     */
    @Deprecated
    public enum TextSize {
        SMALLEST(50),
        SMALLER(75),
        NORMAL(100),
        LARGER(150),
        LARGEST(200);
        int value;

        TextSize(int size) {
            value = size;
        }
    }

    /**
     * FAR holds 150 and CLOSE holds 75, exposed through getValue.
     */
    public static enum ZoomDensity {
        FAR(150),
        MEDIUM(100),
        CLOSE(75);
        int value;

        ZoomDensity(int size) {
            value = size;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * May be null, so every instance method checks it before use.
     */
    private final android.webkit.WebSettings settings;

    /**
     * Package-private, so only code in com.syronix.common.web creates wrappers; a null argument is
     * accepted and makes the instance inert.
     */
    WebSettings(android.webkit.WebSettings setting) {
        this.settings = setting;
    }

    public void setUserAgent(String userAgent) {
        if (null != settings) {
            settings.setUserAgentString(userAgent);
        }
    }

    public boolean getLoadsImagesAutomatically() {
        boolean value = false;
        if (null != this.settings) {
            value = settings.getLoadsImagesAutomatically();
        }
        return value;
    }

    public String getUserAgent() {
        // Gives an empty string rather than null when nothing is wrapped, so callers need no null
        // check on the result.
        return null != settings ? settings.getUserAgentString() : "";
    }

    public void setAllowFileAccess(boolean allow) {
        if (null != settings) {
            settings.setAllowFileAccess(allow);
        }
    }

    public void setAllowFileAccessFromFileUrls(boolean allow) {
        if (null != settings) {
            settings.setAllowFileAccessFromFileURLs(allow);
        }
    }


    public void setAllowUniversalAccessFromFileUrls(boolean allow) {
        if (null != settings) {
            settings.setAllowUniversalAccessFromFileURLs(allow);
        }
    }

    public void setBlockNetworkImage(boolean flag) {
        if (null != settings) {
            settings.setBlockNetworkImage(flag);
        }
    }

    public void setBuiltInZoomControls(boolean enabled) {
        if (null != settings) {
            settings.setBuiltInZoomControls(enabled);
        }
    }

    /**
     * Passed through unchecked, so it must be one of the platform cache-mode constants such as
     * LOAD_DEFAULT.
     */
    public void setCacheMode(int mode) {
        if (null != settings) {
            settings.setCacheMode(mode);
        }
    }

    public void setDatabaseEnabled(boolean flag) {
        if (null != settings) {
            settings.setDatabaseEnabled(flag);
        }
    }

    @Deprecated
    public void setDatabasePath(String databasePath) {
        if (null != settings) {
            settings.setDatabasePath(databasePath);
        }
    }

    public void setDefaultTextEncodingName(String encoding) {
        if (null != settings) {
            settings.setDefaultTextEncodingName(encoding);
        }
    }

    public void setDisplayZoomControls(boolean enabled) {
        if (null != settings) {
            settings.setDisplayZoomControls(enabled);
        }
    }

    public void setDomStorageEnabled(boolean flag) {
        if (null != settings) {
            settings.setDomStorageEnabled(flag);
        }
    }

    /**
     * Synchronized on this wrapper, as is setTextZoom; the other setters take no lock.
     */
    public synchronized void setJavaScriptCanOpenWindowsAutomatically(boolean flag) {
        if (null != settings) {
            settings.setJavaScriptCanOpenWindowsAutomatically(flag);
        }
    }

    public void setJavaScriptEnabled(boolean flag) {
        if (null != settings) {
            settings.setJavaScriptEnabled(flag);
        }
    }

    public void setLayoutAlgorithm(LayoutAlgorithm l) {
        if (null != settings) {
            // Example: TEXT_AUTOSIZING becomes the platform TEXT_AUTOSIZING; a null l fails at
            // l.name() with NullPointerException even though the settings check passed.
            settings.setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.valueOf(l.name()));
        }
    }


    public void setLoadWithOverviewMode(boolean overview) {
        if (null != settings) {
            settings.setLoadWithOverviewMode(overview);
        }
    }

    public void setLoadsImagesAutomatically(boolean flag) {
        if (null != settings) {
            settings.setLoadsImagesAutomatically(flag);
        }
    }

    public void setMediaPlaybackRequiresUserGesture(boolean require) {
        if (null != settings) {
            settings.setMediaPlaybackRequiresUserGesture(require);
        }
    }

    /**
     * Takes the platform mixed-content constants unchanged, for example MIXED_CONTENT_NEVER_ALLOW.
     */
    public void setMixedContentMode(int mode) {
        if (null != settings) {
            settings.setMixedContentMode(mode);
        }
    }

    @Deprecated
    public void setSaveFormData(boolean save) {
        if (null != settings) {
            settings.setSaveFormData(save);
        }
    }

    @Deprecated
    public void setSavePassword(boolean save) {
        if (null != settings) {
            settings.setSavePassword(save);
        }
    }

    public void setSupportZoom(boolean support) {
        if (null != settings) {
            settings.setSupportZoom(support);
        }
    }

    public synchronized void setTextZoom(int textZoom) {
        // Without braces only this single call is guarded; the value is a percentage, 100 being
        // the platform default.
        if (null != settings)
            settings.setTextZoom(textZoom);
    }

    public void setUseWideViewPort(boolean flag) {
        if (null != settings) {
            settings.setUseWideViewPort(flag);
        }
    }

    /**
     * Static, so it queries the platform directly and works even where an instance wraps null.
     */
    public static String getDefaultUserAgent(Context context) {
        return android.webkit.WebSettings.getDefaultUserAgent(context);
    }

}
