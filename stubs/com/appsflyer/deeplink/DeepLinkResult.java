// Stand-in for AppsFlyer's DeepLinkResult: found (with its link), not found, or an error.
package com.appsflyer.deeplink;

public class DeepLinkResult {
    public enum Status { FOUND, NOT_FOUND, ERROR }

    private final Status status;
    private final DeepLink deepLink;
    private final String error;

    public DeepLinkResult(Status status, DeepLink deepLink, String error) {
        this.status = status;
        this.deepLink = deepLink;
        this.error = error;
    }

    public Status getStatus() {
        return status;
    }

    public DeepLink getDeepLink() {
        return deepLink;
    }

    public String getError() {
        return error;
    }
}
