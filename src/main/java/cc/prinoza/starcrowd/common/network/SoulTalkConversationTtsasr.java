/*
 * Describes one call to the conversation ttsasr endpoint and the shape of its reply. The nested
 * Input carries the scene id and two timing marks, and the outer class holds the recognized text
 * and an mp3 url. Callers get an Input only through buildInput, because the constructor is
 * private. That constructor sets the fixed path, pid and method and stores the three values.
 */
package cc.prinoza.starcrowd.common.network;

import java.io.Serializable;

import app.network.NetworkHelper;

/**
 * 多轮对话asr
 */

public class SoulTalkConversationTtsasr implements Serializable{


    public String text = ""; //识别的文本

    public String url = ""; //api返回给客户端的asr file请求mp3地址，客户端直接请求
    public static class Input extends com.baidu.homework.common.net.model.v1.common.InputBase {
        public long sceneId; //场景id
        public long mp3StartTime; //播放mp3语音开始录音时间点，没有播放传-1
        public long sendAsrTime; //开始发送asr文件时间点（毫秒级）


        private Input(long sceneId, long mp3StartTime, long sendAsrTime) {
            __aClass = SoulTalkConversationTtsasr.class;
            __url = "/melvaza/conversation/ttsasr";
            __pid = "api";
            __method  = 1;
            this.sceneId = sceneId;
            this.mp3StartTime = mp3StartTime;
            this.sendAsrTime = sendAsrTime;
        }

        /**
         * Puts exactly the three fields under keys that match their names; the values are boxed
         * longs, so a -1 in mp3StartTime is sent unchanged.
         */
        public java.util.Map<String,Object> getParams() {
            java.util.Map<String,Object> params = new java.util.HashMap<String,Object>();
            params.put("sceneId",sceneId);
            params.put("mp3StartTime",mp3StartTime);
            params.put("sendAsrTime",sendAsrTime);
            return params;
        }

        public String toString() {
            return NetworkHelper.encryptString(__pid) +  "/melvaza/conversation/ttsasr?&sceneId=" + sceneId + "&mp3StartTime=" + mp3StartTime+ "&sendAsrTime=" + sendAsrTime;
        }

        public static Input buildInput(long sceneId,long mp3StartTime,long sendAsrTime) {
            return new Input(sceneId,mp3StartTime,sendAsrTime);
        }
    }


}
