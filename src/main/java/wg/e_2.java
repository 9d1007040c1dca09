package wg;

import com.baidu.homework.common.ui.widget.HybridWebView;

/**
 * The script bridge of a hybrid web view: receives the page's messages and hands each one to the
 * action handler, replying through the reply writer.
 */
public interface e_2 {
    void a(HybridWebView webView, i_2 handler, f_2 replier);
}
