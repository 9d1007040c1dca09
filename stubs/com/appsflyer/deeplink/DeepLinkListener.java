// Stand-in for AppsFlyer's deep link listener.
package com.appsflyer.deeplink;

public interface DeepLinkListener {
    void onDeepLinking(DeepLinkResult result);
}
