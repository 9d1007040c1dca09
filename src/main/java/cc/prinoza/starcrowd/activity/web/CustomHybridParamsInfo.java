package cc.prinoza.starcrowd.activity.web;

import com.syronix.page.model.BaseHybridParamsInfo;

/**
 * The app's page flags: besides the base ones, the custom title-bar text, buttons and colours a
 * page may ask for.
 */
public class CustomHybridParamsInfo extends BaseHybridParamsInfo {
    public String customText;
    public String customTextColor;
    public int customTextWeight;
    public int showCustomBtn2;
    public String customBtnBgImg2;
    public String leftBtnImg;
    public String navBarBgColor;
    public int navBarLayout;
    public int titleWeight;
    public String titleColor;
}
