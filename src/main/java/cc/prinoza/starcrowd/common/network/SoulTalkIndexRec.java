/*
 * Fetches the character index feed from /melvaza/character/index for a scene id and an index.
 * Input sends both values, and the reply's list holds ListItem entries. Each entry carries report
 * and cache flags and may embed a start animation, recommended replies and chat start data.
 * ListItem equality and hashing depend only on sceneId, so collections treat two entries of the
 * same scene as one.
 */
package cc.prinoza.starcrowd.common.network;

import androidx.annotation.Nullable;

import cc.prinoza.starcrowd.common.network.common.ChatRecommendReplyList;

import com.baidu.homework.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.network.NetworkHelper;

/**
 * Response model of /melvaza/character/index. list starts empty, not null.
 */
public class SoulTalkIndexRec implements Serializable {
    public static class StartAnimation implements Serializable {
        /*
            "videoUrl": "xxx",
            "coverImageUrl": "xxx"
        */
        public String videoUrl = "";
        public String coverImageUrl = "";
    }
    public static class ListItem  implements  Serializable {
        /*
            "sceneId": 54321,
            "index": 0,
            "modId": 0,
            "sid": "xxx",
            "sesid": "xxx",
            "isReport": true,
            "rank": 0,
            "sceneQueue": "xxx",
            "ignoreCache": false
        */
        public long type = 0;
        public long sceneId = 0;
        public long index = 0;
        public long modId = 0;
        public String sid = "";
        public String sesid  = "";
        public boolean isReport  = false;
        public int rank  = 0;
        public String sceneQueue = "";
        public boolean ignoreCache  = false;
        /**
         * The three nested objects start null, so readers check them before use.
         */
        public StartAnimation startAnimation = null;
        public ChatRecommendReplyList recommendReply = null;
        public SoulTalkChatInit initInfo = null;

        /**
         * Returns true for any ListItem with the same sceneId; Objects.equals compares the boxed
         * longs by value. For example, two items with sceneId 54321 but ranks 0 and 3 are equal.
         * Any other object falls back to identity through super.equals.
         */
        @Override
        public boolean equals(@Nullable Object obj) {
            if ((obj instanceof ListItem) && Objects.equals(((ListItem)obj).sceneId, this.sceneId)) {
                return true;
            }
            return super.equals(obj);
        }

        @Override
        public int hashCode() {
            // Hashes sceneId alone, which matches equals, so HashSet and HashMap lookups find an
            // item by its scene.
            return Long.hashCode(sceneId);
        }
    }

    public List<ListItem> list = new ArrayList();

    public static class Input extends InputBase {
        /**
         * 场景ID
         */
        public long sceneId;
        public long index;


        private Input(long sceneId, long index) {
            __aClass = SoulTalkIndexRec.class;
            __url = "/melvaza/character/index";
            __pid = "api";
            __method = 1;
            this.sceneId = sceneId;
            this.index = index;
        }

        @Override
        public Map<String, Object> getParams() {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("sceneId", sceneId);
            params.put("index", index);
            return params;
        }

        @Override
        public String toString() {
            // Example: sceneId 54321 and index 0 give host +
            // "/melvaza/character/index?&sceneId=54321&index=0".
            return NetworkHelper.getHost(__pid) + __url + "?&sceneId=" + sceneId + "&index=" + index;
        }

        public static Input buildInput(long sceneId, long index) {
            return new Input(sceneId, index);
        }
    }
}
