/*
 * Restarts a dialogue through the dialogue/restart endpoint. Input sends a single sceneId. The
 * response carries only a numeric result, which is 1 on success and 0 on failure.
 */
package cc.prinoza.starcrowd.common.network;

import com.baidu.homework.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import app.network.NetworkHelper;

public class SoulTalkChatSaveArchive implements Serializable {
    public long result = 0; // 返回结果（1成功 0失败）  失败不要换，成功换


    public static class Input extends InputBase {
        public long sceneId; // 会话 id

        /**
         * The constructor is private, so callers go through buildInput; it pins the restart path,
         * the pid and method code 1.
         */
        private Input(long sceneId) {
            __aClass = SoulTalkChatSaveArchive.class;
            __url = "/melvaza/dialogue/restart";
            __pid = "api";
            __method = 1;
            this.sceneId = sceneId;
        }

        @Override
        public Map<String, Object> getParams() {
            Map<String, Object> maps = new HashMap<String, Object>();
            maps.put("sceneId", this.sceneId);
            return maps;
        }

        public String toString() {
            // The '&' comes straight after the '?', so sceneId 42 gives text ending in
            // restart?&sceneId=42.
            return  NetworkHelper.encryptString(__pid)
                    + "/melvaza/dialogue/restart?" + "&sceneId=" + sceneId;
        }

        public static Input buildInput(long sceneId ) {
            return new Input(sceneId);
        }
    }
}
