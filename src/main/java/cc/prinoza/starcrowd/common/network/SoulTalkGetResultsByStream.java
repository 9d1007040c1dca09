/*
 * Sends a chat turn to /melvaza/dialogue/chat and describes the streamed reply. Input carries
 * scene, speech, media, session and retry parameters and registers String as __aClass and
 * ChatStream as __streamClass. Each ChatStream holds the fields of one received piece, such as
 * content, the end flag, the remaining chat count and the error code. There are two buildInput
 * overloads. The shorter one leaves activityId at 0, and because getParams always puts activityId,
 * 0 is then what is sent.
 */
package cc.prinoza.starcrowd.common.network;

import androidx.annotation.Nullable;

import cc.prinoza.starcrowd.common.network.common.StreamInput;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import app.network.NetworkHelper;

import util.StringUtil;

/**
 * Streaming chat request for /melvaza/dialogue/chat. Unlike SoulTalkGetGPTResult, this request
 * also carries activityId.
 */
public class SoulTalkGetResultsByStream implements Serializable {
    /**
     * One parsed piece of the streamed reply. Here msgId and errNo are strings, while the chat
     * models elsewhere use long message ids, so comparing them needs a conversion.
     */
    public static class ChatStream implements Serializable {
        /**
         * 错误码
         */
        public String errNo;
        /**
         * 错误提示
         */
        public String errstr;
        /**
         * 剩余聊天次数
         */
        public int leftChat;
        /**
         * 是否结束
         */
        public int isEnd;
        /**
         * AI回复ID
         */
        public String msgId;
        /**
         * 回复内容
         */
        public String content;
        /**
         * 媒体类型， 1文字、2语音、3图片、4视频
         */
        public int mediaType;
        /**
         * 语言类型
         */
        public int language;
        /**
         * The parent ids, selectId and the two TTS flags mirror the same-named fields of the
         * non-streaming reply model and use the same starting values.
         */
        public long parentMsgId = 0;
        public long parentParentMsgId = 0;
        public long selectId = 0;
        public int isTTSLimit = -1; //是否限制TTS播放 -1:不返回不限制 0:不限制 1:限制
        public int canTTS = 0; //history场景用于禁用TTS点击播放
        public int adFlag = 0;

        @Nullable
        public String location;
        @Nullable
        public String locationPic;
        @Nullable
        public String characterPic;
        @Nullable
        public String emotion;
        public long currentDayTotalChatCnt;
        public int taskMode;
    }

    public static class Input extends StreamInput {
        /**
         * 场景ID
         */
        public long sceneId;
        /**
         * 选中的id，如不为0则并不根据speechText生成回复
         */
        public long selectedId;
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
        public int mediaType;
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
         * 活动id
         */
        public long activityId;
        /**
         * Used only by the eleven-argument buildInput. activityId is not assigned here and keeps
         * the Java default 0. The routing fields are set the same way in the twelve-argument
         * constructor, so a change of path or method must be made in both.
         */
        private Input(long sceneId, long selectedId, String speechText, String speechAudio, String speechAudioUrl
                , long speechAudioDuration, long triggerPage, int mediaType, String sid, int isRetry, long inspirationId) {
            __aClass = String.class;
            __streamClass = ChatStream.class;
            __url = "/melvaza/dialogue/chat";
            __pid = "api";
            __method = 1;

            this.sceneId = sceneId;
            this.selectedId = selectedId;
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

        /**
         * Factory for calls without an activity; the request it builds still sends activityId=0.
         */
        public static Input buildInput(long sceneId, long selectedId, String speechText, String speechAudio, String speechAudioUrl
                , long speechAudioDuration, long triggerPage, int mediaType, String sid, int isRetry, long inspirationId) {
            return new Input(sceneId, selectedId, speechText, speechAudio, speechAudioUrl, speechAudioDuration
                    , triggerPage, mediaType, sid, isRetry, inspirationId);
        }

        @Override
        public Map<String, Object> getParams() {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("sceneId", sceneId);
            // The field is named selectedId but goes out under the key selectId, the same key the
            // non-streaming request uses.
            params.put("selectId", selectedId);
            params.put("speechText", speechText);
            params.put("speechAudio", speechAudio);
            params.put("speechAudioUrl", speechAudioUrl);
            params.put("speechAudioDuration", speechAudioDuration);
            params.put("triggerPage", triggerPage);
            params.put("mediaType", mediaType);
            params.put("sid", sid);
            params.put("isRetry", isRetry);
            // Only -1 drops inspirationId from the map; activityId, by contrast, is always put,
            // even when it is 0.
            if (inspirationId != -1L) {
                params.put("inspirationId", inspirationId);
            }
            params.put("activityId",activityId);
            return params;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            // Renders host, path, then "?" and "&"-prefixed pairs. Here activityId comes before
            // inspirationId, which does not matter for getParams because a HashMap keeps no order.
            // Only speechText and speechAudio pass through StringUtil.encodeValue.
            builder.append(NetworkHelper.getHost(__pid)).append(__url).append("?");
            builder.append("&sceneId=").append(sceneId);
            builder.append("&selectId=").append(selectedId);
            builder.append("&speechText=").append(StringUtil.encodeValue(speechText));
            builder.append("&speechAudio=").append(StringUtil.encodeValue(speechAudio));
            builder.append("&speechAudioUrl=").append(speechAudioUrl);
            builder.append("&speechAudioDuration=").append(speechAudioDuration);
            builder.append("&triggerPage=").append(triggerPage);
            builder.append("&mediaType=").append(mediaType);
            builder.append("&sid=").append(sid);
            builder.append("&isRetry=").append(isRetry);
            builder.append("&activityId=").append(activityId);
            if (inspirationId != -1L) {
                builder.append("&inspirationId=").append(inspirationId);
            }
            return builder.toString();
        }

        /**
         * Overload that also carries activityId. It calls the twelve-argument private constructor,
         * which assigns every field including activityId.
         */
        public static Input buildInput(long sceneId, long selectedId, String speechText, String speechAudio, String speechAudioUrl
                , long speechAudioDuration, long triggerPage, int mediaType, String sid, int isRetry, long inspirationId,long activityId) {
            return new Input(sceneId, selectedId, speechText, speechAudio, speechAudioUrl, speechAudioDuration
                    , triggerPage, mediaType, sid, isRetry, inspirationId,activityId);
        }

        private Input(long sceneId, long selectedId, String speechText, String speechAudio, String speechAudioUrl, long speechAudioDuration, long triggerPage, int mediaType, String sid, int isRetry, long inspirationId, long activityId) {
            __aClass = String.class;
            __streamClass = ChatStream.class;
            __url = "/melvaza/dialogue/chat";
            __pid = "api";
            __method = 1;

            this.sceneId = sceneId;
            this.selectedId = selectedId;
            this.speechText = speechText;
            this.speechAudio = speechAudio;
            this.speechAudioUrl = speechAudioUrl;
            this.speechAudioDuration = speechAudioDuration;
            this.triggerPage = triggerPage;
            this.mediaType = mediaType;
            this.sid = sid;
            this.isRetry = isRetry;
            this.inspirationId = inspirationId;
            this.activityId = activityId;
        }
    }
}
