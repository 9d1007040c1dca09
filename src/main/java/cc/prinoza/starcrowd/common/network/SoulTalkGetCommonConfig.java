/*
 * Fetches app-wide settings from the common config path; Input sends no parameters. The reply
 * mixes numeric settings, several of them switches where 0 is off and 1 is on, with a list of
 * PageMeConfigItem rows for the personal center. Each row carries a name, a jump target,
 * visibility and a red-dot text.
 */
package cc.prinoza.starcrowd.common.network;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.network.NetworkHelper;

public class SoulTalkGetCommonConfig implements Serializable{


    public long auditStatus = 0; //审核状态

    public long isIntranet = 0; //是否是内网 0 否 1 是

    public int pollRate = 0; //内容刷新频率

    public long conversationType = 0; //会话类型

    /**
     * Starts at 1, unlike the other int and long settings here, which start at 0.
     */
    public int googleLoginType = 1; //google登录方式，默认1

    public int useNewImageUploadAction = 0; //是否使用新的图片上传接口 0 否 1 是

    public List<PageMeConfigItem> pageMeConfig = new ArrayList<PageMeConfigItem>(); //个人中心内容列表

    public int cacheRefreshTime = 0; //缓存刷新时间

    public long pageMeType = 0; //个人中心类型

    public int streamConversionAnimation = 0; //是否启用流转动效 0 否 1 是

    public int preloadWebView = 0; //是否预加载网页 0 否 1 是

    public static class PageMeConfigItem implements Serializable{

        public int iconRes = 0; //icon资源

        public String arrowText = ""; //右标题文案

        public boolean isNeedLogin = false; //是否需要登录

        public boolean fromConfig; //是否来自于配置

        public boolean isAudioAutoPlay; //是否开启了音频自动播放

        public int itemtype = 0; //item类型

        public String i18nName = ""; //英文名

        public long id = 0;

        public long jumpType = 0; //跳转类型

        public String jumpUrl = ""; //跳转连接

        public String name = ""; //名字

        public long status = 0; //当前状态

        public String type = ""; //type

        public boolean isDarkMode; //暗黑模式

        /**
         * Starts false, which by its own comment means not shown, until something sets it true.
         */
        public boolean visible = false; //true 显示, false 不显示

        public String zsDot = ""; //红点文字

    }


    public static class Input extends com.baidu.homework.common.net.model.v1.common.InputBase {


        private Input() {
            __aClass = SoulTalkGetCommonConfig.class;
            __url = "/melvaza/common/config";
            __pid = "api";
            __method  = 1;
        }

        public java.util.Map<String,Object> getParams() {
            java.util.Map<String,Object> params = new java.util.HashMap<String,Object>();
            return params;
        }

        /**
         * getParams returns an empty map and this text ends at the question mark, so every Input
         * built here is the same.
         */
        public String toString() {
            return NetworkHelper.encryptString(__pid) +  "/melvaza/common/config?";
        }

        public static Input buildInput() {
            return new Input();
        }
    }


}
