package wg;

import com.baidu.homework.common.ui.widget.HybridWebView;

/**
 * A bridge setup made of three parts the screen chooses: the bridge, the reply writer and the
 * action handler.
 */
public abstract class m_2 implements h_2 {

    protected abstract e_2 k();

    protected abstract f_2 l();

    protected abstract i_2 m();

    @Override
    public void a(HybridWebView webView) {
        k().a(webView, m(), l());
    }
}
