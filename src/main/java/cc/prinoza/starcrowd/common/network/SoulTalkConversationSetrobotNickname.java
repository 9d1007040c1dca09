/*
 * Sets the AI's custom nickname for a conversation through the conversation/setrobotnickname
 * endpoint. Input sends the sceneId and the nickname. The outer class declares no fields, so the
 * response carries nothing for the caller to read.
 */
package cc.prinoza.starcrowd.common.network;

import com.baidu.homework.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import app.network.NetworkHelper;

import util.StringUtil;

public class SoulTalkConversationSetrobotNickname implements Serializable {

    public static class Input extends InputBase {
        public long sceneId; // 会话 id
        public String robotNickname; // AI自定义用户称呼

        /**
         * The constructor is private, so buildInput is the only factory; it fixes the path, the
         * pid and method code 1.
         */
        private Input(long sceneId, String robotNickname) {
            __aClass = SoulTalkConversationSetrobotNickname.class;
            __url = "/melvaza/conversation/setrobotnickname";
            __pid = "api";
            __method = 1;
            this.sceneId = sceneId;
            this.robotNickname = robotNickname;
        }

        public static Input buildInput(long sceneId, String robotNickname) {
            return new Input(sceneId, robotNickname);
        }

        @Override
        public Map<String, Object> getParams() {
            Map<String, Object> maps = new HashMap<String, Object>();
            maps.put("sceneId", this.sceneId);
            maps.put("robotNickname", this.robotNickname);
            return maps;
        }

        public String toString() {
            // The nickname is free text, so the query passes it through
            // StringUtil.normalizeParams, while getParams keeps the raw value.
            return NetworkHelper.encryptString(__pid)
                    + "/melvaza/conversation/setrobotnickname?"
                    + "&sceneId=" + sceneId
                    + "&robotNickname=" + StringUtil.normalizeParams(robotNickname);
        }
    }
}
