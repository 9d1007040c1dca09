/*
 * Sets or clears the pin on a conversation through the conversation/settop endpoint. NO_TOP and
 * TOP are the two isTop values. Input sends the sceneId and isTop.
 */
package cc.prinoza.starcrowd.common.network;

import com.baidu.homework.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import app.network.NetworkHelper;

public class SoulTalkConversationBest implements Serializable {
    public static final int NO_TOP = 0; // 不置顶
    public static final int TOP = 1; // 置顶

    public String errMsg = "";

    public static class Data implements Serializable {
    }

    public Data data = new Data();

    public static class Input extends InputBase {
        public long sceneId; // 会话 id
        /**
         * This should be NO_TOP or TOP; buildInput passes any int through without checking it.
         */
        public int isTop; // 是否置顶 0：不置顶（取消置顶）| 1：置顶

        private Input(long sceneId, int isTop) {
            // The response class registered here is the empty nested Data, not the outer class, so
            // a reply maps onto the field-less Data rather than onto this class with its errMsg.
            __aClass = Data.class;
            __url = "/melvaza/conversation/settop";
            __pid = "api";
            __method = 1;
            this.sceneId = sceneId;
            this.isTop = isTop;
        }

        public static Input buildInput(long sceneId, int isTop) {
            return new Input(sceneId, isTop);
        }

        @Override
        public Map<String, Object> getParams() {
            Map<String, Object> maps = new HashMap<String, Object>();
            maps.put("sceneId", this.sceneId);
            maps.put("isTop", this.isTop);
            return maps;
        }

        public String toString() {
            return  NetworkHelper.encryptString(__pid)
                    + "/melvaza/conversation/settop?" + "&sceneId=" + sceneId
                    + "&isTop=" + isTop;
        }
    }
}
