package com.syronix.action.core;

import java.io.Serializable;

/**
 * The page's title-bar settings, as the hosting screen applies them.
 */
public class CoreWindowConfigAction {

    public static class WindowConfigBean implements Serializable {
        public String customText;
        public String customTextColor;
        public int customTextWeight;
        public int showShareBtn;
        public int showCustomBtn;
        public String customBtnBgImg;
        public int showCustomBtn2;
        public String customBtnBgImg2;
        public String leftBtnImg;
        public String navBarBgColor;
        public int navBarLayout;
        public int titleWeight;
        public String titleColor;
    }
}
