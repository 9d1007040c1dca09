package cc.prinoza.starcrowd.hybrid.constraint;

/**
 * What a dropped web view leaves behind to show its page again.
 */
public class WebViewBundle {
    /** The address the web view showed. */
    public String mUrl;
}
