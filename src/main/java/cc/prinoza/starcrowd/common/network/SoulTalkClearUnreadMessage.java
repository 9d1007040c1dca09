/*
 * Marks a conversation as read through the dialogue/setread endpoint, sending its sceneId and
 * getting back result 1 on success or 0 on failure.
 */
package cc.prinoza.starcrowd.common.network;

import com.baidu.homework.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import app.network.NetworkHelper;

public class SoulTalkClearUnreadMessage implements Serializable {
    public long result = 0; // 返回结果（1成功 0失败）

    public static class Input extends InputBase {
        public long sceneId; // 会话 id

        /**
         * The constructor is private, so buildInput is the only entry point; it fixes the setread
         * path, the api pid and method code 1.
         */
        private Input(long sceneId) {
            __aClass = SoulTalkClearUnreadMessage.class;
            __url = "/melvaza/dialogue/setread";
            __pid = "api";
            __method = 1;
            this.sceneId = sceneId;
        }

        public static Input buildInput(long sceneId) {
            return new Input(sceneId);
        }

        @Override
        public Map<String, Object> getParams() {
            Map<String, Object> maps = new HashMap<String, Object>();
            maps.put("sceneId", this.sceneId);
            return maps;
        }

        public String toString() {
            // For sceneId 7 the text ends in setread?&sceneId=7.
            return  NetworkHelper.encryptString(__pid)
                    + "/melvaza/dialogue/setread?" + "&sceneId=" + sceneId;
        }
    }
}
