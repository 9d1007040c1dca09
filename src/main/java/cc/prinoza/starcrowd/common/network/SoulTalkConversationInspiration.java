/*
 * Fetches inspiration replies for a message through the dialogue/inspiration endpoint. Input sends
 * the scene, the current message id (0 when there is none) and isAll. The response gives the
 * suggestions along with counts of free uses and ad-granted uses left. Each item also carries
 * client-side display flags that the server fields do not cover.
 */
package cc.prinoza.starcrowd.common.network;

import com.baidu.homework.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.network.NetworkHelper;

public class SoulTalkConversationInspiration implements Serializable {

    public static class InspirationMsgListItem implements Serializable {
        public long inspirationId = 0; // 灵感 id
        public long type = 0; // 1 免费条数 2付费条数 3 观看广告获得
        public int isNormal = 0; // 1 正常可点击 其他为VIP回复
        public String msg = ""; // 文本或语音链接 或图片

        /**
         * isFold, isLoading and isLimitDisplay hold view state, starting as folded, not loading
         * and limited; isEmptyPlaceholder marks an item as an empty placeholder.
         */
        public boolean isFold = true; // 是否折叠回复
        public boolean isLoading = false; // 是否加载中
        public boolean isLimitDisplay = true; // 是否限制展示

        public boolean isEmptyPlaceholder = false;

        /**
         * Any isNormal other than 1 counts as VIP, including the default 0, so an item whose
         * isNormal is never set reads as a VIP reply.
         */
        public boolean isVipReply(){ // 是否是vip回复
            return isNormal != 1;
        }
    }

    public long sceneId = 0; // 场景id

    public long msgId = 0; // 当前消息 id
    public long inspirationMsgCnt = 0; // 灵感消息的数量
    public int leftTime = 0; // 剩余免费次数
    public int adsTime = 0; // 剩余广告次数
    public List<InspirationMsgListItem> inspirationMsgList = new ArrayList<>();

    public static class Input extends InputBase {
        public long sceneId; // 会话id
        public long msgId; // 当前消息id 没有则请传0
        /**
         * Only 1 and 2 have meaning here; for example, 1 asks for the first two replies only.
         */
        public int isAll; // 是否需要全部回复：1 只要前两条 2：要全部

        private Input(long sceneId, long msgId, int isAll) {
            __aClass = SoulTalkConversationInspiration.class;
            __url = "/melvaza/dialogue/inspiration";
            __pid = "api";
            __method = 1;
            this.sceneId = sceneId;
            this.msgId = msgId;
            this.isAll = isAll;
        }

        public static Input buildInput(long sceneId, long msgId, int isAll) {
            return new Input(sceneId, msgId, isAll);
        }

        @Override
        public Map<String, Object> getParams() {
            Map<String, Object> maps = new HashMap<String, Object>();
            maps.put("sceneId", this.sceneId);
            maps.put("msgId", this.msgId);
            maps.put("isAll", this.isAll);

            return maps;
        }

        public String toString() {
            return NetworkHelper.encryptString(__pid)
                    + "/melvaza/dialogue/inspiration?"
                    + "&sceneId=" + sceneId
                    + "&msgId=" + msgId
                    + "&isAll=" + isAll;
        }
    }
}
