/*
 * Submits a rating for one reply to the dialogue feedback path. The outer class has no fields, so
 * the client reads nothing from the reply here. All the data is in Input, built through buildInput
 * with message id, option id, stars, an onlyStars flag, comma-separated label ids and free text.
 */
package cc.prinoza.starcrowd.common.network;

import java.io.Serializable;

import app.network.NetworkHelper;

import util.StringUtil;

public class SoulTalkFeedbackMessageSubmit implements Serializable{


    public static class Input extends com.baidu.homework.common.net.model.v1.common.InputBase {
        public long msgId; //消息ID

        public long selectId; //选项id

        public long stars; //星级

        /**
         * Even when this is 1, the labelIds and content values are still placed in the params as
         * given.
         */
        public int onlyStars; //是否只打分 1是 0 否

        public String labelIds; //标签（逗号分隔）

        public String content; //自定义文案

        private Input(long msgId, long selectId, long stars, int onlyStars, String labelIds, String content) {
            __aClass = SoulTalkFeedbackMessageSubmit.class;
            __url = "/melvaza/dialogue/feedback";
            __pid = "api";
            __method  = 1;
            this.msgId = msgId;
            this.selectId = selectId;
            this.stars = stars;
            this.onlyStars = onlyStars;
            this.labelIds = labelIds;
            this.content = content;
        }

        public java.util.Map<String,Object> getParams() {
            java.util.Map<String,Object> params = new java.util.HashMap<String,Object>();
            params.put("msgId",msgId);
            params.put("selectId",selectId);
            params.put("stars",stars);
            params.put("onlyStars",onlyStars);
            params.put("labelIds",labelIds);
            params.put("content",content);
            return params;
        }

        /**
         * The query lists onlyStars last, not in constructor order. labelIds goes in unencoded
         * while content passes through StringUtil.encode; for example, labelIds "1,2" appears as
         * 1,2.
         */
        public String toString() {
            return NetworkHelper.encryptString(__pid) +  "/melvaza/dialogue/feedback?&msgId=" + msgId + "&selectId=" + selectId+ "&stars=" + stars+ "&labelIds=" + labelIds+ "&content=" + StringUtil.encode(content)+ "&onlyStars=" + onlyStars;
        }

        public static Input buildInput(long msgId,long selectId,long stars,int onlyStars,String labelIds,String content) {
            return new Input(msgId,selectId,stars,onlyStars,labelIds,content);
        }
    }


}
