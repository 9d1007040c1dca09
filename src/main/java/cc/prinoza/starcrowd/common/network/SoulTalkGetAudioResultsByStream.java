/*
 * Requests text-to-speech audio for a chat message as a stream from the dialogue ttsbystream path.
 * Input extends StreamInput instead of InputBase. It points __aClass at String and __streamClass
 * at ChatStream, and the outer class itself has no fields. ChatStream carries audio data or an
 * audio url, a duration, an isEnd mark and error fields.
 */
package cc.prinoza.starcrowd.common.network;

import cc.prinoza.starcrowd.common.network.common.StreamInput;

import java.io.Serializable;

import app.network.NetworkHelper;

import util.StringUtil;

/**
 * 获取audio流回调
 */

public class SoulTalkGetAudioResultsByStream implements Serializable{


    public static class ChatStream implements Serializable{

        public String audioData = ""; //语音数据

        /**
         * isEnd is an int with no initializer, so it reads 0 until something sets it.
         */
        public int isEnd; //stream是否完成

        public long duration; //音频时长

        public String errstr; //错误信息

        public String errNo; //错误码

        public long mediaType; //媒体格式类型（1=文本,2=音频,4=文本+音频）

        public String audioUrl = ""; //语音url

        /**
         * audioSpeed and isElevenLabs have no initializer and start as false.
         */
        public boolean audioSpeed;

        public boolean isElevenLabs;

    }


    public static class Input extends StreamInput {
        public long sceneId; //场景id

        public String text; //文本信息

        public long msgId; //消息ID

        public long selectId; //选项id

        public long audioType; //语音类型

        private Input(long sceneId, String text, long msgId,long selectId,long audioType) {
            __aClass = java.lang.String.class;
            __streamClass = ChatStream.class;
            __url = "/melvaza/dialogue/ttsbystream";
            __pid = "api";
            __method  = 1;
            this.sceneId = sceneId;
            this.text = text;
            this.msgId = msgId;
            this.selectId = selectId;
            this.audioType = audioType;
        }

        public java.util.Map<String,Object> getParams() {
            java.util.Map<String,Object> params = new java.util.HashMap<String,Object>();
            params.put("text",text);
            params.put("sceneId",sceneId);
            params.put("msgId",msgId);
            params.put("selectId",selectId);
            params.put("audioType",audioType);
            return params;
        }

        public String toString() {
            // text goes through StringUtil.encode in this query text, while getParams passes it
            // raw alongside the numeric ids and audioType.
            return NetworkHelper.encryptString(__pid) +  "/melvaza/dialogue/ttsbystream?&sceneId=" + sceneId + "&text=" + StringUtil.encode(text)+ "&msgId=" + msgId+ "&selectId=" + selectId+ "&audioType=" + audioType;
        }

        public static Input buildInput(long sceneId,String text,long msgId,long selectId,long audioType) {
            return new Input(sceneId,text,msgId,selectId,audioType);
        }
    }


}
