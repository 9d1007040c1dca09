/*
 * Loads one page of chat history from /melvaza/dialogue/chatlist. Input sends sceneId, pn, rn and
 * msgId, all four on every call. The reply fills msgList with MsgListItem entries and also carries
 * the chatbot name, avatar, scene name and message total. MsgListItem supports clone, so an entry
 * can be copied.
 */
package cc.prinoza.starcrowd.common.network;

import androidx.annotation.Nullable;

import com.baidu.homework.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.network.NetworkHelper;

import app.auth.UserSession;

/**
 * Response model of /melvaza/dialogue/chatlist. msgList starts empty, not null.
 */
public class SoulTalkMessageRecordList implements Serializable {
    public static class MsgListItem implements  Serializable , Cloneable{
        // 浅拷贝
        @Override
        public MsgListItem clone() {
            // Object.clone copies every field. All fields here are primitives or Strings, which
            // are immutable, so the copy shares nothing mutable with the source. The catch cannot
            // run because the class implements Cloneable, which is why it throws a bare
            // AssertionError.
            try {
                return (MsgListItem) super.clone();
            } catch (CloneNotSupportedException e) {
                throw new AssertionError();
            }
        }

        /**
         * 	整型0	audioDuration		音频时长
         * 	字符串1	audioUrl		音频地址
         * 	整型0	edited		 是否在接口内可编辑
         * 	整型0	language		 语种
         * 	整型0	msgId		 消息ID
         * 	整型0	role	 	角色ID（0:user， 1:AI）
         * 	整型0	selectId		 重新生成触发ID，空ID则代表无需重新生成，用户直接发送了新一条文字
         * 	字符串0	content		 消息文字内容
         * 	整型0	parentId		 push时下发值，0代表无重新生成，当AI消息重新生，此值为被重新生消息的msgId，需记录
         * 	整型0	parentParentMsgId		 push时下发值，0代表container最后一条消息，其他场景时candidateContainer中chatMsgId最大的值
         */
        public String content = "";
        public long audioDuration  = 0;
        public String audioUrl   = "";
        public long role   = 0;
        public long msgId   = 0;
        public int edited   = 0;
        public long selectId   = 0;
        public long parentId = 0;
        public long parentParentMsgId = 0;
        public int mediaType  = 0;
        public long createTime  = 0;
        /**
         * The initializer calls UserSession.getMotherLanguage each time an item is constructed, so
         * the default follows the session's language at that moment rather than being fixed.
         */
        public int language   =  UserSession.getMotherLanguage();
        public int isTTSLimit = -1; //是否限制TTS播放 -1:不返回不限制 0:不限制 1:限制
        public int historyMsgRestore = 0;
        public boolean isCallType = false;
        public int canTTS = 0; //history场景用于禁用TTS点击播放

        /**
         * These four nullable fields match the same-named ChatStream fields of the streaming chat
         * model and start null.
         */
        @Nullable
        public String location;
        @Nullable
        public String locationPic;
        @Nullable
        public String characterPic;
        @Nullable
        public String emotion;
    }

    public List<MsgListItem> msgList = new ArrayList<MsgListItem>();
    public String chatbotName = "";
    public String chatbotAvatarUrl = "";
    public long sceneId = 0;
    public String sceneName  = "";
    public long msgTotal = 0;

    public static class Input extends InputBase {
        /**
         * 场景ID
         */
        public long sceneId;
        public long pn;
        public long rn;
        public long msgId;
        private Input(long sceneId, long pn, long rn,long msgId) {
            __aClass = SoulTalkMessageRecordList.class;
            __url = "/melvaza/dialogue/chatlist";
            __pid = "api";
            __method = 1;
            this.sceneId = sceneId;
            this.pn = pn;
            this.rn = rn;
            this.msgId = msgId;
        }

        @Override
        public Map<String, Object> getParams() {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("sceneId", sceneId);
            params.put("pn", pn);
            params.put("rn", rn);
            params.put("msgId", msgId);
            return params;
        }

        @Override
        public String toString() {
            // All four values are longs and are appended unencoded, e.g. sceneId 9, pn 0, rn 20
            // and msgId 0 give "?&sceneId=9&pn=0&rn=20&msgId=0".
            return NetworkHelper.getHost(__pid) + __url + "?&sceneId=" + sceneId + "&pn=" + pn + "&rn=" + rn + "&msgId=" + msgId;
        }

        public static Input buildInput(long sceneId, long pn, long rn,long msgId) {
            return new Input(sceneId, pn, rn, msgId);
        }
    }
}
