package com.syronix.page.model;

import android.net.Uri;
import android.text.TextUtils;

import java.io.Serializable;

/**
 * How a hybrid page is shown: its address and the title-bar and loading flags. Flags the caller
 * did not set are read from the page address ({@code hideNativeTitleBar}, {@code loadingMode}).
 */
public class BaseHybridParamsInfo implements Serializable {

    public String inputUrl;
    public boolean isShowTitleBar = true;
    public boolean isShowNewShare;
    public int showCustomBtn;
    public String customBtnBgImg;
    public boolean isX5Kit;
    /** "auto" hides the loading view when the page finishes, "show" shows it while loading. */
    public String loadingMode = "";

    /** Fills the flags from the address' query, keeping those the address does not name. */
    public void parseUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        inputUrl = url;
        Uri uri = Uri.parse(url);
        if (UriQueryParser.getBooleanQueryParam(uri, "hideNativeTitleBar")) {
            isShowTitleBar = false;
        }
        loadingMode = UriQueryParser.getStringQueryParam(uri, "loadingMode", loadingMode);
    }
}
