package hybrid;

import com.syronix.common.web.WebViewClient;

/**
 * The page-load client the hybrid screens install on their web view.
 */
public class HybridWebViewClient extends WebViewClient {
}
