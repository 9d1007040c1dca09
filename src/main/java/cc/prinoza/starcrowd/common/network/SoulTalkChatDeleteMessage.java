/*
 * Request and response model for deleting one dialogue message by id at delmsg. The response wraps
 * an empty Data object, so there are no fields to read from it.
 */
package cc.prinoza.starcrowd.common.network;

import com.baidu.homework.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import app.network.NetworkHelper;

public class SoulTalkChatDeleteMessage implements Serializable {
    /**
     * Set to an empty Data, so a fresh instance is never null here.
     */
    public Data data = new Data();

    public static class Data implements Serializable {
    }

    public static class Input extends InputBase {
        public long msgId; // msg_id消息id

        private Input(long msgId) {
            this.__aClass = SoulTalkChatDeleteMessage.class;
            this.__url = "/melvaza/dialogue/delmsg";
            this.__pid = "api";
            this.__method = 1;
            this.msgId = msgId;
        }

        @Override
        public Map<String, Object> getParams() {
            Map<String, Object> params = new HashMap<>();
            // msgId is the only parameter, and toString appends the same value. For example, msgId
            // 77 gives ...delmsg?&msgId=77.
            params.put("msgId", msgId);
            return params;
        }

        @Override
        public String toString() {
            return NetworkHelper.encryptString(this.__pid) + "/melvaza/dialogue/delmsg?" + "&msgId=" + this.msgId;
        }

        /**
         * 构建Input实例
         * msg_id消息id
         *
         * @param msgId
         * @return Input
         */
        public static Input buildInput(long msgId) {
            return new Input(msgId);
        }
    }
}
