/*
 * Response model for the dialogue asr request: a text and a url string, both empty by default. Its
 * Input sends one sceneId, both in the parameter map and in the query string.
 */
package cc.prinoza.starcrowd.common.network;

import com.baidu.homework.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import app.network.NetworkHelper;

public class SoulTalkChatAsr implements Serializable {
    public  String text = "" ;
    public  String url = "" ;

    public static class Input extends InputBase {
        public  long sceneId ;  //场次id

        private Input(long sceneId) {
            this.__aClass = SoulTalkChatAsr.class;
            this.__url = "/melvaza/dialogue/asr";
            this.__pid = "api";
            this.__method = 1;
            this.sceneId = sceneId;
        }

        @Override
        public Map<String, Object> getParams() {
            // Only sceneId is sent, and the map is built fresh on each call.
            Map<String,Object> params = new HashMap<>();
            params.put("sceneId", sceneId);
            return params;
        }

        @Override
        public String toString() {
            // For sceneId 42, the string ends with ...asr?&sceneId=42.
            return NetworkHelper.encryptString(this.__pid) + "/melvaza/dialogue/asr?" + "&sceneId=" + this.sceneId;
        }

        /**
        * 构建Input实例
        * 场次id
        * @param  sceneId
        * @return  Input
        */
        public static Input buildInput(long sceneId) {
            return new Input(sceneId);
        }

    }
}
