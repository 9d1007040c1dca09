/*
 * Sends an edited chat message to the dialogue editmsg path, identified by message id, option id,
 * type and scene id, and reads back an option id. An Input is created only through buildInput. Its
 * private constructor sets the fixed path, pid and method and stores the five values.
 */
package cc.prinoza.starcrowd.common.network;

import java.io.Serializable;

import app.network.NetworkHelper;

import util.StringUtil;

public class SoulTalkEditChatMessage implements Serializable{


    public long selectId = 0; //选项id

    public static class Input extends com.baidu.homework.common.net.model.v1.common.InputBase {
        public long msgId; //消息id

        public long selectId; //选项id

        public long type; //类型

        public String content; //消息内容

        public long sceneId; //场景id

        private Input(long msgId, long selectId, long type, String content, long sceneId) {
            __aClass = SoulTalkEditChatMessage.class;
            __url = "/melvaza/dialogue/editmsg";
            __pid = "api";
            __method  = 1;
            this.msgId = msgId;
            this.selectId = selectId;
            this.type = type;
            this.content = content;
            this.sceneId = sceneId;
        }

        public java.util.Map<String,Object> getParams() {
            java.util.Map<String,Object> params = new java.util.HashMap<String,Object>();
            params.put("msgId",msgId);
            params.put("selectId",selectId);
            params.put("type",type);
            params.put("content",content);
            params.put("sceneId",sceneId);
            return params;
        }

        /**
         * Only content is passed through StringUtil.encode before it joins the query text; the
         * numeric ids are appended by plain concatenation, and getParams carries the raw content
         * string.
         */
        public String toString() {
            return NetworkHelper.encryptString(__pid) +  "/melvaza/dialogue/editmsg?&msgId=" + msgId + "&selectId=" + selectId+ "&type=" + type+ "&content=" + StringUtil.encode(content)+ "&sceneId=" + sceneId;
        }

        public static Input buildInput(long msgId,long selectId,long type,String content,long sceneId) {
            return new Input(msgId,selectId,type,content,sceneId);
        }
    }


}
