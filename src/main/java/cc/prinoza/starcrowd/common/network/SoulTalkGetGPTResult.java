/*
 * Builds one call to the conversation result endpoint and names the class that holds its reply.
 * Input.buildInput fills the fixed routing fields and eleven parameters. getParams builds the
 * parameter map and toString renders a readable URL of the same values. __aClass points at the
 * outer class, whose public fields carry the answer text, message ids, audio settings and TTS
 * flags. getParams and toString list the parameters separately, so a new field has to be added to
 * both.
 */
package cc.prinoza.starcrowd.common.network;

import com.baidu.homework.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import app.network.NetworkHelper;

import util.StringUtil;

/**
 * Response model of /melvaza/conversation/getresultsv2. The nested Input registers this class as
 * its __aClass.
 */
public class SoulTalkGetGPTResult implements  Serializable {

    public static class Input extends InputBase {
        /**
         * 场景ID
         */
        public long sceneId;
        /**
         * 选中的id，如不为0则并不根据speechText生成回复
         */
        public long selectId;
        /**
         * 语音识别后text内容
         */
        public String speechText;
        /**
         * 语音识别后文件的base64串
         */
        public String speechAudio;
        /**
         * 语音识别后文件的url
         */
        public String speechAudioUrl;
        /**
         * 语音时长文件
         */
        public long speechAudioDuration;
        /**
         * 触发页面
         */
        public long triggerPage;
        /**
         * 媒体类型，文字聊天或语音聊天
         */
        public long mediaType;
        /**
         * sessionId
         */
        public String sid;
        /**
         * 是否重试， 0不是重试、1是重试
         */
        public int isRetry;
        /**
         * 创作ID，-1表示不传
         */
        public long inspirationId;
        /**
         * Private, so buildInput is the only way to create an Input. The underscore fields are set
         * before the parameters: the reply class, the path, the host key later passed to
         * NetworkHelper.getHost, and __method 1.
         */
        private Input(long sceneId, long selectId, String speechText, String speechAudio, String speechAudioUrl
            , long speechAudioDuration, long triggerPage, long mediaType, String sid, int isRetry, long inspirationId) {
            __aClass = SoulTalkGetGPTResult.class;
            __url = "/melvaza/conversation/getresultsv2";
            __pid = "api";
            __method = 1;
            this.sceneId = sceneId;
            this.selectId = selectId;
            this.speechText = speechText;
            this.speechAudio = speechAudio;
            this.speechAudioUrl = speechAudioUrl;
            this.speechAudioDuration = speechAudioDuration;
            this.triggerPage = triggerPage;
            this.mediaType = mediaType;
            this.sid = sid;
            this.isRetry = isRetry;
            this.inspirationId = inspirationId;
        }

        @Override
        public Map<String, Object> getParams() {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("sceneId", sceneId);
            params.put("selectId", selectId);
            params.put("speechText", speechText);
            params.put("speechAudio", speechAudio);
            params.put("speechAudioUrl", speechAudioUrl);
            params.put("speechAudioDuration", speechAudioDuration);
            params.put("triggerPage", triggerPage);
            params.put("mediaType", mediaType);
            params.put("sid", sid);
            params.put("isRetry", isRetry);
            // -1 is the only value treated as absent: with -1 the key is left out of the map,
            // while 0 or any other id is sent, e.g. 0 gives inspirationId=0.
            if(inspirationId != -1L){
                params.put("inspirationId", inspirationId);
            }
            return params;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            // The prefix ends in "?" and every pair begins with "&", so the text reads host +
            // "/melvaza/conversation/getresultsv2?&sceneId=5&selectId=0...". Only speechText and
            // speechAudio pass through StringUtil.encodeValue; speechAudioUrl and sid are appended
            // as they are.
            builder.append(NetworkHelper.getHost(__pid)).append(__url).append("?");
            builder.append("&sceneId=").append(sceneId);
            builder.append("&selectId=").append(selectId);
            builder.append("&speechText=").append(StringUtil.encodeValue(speechText));
            builder.append("&speechAudio=").append(StringUtil.encodeValue(speechAudio));
            builder.append("&speechAudioUrl=").append(speechAudioUrl);
            builder.append("&speechAudioDuration=").append(speechAudioDuration);
            builder.append("&triggerPage=").append(triggerPage);
            builder.append("&mediaType=").append(mediaType);
            builder.append("&sid=").append(sid);
            builder.append("&isRetry=").append(isRetry);
            if(inspirationId != -1L){
                builder.append("&inspirationId=").append(inspirationId);
            }
            return builder.toString();
        }

        /**
         * Static factory that passes its eleven arguments to the private constructor in the same
         * order. Several neighbouring long parameters share one type, so swapped arguments still
         * compile.
         */
        public static Input buildInput(long sceneId, long selectId, String speechText, String speechAudio, String speechAudioUrl
                , long speechAudioDuration, long triggerPage, long mediaType, String sid, int isRetry, long inspirationId) {
            return new Input(sceneId, selectId, speechText, speechAudio, speechAudioUrl, speechAudioDuration
                    , triggerPage, mediaType, sid, isRetry, inspirationId);
        }

    }
    /**
     * Reply fields start as empty strings, zeros and false; isTTSLimit alone starts at -1, the
     * value its note gives for "not returned".
     */
    public String answer = "";
    public long msgId = 0;
    public int language = 0;
    public int mediaType = 0;
    public boolean isElevenLabs = false;
    public String audioUrl = "";
    public long duration = 0;
    public float audioSpeed = 0;
    public int autoPlay = 0;
    public long parentMsgId = 0;
    public long parentParentMsgId = 0;
    public long selectId = 0;
    public int isTTSLimit = -1; //是否限制TTS播放 -1:不返回不限制 0:不限制 1:限制
    public int canTTS = 0; //history场景用于禁用TTS点击播放
}
