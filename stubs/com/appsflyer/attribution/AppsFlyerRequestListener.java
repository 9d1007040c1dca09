// Stand-in for AppsFlyer's request listener: told whether a launch report was accepted.
package com.appsflyer.attribution;

public interface AppsFlyerRequestListener {
    void onSuccess();

    void onError(int errorCode, String errorDescription);
}
