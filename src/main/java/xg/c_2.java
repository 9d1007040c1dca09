package xg;

import com.baidu.homework.common.ui.widget.HybridWebView;

/**
 * Applies a screen's settings to its hybrid web view before the first page loads.
 */
public interface c_2 {
    void a(HybridWebView webView);
}
