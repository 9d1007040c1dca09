/*
 * Models the dressup request for a scene and a goods item, and the reply the client reads back.
 * The reply holds a wear count plus user and robot image urls and colours, with separate dark-mode
 * image fields. An Input is built through buildInput, whose private constructor sets the fixed
 * path, pid and method before storing both ids.
 */
package cc.prinoza.starcrowd.common.network;

import java.io.Serializable;

import app.network.NetworkHelper;

public class SoulTalkConversationdressup implements Serializable{


    public long useCnt = 0; //穿这件商品的人的数量

    public String userImg = ""; //用户换装大图url

    public String robotImg = ""; //聊天机器人换装大图url

    public String blackRobotImg = ""; //聊天机器人换装大图url (黑暗模式)

    public String blackUserImg = ""; //用户换装大图url(黑暗模式)

    public String colorRobot = ""; //聊天机器人换装颜色

    public String colorUser = ""; //用户换装颜色

    public String audioRobotColor = ""; //聊天机器人换装音频颜色

    public String audioUserColor = ""; //用户换装音频颜色

    public static class Input extends com.baidu.homework.common.net.model.v1.common.InputBase {
        public long sceneId; //场景ID

        public long goodsId; //商品ID


        private Input(long sceneId, long goodsId) {
            __aClass = SoulTalkConversationdressup.class;
            __url = "/melvaza/conversation/dressup";
            __pid = "api";
            __method  = 1;
            this.sceneId = sceneId;
            this.goodsId = goodsId;
        }

        public java.util.Map<String,Object> getParams() {
            java.util.Map<String,Object> params = new java.util.HashMap<String,Object>();
            params.put("sceneId",sceneId);
            params.put("goodsId",goodsId);
            return params;
        }

        /**
         * Gives a text form of the request: the encryptString result of the pid, then the path and
         * both ids in the query. For example, sceneId 7 and goodsId 42 end in
         * ?&sceneId=7&goodsId=42.
         */
        public String toString() {
            return NetworkHelper.encryptString(__pid) +  "/melvaza/conversation/dressup?&sceneId=" + sceneId + "&goodsId=" + goodsId;
        }

        public static Input buildInput(long sceneId,long goodsId) {
            return new Input(sceneId,goodsId);
        }
    }


}
