package wg;

import com.baidu.homework.common.ui.widget.HybridWebView;

/**
 * Sets up the script bridge of a hybrid web view.
 */
public interface h_2 {
    void a(HybridWebView webView);
}
