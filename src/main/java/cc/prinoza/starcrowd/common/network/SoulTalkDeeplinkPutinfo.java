/*
 * Holds the reply of the character launch call for one scene: name, brief, avatar url, a prologue
 * and a list of suggested replies. The Input, made through buildInput, sends only the scene id to
 * the character launch path.
 */
package cc.prinoza.starcrowd.common.network;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.network.NetworkHelper;

public class SoulTalkDeeplinkPutinfo implements Serializable{


    public long sceneId = 0; //场景id

    public String sceneName = ""; //场景名

    public String sceneBrief = ""; //场景简介

    public String sceneAvatarUrl = ""; //头像url

    /**
     * Starts as an empty ScenePrologue, and the reply list starts as an empty ArrayList. Readers
     * therefore find empty objects rather than null unless a parsed reply replaces them.
     */
    public ScenePrologue scenePrologue = new ScenePrologue(); //开场白信息

    public List<SceneRecommendReplyListItem> sceneRecommendReplyList = new ArrayList<SceneRecommendReplyListItem>(); //场景推荐回复列表

    public int deeplinkABRes = 2; //deeplink AB实验分组，默认2

    public static class SceneRecommendReplyListItem implements Serializable{

        public String reply = ""; //回复内容

        public long sort = 0;

        public long replyId = 0; //回复id

    }


    public static class ScenePrologue implements Serializable{

        public String prologue = ""; //开场白文本

        public long mediaType = 0; //媒体格式类型（1=文本,2=音频,4=文本+音频）

        public String speechAudioUrl = ""; //音频url

        public long speechAudioDuration = 0; //音频时长

        public long isTTSLimit = 0; //是否触发mp3合成长度限制（没触发音频合成是正常的，触发了是异常提示）

    }


    public static class Input extends com.baidu.homework.common.net.model.v1.common.InputBase {
        public long sceneId; //场景id


        private Input(long sceneId) {
            __aClass = SoulTalkDeeplinkPutinfo.class;
            __url = "/melvaza/character/launch";
            __pid = "api";
            __method  = 1;
            this.sceneId = sceneId;
        }

        public java.util.Map<String,Object> getParams() {
            java.util.Map<String,Object> params = new java.util.HashMap<String,Object>();
            params.put("sceneId",sceneId);
            return params;
        }

        /**
         * The text form puts the encryptString result of the pid before the launch path and a
         * single sceneId query, e.g. ?&sceneId=12.
         */
        public String toString() {
            return NetworkHelper.encryptString(__pid) +  "/melvaza/character/launch?&sceneId=" + sceneId;
        }

        public static Input buildInput(long sceneId) {
            return new Input(sceneId);
        }
    }


}
