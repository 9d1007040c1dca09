/*
 * Reports leaving a scene's dialogue to the dialogue exit path and reads back adFlag, which says
 * whether an ad may be shown. Input has two constructors, each with a matching buildInput
 * overload, and both set the same path, pid and method.
 */
package cc.prinoza.starcrowd.common.network;

import java.io.Serializable;

import app.network.NetworkHelper;

public class SoulTalkDialogueExit implements Serializable{


    public int adFlag = 0; //是否可以展示广告 0否 1是

    public static class Input extends com.baidu.homework.common.net.model.v1.common.InputBase {
        public long sceneId; //场景ID

        public int exitType; //退出类型

        /**
         * The one-argument form leaves exitType at its int default, so getParams and toString then
         * send exitType 0; for example, buildInput(9) yields ?&sceneId=9&exitType=0.
         */
        private Input(long sceneId) {
            __aClass = SoulTalkDialogueExit.class;
            __url = "/melvaza/dialogue/exit";
            __pid = "api";
            __method  = 1;
            this.sceneId = sceneId;
        }

        public static Input buildInput(long sceneId) {
            return new Input(sceneId);
        }


        public java.util.Map<String,Object> getParams() {
            java.util.Map<String,Object> params = new java.util.HashMap<String,Object>();
            params.put("sceneId",sceneId);
            params.put("exitType",exitType);
            return params;
        }

        public String toString() {
            return NetworkHelper.encryptString(__pid) +  "/melvaza/dialogue/exit?&sceneId=" + sceneId + "&exitType=" + exitType;
        }

        public static Input buildInput(long sceneId,int exitType) {
            return new Input(sceneId,exitType);
        }

        /**
         * Repeats the setup of the one-argument constructor, so a change to the path, pid or
         * method must be made in both.
         */
        private Input(long sceneId,int exitType) {
            __aClass = SoulTalkDialogueExit.class;
            __url = "/melvaza/dialogue/exit";
            __pid = "api";
            __method  = 1;
            this.sceneId = sceneId;
            this.exitType = exitType;
        }
    }


}
