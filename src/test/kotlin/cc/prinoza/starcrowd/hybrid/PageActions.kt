package cc.prinoza.starcrowd.hybrid

import android.app.Application
import android.os.Looper
import cc.prinoza.starcrowd.ui.SoulTalkHyWebActivity
import com.baidu.homework.common.ui.widget.HybridWebView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

private var calls = 0

/** Opens a web page in its screen, as the app does for a page address. */
fun openPage(app: Application, url: String = "zyb://fe-melvaza-base/page/aichat/index.html"): SoulTalkHyWebActivity =
    Robolectric.buildActivity(SoulTalkHyWebActivity::class.java, SoulTalkHyWebActivity.createIntent(app, url)).setup().get()

/** Sends an action through the bridge as the page script does; [answer] waits for the page callback's argument. */
fun SoulTalkHyWebActivity.sendAction(action: String, params: String = "{}"): String {
    val fn = "media${++calls}"
    (shadowOf(webView.view).getJavascriptInterface(HybridWebView.BRIDGE_NAME) as HybridWebView.Bridge).invoke(action, params, fn)
    return fn
}

/** The argument the page's callback [fn] got, or null once the time runs out; tasks run one by one, as later scripts replace the last one. */
fun SoulTalkHyWebActivity.answer(fn: String, waitMs: Long = 20_000): String? {
    val end = System.currentTimeMillis() + waitMs
    val looper = shadowOf(Looper.getMainLooper())
    while (System.currentTimeMillis() < end) {
        if (looper.isIdle) Thread.sleep(10) else looper.runOneTask()
        val js = shadowOf(webView.view).lastEvaluatedJavascript
        if (js != null && js.contains("&&$fn(")) return js.substringAfter("&&$fn(").removeSuffix(");void(0);")
    }
    return null
}
