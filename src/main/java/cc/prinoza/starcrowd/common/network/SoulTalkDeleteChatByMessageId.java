/*
 * Asks the server to delete a message in a scene's dialogue through the dellatestmsg path, and
 * receives a result code along with the latest chat message. The reply reuses
 * SoulTalkChatInit.LastMsgSelectListItem for that message, so a change to that type also changes
 * this reply's shape.
 */
package cc.prinoza.starcrowd.common.network;

import java.io.Serializable;

import app.network.NetworkHelper;

public class SoulTalkDeleteChatByMessageId implements Serializable{


    public int result = 0; //删除结果

    /**
     * Initialized to a fresh item so it is non-null before any reply fills it.
     */
    public SoulTalkChatInit.LastMsgSelectListItem lastMsgSelectList = new SoulTalkChatInit.LastMsgSelectListItem(); //最新的聊天消息

    public static class Input extends com.baidu.homework.common.net.model.v1.common.InputBase {
        public long sceneId; //场景ID

        public long msgId; //消息ID


        private Input(long sceneId, long msgId) {
            __aClass = SoulTalkDeleteChatByMessageId.class;
            __url = "/melvaza/dialogue/dellatestmsg";
            __pid = "api";
            __method  = 1;
            this.sceneId = sceneId;
            this.msgId = msgId;
        }

        public java.util.Map<String,Object> getParams() {
            java.util.Map<String,Object> params = new java.util.HashMap<String,Object>();
            params.put("sceneId",sceneId);
            params.put("msgId",msgId);
            return params;
        }

        public String toString() {
            return NetworkHelper.encryptString(__pid) +  "/melvaza/dialogue/dellatestmsg?&sceneId=" + sceneId + "&msgId=" + msgId;
        }

        public static Input buildInput(long sceneId,long msgId) {
            return new Input(sceneId,msgId);
        }
    }


}
