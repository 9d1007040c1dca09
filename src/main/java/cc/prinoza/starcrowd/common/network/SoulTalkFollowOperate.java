/*
 * Sends a follow operation for a robot id to the follow operate path and reads back the total
 * followed count. op is a plain int whose value the caller chooses.
 */
package cc.prinoza.starcrowd.common.network;

import java.io.Serializable;

import app.network.NetworkHelper;

public class SoulTalkFollowOperate implements Serializable{


    public long followedCnt = 0; //已关注总数

    public static class Input extends com.baidu.homework.common.net.model.v1.common.InputBase {
        public long robotID; //机器人ID

        public int op; //关注操作


        private Input(long robotID, int op) {
            __aClass = SoulTalkFollowOperate.class;
            __url = "/melvaza/follow/operate";
            __pid = "api";
            __method  = 1;
            this.robotID = robotID;
            this.op = op;
        }

        public java.util.Map<String,Object> getParams() {
            java.util.Map<String,Object> params = new java.util.HashMap<String,Object>();
            params.put("robotID",robotID);
            params.put("op",op);
            return params;
        }

        public String toString() {
            return NetworkHelper.encryptString(__pid) +  "/melvaza/follow/operate?&robotID=" + robotID + "&op=" + op;
        }

        public static Input buildInput(long robotID,int op) {
            return new Input(robotID,op);
        }

        /**
         * Wraps the getParams map in an org.json JSONObject, so the body is a JSON object such as
         * {"robotID":5,"op":1}; any key added to getParams also shows up in the body.
         */
        @Override
        public String getJsonBody() {
            return new org.json.JSONObject(getParams()).toString();
        }
    }


}
