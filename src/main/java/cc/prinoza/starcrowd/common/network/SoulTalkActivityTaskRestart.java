/*
 * Response model for the sceneinit request. It reports the scene status, task totals, the
 * accumulated score and the remaining credit. Its Input carries activity, task and scene ids plus
 * a push flag. It returns them as a parameter map and as a query string in the same order.
 */
package cc.prinoza.starcrowd.common.network;

import androidx.annotation.NonNull;

import com.baidu.homework.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import app.network.NetworkHelper;

public class SoulTalkActivityTaskRestart implements Serializable {
    public int sceneStatus; // 轮次状态 0-未完成 1-完成
    public int totalTask;  // 当前场景总任务数,
    public int completeTask; // 当前场景完成任务数
    /**
     * taskScore is a String here, not an int, so parse it before doing arithmetic.
     */
    public String taskScore; // 当前场景累计综合得分
    public int credit;   // 剩余重开次数

    public static class Input extends InputBase {
        public  long activityId ;   //活动id
        public  long taskId ;   //任务id
        public  long sceneId ;  //轮id
        /**
         * push is sent as given. The comment names 0 and 1 as its values, and no range check is
         * done here.
         */
        public  int push;   //是否开启推送0：关1：开

        private Input(long activityId, long taskId, long sceneId, int push) {
            this.__aClass = SoulTalkActivityTaskRestart.class;
            this.__url = "/melvaza/activity/sceneinit";
            this.__pid = "api";
            this.__method = 1;
            this.activityId = activityId;
            this.taskId = taskId;
            this.sceneId = sceneId;
            this.push = push;
        }

        @Override
        public Map<String, Object> getParams() {
            Map<String,Object> params = new HashMap<>();
            params.put("activityId", activityId);
            params.put("taskId", taskId);
            params.put("sceneId", sceneId);
            params.put("push", push);
            return params;
        }

        @NonNull
        @Override
        public String toString() {
            // For example, activityId 3, taskId 4, sceneId 5 and push 1 give
            // ...sceneinit?&activityId=3&taskId=4&sceneId=5&push=1.
            return NetworkHelper.encryptString(this.__pid) + "/melvaza/activity/sceneinit?" + "&activityId=" + this.activityId + "&taskId=" + this.taskId + "&sceneId=" + this.sceneId + "&push=" + this.push;
        }

        /**
        * 构建Input实例
        * 
        * @param  activityId,taskId,sceneId,push
        * @return  Input
        */
        public static Input buildInput(long activityId, long taskId, long sceneId, int push) {
            return new Input(activityId, taskId, sceneId, push);
        }

    }
}
