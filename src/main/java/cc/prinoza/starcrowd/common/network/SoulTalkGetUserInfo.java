/*
 * Fetches a user's profile from /melvaza/user/detail. Input.buildInput stores the single nickname
 * parameter and getParams sends it under the key "nickname". The outer class receives the profile,
 * language, VIP, ad and home page settings. The nested UserRights and VipUserInfo types hold the
 * entitlement entries and the VIP flag.
 */
package cc.prinoza.starcrowd.common.network;

import cc.prinoza.starcrowd.common.network.common.Picture;
import cc.prinoza.starcrowd.common.network.common.VipTag;

import com.baidu.homework.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.network.NetworkHelper;

import util.StringUtil;

/**
 * Response model of /melvaza/user/detail, registered as the __aClass of the nested Input.
 */
public class SoulTalkGetUserInfo implements Serializable {
    public static class UserRights  implements Serializable {
        public long rightId = 0;
        public long expireTime = 0;
        public long status = 0;
    }

    public static class VipUserInfo implements Serializable {
        /**
         * A boxed Boolean: reading it into a boolean unboxes it, and unboxing throws if the value
         * is null.
         */
        public Boolean isVip = false;
    }

    public static class Input extends InputBase {
        public String nickname;
        private Input(String nickname) {
            __aClass = SoulTalkGetUserInfo.class;
            __url = "/melvaza/user/detail";
            __pid = "api";
            __method = 1;
            this.nickname = nickname;
        }

        @Override
        public Map<String, Object> getParams() {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("nickname", nickname);
            return params;
        }

        @Override
        public String toString() {
            // Unlike most of these requests, the query starts "?nickname=" with no leading "&".
            // The nickname passes through StringUtil.encodeValue.
            return NetworkHelper.getHost(__pid) + __url + "?nickname=" + StringUtil.encodeValue(nickname);
        }

        public static Input buildInput(String nickname) {
            return new Input(nickname);
        }

    }
    /**
     * The string fields here start as empty strings and the numbers as 0; backgroundImg has no
     * initializer and so starts null.
     */
    public String nickname  = "";
    public String avatar  = "";
    public int studyLanguage = 0;
    public int nativeLanguage = 0;
    public long uid = 0;
    public int isFake = 0;
    public int motherTongue = 0;
    public String country= "";
    /**
     * 自我介绍
     * */
    public String profile= "";
    /**
     * 加密用户ID
     * */
    public String secretUid= "";
    /**
     * 脱敏用户ID
     */
    public String sUid = "";
    /**
     * 动态背景
     */
    public String backgroundImg;

    /**
     * 当天聊天总数
     */
    public long currentDayTotalChatCnt;

    /**
     * 首页展现类型
     * 1，文字发现页面
     * 2，图片卡片页
     */
    public int homepageType = 1;
    /**
     * 默认开启
     * 开启时展示adBanner和带气泡的vip
     */
    public int allowShowAd = 1;

    public int vipType;

    /**
     * 搜索推荐sug
     */
    public int allowSearchSug = 1;

    /**
     * 卡片类型
     * 1视频
     * 2图片
     */
    public long homepageCardType = 0;
    /**
     * 创建的场景数量
     */
    public long sceneCreateCnt = 0;

    /**
     * vip tag
     */
    public ArrayList<VipTag> vipTag;

    /**
     * 虚拟卡券
     */
    public ArrayList<UserRights> userRights = null;

    /**
     * vipUserInfo starts as an object with isVip false. userRights is set to null, and vipTag and
     * avatarFrame have no initializer, so those lists need a null check before use.
     */
    public VipUserInfo vipUserInfo = new VipUserInfo();

    /**
     * 头像框
     */
    public ArrayList<Picture> avatarFrame;
}
