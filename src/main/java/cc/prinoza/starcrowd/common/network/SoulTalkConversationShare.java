/*
 * Requests a short share link for a conversation through the conversation/shorturl endpoint, and
 * gets back the short URL, a status code, the scene type and the scene id.
 */
package cc.prinoza.starcrowd.common.network;

import com.baidu.homework.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import app.network.NetworkHelper;

import util.StringUtil;

public class SoulTalkConversationShare implements Serializable {
    public String shortUrl  = ""; // 分享短地址
    public String opStatus = ""; //状态码
    public String sceneType = ""; // 场景类型
    public long sceneId = 0; // 会话 id

    public static class Input extends InputBase {
        /**
         * Here sceneId is a String, unlike the long sceneId in the response, so callers turn the
         * id into text before calling buildInput; toString normalizes it as free text.
         */
        public String sceneId; // 会话 id
        public long modId;  // Mod id

        private Input(String sceneId, long modId) {
            __aClass = SoulTalkConversationShare.class;
            __url = "/melvaza/conversation/shorturl";
            __pid = "api";
            __method = 1;
            this.sceneId = sceneId;
            this.modId = modId;
        }

        public static Input buildInput(String sceneId, long modId) {
            return new Input(sceneId, modId);
        }

        @Override
        public Map<String, Object> getParams() {
            Map<String, Object> maps = new HashMap<String, Object>();
            maps.put("sceneId", this.sceneId);
            maps.put("modId", this.modId);

            return maps;
        }

        public String toString() {
            // For example, modId 5 appends &modId=5 after the normalized sceneId.
            return NetworkHelper.encryptString(__pid)
                    + "/melvaza/conversation/shorturl?" + "&sceneId=" + StringUtil.normalizeParams(sceneId)
                    + "&modId=" + modId;
        }
    }
}
