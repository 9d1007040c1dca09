/*
 * Requests speech for one message through the dialogue/tts endpoint. Input carries the text plus
 * the scene, message and select ids. The response returns the audio URL, its duration, a synthesis
 * mediaType and a playback speed. Only toString passes the text through
 * StringUtil.normalizeParams; getParams puts it in the map unchanged.
 */
package cc.prinoza.starcrowd.common.network;

import com.baidu.homework.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import app.network.NetworkHelper;

import util.StringUtil;

public class SoulTalkChatTts implements Serializable {
    public String audioUrl = ""; // 音频地址
    public int duration = 0; // 音频时长
    public long mediaType = 0; // 1 不合成 2 ElevenLabs 3 pending

    /**
     * A speed of zero is a marker for the default, so callers must map it to 1.0 rather than apply
     * it as a rate.
     */
    public float audioSpeed = 0f; // tts播放速度 (0 代表默认1倍速)

    public boolean isElevenLabs = false; // 是否ElevenLabs 合成

    public static class Input extends InputBase {
        public String text; // tts 文本
        public long sceneId; // 会话 id
        public long msgId; // 消息 id
        public long selectId; // 情感 id

        private Input(String text, long sceneId, long msgId, long selectId) {
            __aClass = SoulTalkChatTts.class;
            __url = "/melvaza/dialogue/tts";
            __pid = "api";
            __method = 1;
            this.text = text;
            this.sceneId = sceneId;
            this.msgId = msgId;
            this.selectId = selectId;
        }

        public static Input buildInput(String text, long sceneId, long msgId, long selectId) {
            return new Input(text, sceneId, msgId, selectId);
        }

        @Override
        public Map<String, Object> getParams() {
            Map<String, Object> maps = new HashMap<String, Object>();
            maps.put("text", this.text);
            maps.put("sceneId", this.sceneId);
            maps.put("msgId", this.msgId);
            maps.put("selectId", this.selectId);

            return maps;
        }

        public String toString() {
            // Only text is normalized, because it is the one free-form value; the three ids are
            // numbers and are appended as they are.
            return NetworkHelper.encryptString(__pid)
                + "/melvaza/dialogue/tts?" + "&text=" + StringUtil.normalizeParams(text)
                + "&sceneId=" + sceneId + "&msgId=" + msgId + "&selectId=" + selectId;
        }
    }
}
