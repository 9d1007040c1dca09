/*
 * Sends a hide or delete setting for a scene's chat to the dialogue setting path; the HIDE and
 * DELETE constants are the two values of isDeleted. Unlike the other requests here, the Input
 * points __aClass at the empty nested Data class rather than at the outer class, so the class it
 * names has no fields.
 */
package cc.prinoza.starcrowd.common.network;

import java.io.Serializable;

import app.network.NetworkHelper;

/**
 * 隐藏/删除聊天
 */

public class SoulTalkDeleteHideRoleChat implements Serializable{
    public String errMsg = "";

    public static final int HIDE = 0;//隐藏

    public static final int DELETE = 1;//删除

    public Data data = new Data();

    public static class Data implements Serializable{
    }


    public static class Input extends com.baidu.homework.common.net.model.v1.common.InputBase {
        public long sceneId; //场景id

        public int isDeleted; //0=隐藏,1=删除


        private Input(long sceneId, int isDeleted) {
            __aClass = Data.class;
            __url = "/melvaza/dialogue/setting";
            __pid = "api";
            __method  = 1;
            this.sceneId = sceneId;
            this.isDeleted = isDeleted;
        }

        public java.util.Map<String,Object> getParams() {
            java.util.Map<String,Object> params = new java.util.HashMap<String,Object>();
            params.put("sceneId",sceneId);
            params.put("isDeleted",isDeleted);
            return params;
        }

        public String toString() {
            return NetworkHelper.encryptString(__pid) +  "/melvaza/dialogue/setting?&sceneId=" + sceneId + "&isDeleted=" + isDeleted;
        }

        /**
         * Takes isDeleted as a plain int; pass HIDE (0) or DELETE (1).
         */
        public static Input buildInput(long sceneId,int isDeleted) {
            return new Input(sceneId,isDeleted);
        }
    }


}
