/*
 * Asks /melvaza/conversation/getailanguagelist which reply languages a scene offers. Input sends
 * sceneId alone. Each ListItem in the reply pairs a language code and names with media, stream and
 * speech settings.
 */
package cc.prinoza.starcrowd.common.network;

import com.baidu.homework.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.network.NetworkHelper;

/**
 * Response model of /melvaza/conversation/getailanguagelist, which is queried for a single
 * scene.
 */
public class SoulTalkGetailanguagelist implements  Serializable {
    public static class Input extends InputBase {
        /**
         * 场景ID
         */
        public long sceneId;
        private Input(long sceneId) {
            __aClass = SoulTalkGetailanguagelist.class;
            __url = "/melvaza/conversation/getailanguagelist";
            __pid = "api";
            __method = 1;
            this.sceneId = sceneId;
        }

        @Override
        public Map<String, Object> getParams() {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("sceneId", sceneId);
            return params;
        }

        @Override
        public String toString() {
            // sceneId is a long, so it is appended without encoding, e.g. 7 gives host + path +
            // "?&sceneId=7".
            return NetworkHelper.getHost(__pid) + __url + "?&sceneId=" + sceneId;
        }

        public static Input buildInput(long sceneId) {
            return new Input(sceneId);
        }

    }
    /**
     * The int fields start at 0 and the two names at empty strings.
     */
    public static class ListItem  implements  Serializable {
        public int aiLanguage = 0;
        public String aiLanguageShortName = "";
        public String aiLanguageFullName = "";
        public int mediaType = 0;
        public int needStream = 0;
        public int speechType = 0;
    }
    /**
     * list starts as null rather than empty, so callers check it before iterating.
     */
    public ArrayList<ListItem> list  = null;
}
