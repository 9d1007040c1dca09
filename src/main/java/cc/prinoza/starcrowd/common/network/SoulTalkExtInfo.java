/*
 * Fetches extra details for several scenes at once from the scene extinfo path. The Input sends
 * the ids as one comma-separated string. The reply is a list of ListItem entries, each holding
 * creator uid, vip tags, chat count, avatar frame and display flags.
 */
package cc.prinoza.starcrowd.common.network;

import cc.prinoza.starcrowd.common.network.common.Picture;
import cc.prinoza.starcrowd.common.network.common.VipTag;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.network.NetworkHelper;

/**
 * 场景附加信息
 */

public class SoulTalkExtInfo implements Serializable{


    public List<ListItem> list = new ArrayList<ListItem>(); //信息列表

    public static class ListItem implements Serializable{

        public long sceneId; //场景ID

        public long mediaType; //媒体格式类型

        public long createUid; //创建者uid

        /**
         * createUserVipTag and avatarFrame have no initializer, so they stay null unless a reply
         * sets them, unlike list on the outer class.
         */
        public ArrayList<VipTag> createUserVipTag; //vip标识

        public int createUserVipType = 0;

        public long totalChatCnt; //总的聊天数量

        public ArrayList<Picture> avatarFrame; //头像框

        public int existChat = 0; //是否有聊天记录

        public int nameStyle = 0; //名字样式

    }


    public static class Input extends com.baidu.homework.common.net.model.v1.common.InputBase {
        public String sceneIdList; //场景ID 逗号分隔


        private Input(String sceneIdList) {
            __aClass = SoulTalkExtInfo.class;
            __url = "/melvaza/scene/extinfo";
            __pid = "api";
            __method  = 1;
            this.sceneIdList = sceneIdList;
        }

        public java.util.Map<String,Object> getParams() {
            java.util.Map<String,Object> params = new java.util.HashMap<String,Object>();
            params.put("sceneIdList",sceneIdList);
            return params;
        }

        /**
         * sceneIdList is appended without encoding, so the ids and commas appear as given; for
         * example, "3,5" gives ?&sceneIdList=3,5.
         */
        public String toString() {
            return NetworkHelper.encryptString(__pid) +  "/melvaza/scene/extinfo?&sceneIdList=" + sceneIdList;
        }

        public static Input buildInput(String sceneIdList) {
            return new Input(sceneIdList);
        }
    }


}
