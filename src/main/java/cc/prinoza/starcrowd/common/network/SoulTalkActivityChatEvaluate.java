/*
 * Response model for the activity chat evaluation request. It carries scores, task and scene
 * status, credits, a star value with its score ranges, and an unlock flag. The task state is read
 * through three checks, all based on taskStatus. The nested Input holds the activity, scene, user
 * message and AI message ids, and gives them out both as the parameter map and as a query string
 * in the same order.
 */
package cc.prinoza.starcrowd.common.network;

import androidx.annotation.Nullable;

import com.baidu.homework.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.network.NetworkHelper;

public class SoulTalkActivityChatEvaluate implements Serializable {
    public int score = 0 ;
    public int taskScore = 0;
    @Nullable
    public String taskFeedBack = "" ;
    public int taskStatus = 0 ;
    public int sceneStatus = 0 ;

    /**
     * credit and restartCredit have no initializer, so they are 0 unless filled.
     */
    public int credit ;

    public int addCredit = 0;
    public int restartCredit ;
    @Nullable
    public String imgUrl = "" ;
    public int star = 0 ;
    public List<StarRule> starRules ;

    public boolean showUnLockScene = false;

    /**
     * True for any taskStatus except 2 or 3, so both 0 and 1 count as in progress.
     */
    public boolean isInTasking() {
        return !isTaskSuccess() && !isTaskFailed();
    }
    public  boolean isTaskFailed() {
        return taskStatus == 3; // 00未任务/01 任务中/02成功/03失败
    }
    public  boolean isTaskSuccess() {

        return taskStatus == 2; // 00未任务/01 任务中/02成功/03失败
    }

    /**
     * Holds minScore, maxScore and star for one entry of starRules.
     */
    public static class StarRule implements Serializable {
        public int minScore;
        public int maxScore;
        public int star;
    }
    public static class Input extends InputBase {
        public  long activityId ;   //活动id
        public  long sceneId ;  //轮id
        public  long userMsgId ;    //用户消息id
        public  long aiMsgId ;  //ai消息id

        private Input(long activityId, long sceneId, long userMsgId, long aiMsgId) {
            this.__aClass = SoulTalkActivityChatEvaluate.class;
            this.__url = "/melvaza/activity/chatevaluate";
            this.__pid = "api";
            this.__method = 1;
            this.activityId = activityId;
            this.sceneId = sceneId;
            this.userMsgId = userMsgId;
            this.aiMsgId = aiMsgId;
        }

        @Override
        public Map<String, Object> getParams() {
            Map<String,Object> params = new HashMap<>();
            params.put("activityId", activityId);
            params.put("sceneId", sceneId);
            params.put("userMsgId", userMsgId);
            params.put("aiMsgId", aiMsgId);
            return params;
        }

        @Override
        public String toString() {
            // Appends each id as a decimal after "?&". For example, ids 5, 7, 9 and 11 give
            // ...chatevaluate?&activityId=5&sceneId=7&userMsgId=9&aiMsgId=11.
            return NetworkHelper.encryptString(this.__pid) + "/melvaza/activity/chatevaluate?" + "&activityId=" + this.activityId + "&sceneId=" + this.sceneId + "&userMsgId=" + this.userMsgId + "&aiMsgId=" + this.aiMsgId;
        }

        /**
        * 构建Input实例
        * @param  activityId,sceneId,userMsgId,aiMsgId
        * @return  Input
        */
        public static Input buildInput(long activityId, long sceneId, long userMsgId, long aiMsgId) {
            return new Input(activityId, sceneId, userMsgId, aiMsgId);
        }

    }
}
