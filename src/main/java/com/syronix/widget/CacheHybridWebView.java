package com.syronix.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.baidu.homework.common.ui.widget.HybridWebView;

/**
 * The hybrid web view of the app's pages. It remembers which screen created it and when, and
 * tells a listener when a page fails to load. The system WebView is used whether or not the
 * caller asks for the X5 kernel, which the app does not ship.
 */
public class CacheHybridWebView extends HybridWebView {

    /** Told when the page fails to load. */
    public interface IReceivedErrorListener {
        void onReceivedError(int errorCode, String description, String failingUrl);
    }

    /** Told about cache hits and misses of the page's resources. */
    public interface CacheListener {
    }

    /** Told about the offline package serving the page. */
    public interface CacheHybridListener {
    }

    private final boolean x5Kit;
    private String containerName;
    private long containerCreateTime;
    private IReceivedErrorListener iReceivedErrorListener;

    public CacheHybridWebView(Context context) {
        this(context, false);
    }

    public CacheHybridWebView(Context context, boolean isX5Kit) {
        super(context);
        this.x5Kit = isX5Kit;
    }

    public CacheHybridWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.x5Kit = false;
    }

    public boolean isX5Kit() {
        return x5Kit;
    }

    public void setContainerName(String containerName) {
        this.containerName = containerName;
    }

    public String getContainerName() {
        return containerName;
    }

    public void setContainerCreateTime(long containerCreateTime) {
        this.containerCreateTime = containerCreateTime;
    }

    public long getContainerCreateTime() {
        return containerCreateTime;
    }

    public void setiReceivedErrorListener(IReceivedErrorListener listener) {
        this.iReceivedErrorListener = listener;
    }

    @Override
    protected void onReceivedError(int errorCode, String description, String failingUrl) {
        super.onReceivedError(errorCode, description, failingUrl);
        if (iReceivedErrorListener != null) {
            iReceivedErrorListener.onReceivedError(errorCode, description, failingUrl);
        }
    }
}
