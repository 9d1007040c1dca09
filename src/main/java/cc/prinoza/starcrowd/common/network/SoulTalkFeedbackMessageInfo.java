/*
 * Loads the feedback state of one reply, named by message id and option id, from the dialogue
 * feedbackinfo path. The reply holds the star rating, positive and negative label lists, the
 * chosen label ids as a string and the feedback text. SoulTalkFeedbackMessageSubmit sends the
 * matching ids, stars, label ids and content.
 */
package cc.prinoza.starcrowd.common.network;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.network.NetworkHelper;

public class SoulTalkFeedbackMessageInfo implements Serializable{


    /**
     * msgId, selectId and stars have no initializer and start at 0; the label lists start empty,
     * and so do the strings.
     */
    public long msgId; //消息ID

    public long selectId; //选项ID

    public long stars; //星级

    public List<Label> positiveLabel = new ArrayList<Label>(); //正向标签

    public List<Label> passiveLabel = new ArrayList<Label>(); //负向标签

    public String labelIds = ""; //标签labelId

    public String feedbackContent = ""; //文案

    public static class Label implements Serializable{

        public String labelName = ""; //标签名

        public long labelId = 0; //标签id

    }


    public static class Input extends com.baidu.homework.common.net.model.v1.common.InputBase {
        public long msgId; //消息ID

        public long selectId; //选项id


        private Input(long msgId, long selectId) {
            __aClass = SoulTalkFeedbackMessageInfo.class;
            __url = "/melvaza/dialogue/feedbackinfo";
            __pid = "api";
            __method  = 1;
            this.msgId = msgId;
            this.selectId = selectId;
        }

        public java.util.Map<String,Object> getParams() {
            java.util.Map<String,Object> params = new java.util.HashMap<String,Object>();
            params.put("msgId",msgId);
            params.put("selectId",selectId);
            return params;
        }

        public String toString() {
            return NetworkHelper.encryptString(__pid) +  "/melvaza/dialogue/feedbackinfo?&msgId=" + msgId + "&selectId=" + selectId;
        }

        /**
         * Both ids are required, because Input has no other constructor.
         */
        public static Input buildInput(long msgId,long selectId) {
            return new Input(msgId,selectId);
        }
    }


}
