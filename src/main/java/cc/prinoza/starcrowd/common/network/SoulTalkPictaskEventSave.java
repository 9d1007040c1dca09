/*
 * Sends a scene id and a setBackground int to "/melvaza/pictask/eventsave" under __pid "api". The
 * reply class declares no fields.
 */
package cc.prinoza.starcrowd.common.network;

import com.baidu.homework.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import app.network.NetworkHelper;

public class SoulTalkPictaskEventSave implements Serializable {

    public static class Input extends InputBase {

        public long sceneId;
        public int setBackground;
        private Input(long sceneId,int setBackground) {
            __aClass = SoulTalkPictaskEventSave.class;
            __url = "/melvaza/pictask/eventsave";
            __pid = "api";
            __method = 1;
            this.sceneId = sceneId;
this.setBackground = setBackground;
        }

        public static Input buildInput(long sceneId,int setBackground) {
            return new Input(sceneId,setBackground);
        }

        @Override
        public String toString() {
            // Both values are numbers, so neither goes through StringUtil.encode; for example,
            // sceneId=42 and setBackground=1 give "?&sceneId=42&setBackground=1" after the path.
            return NetworkHelper.encryptString(__pid) + "/melvaza/pictask/eventsave?" + "&sceneId=" + sceneId + "&setBackground=" + setBackground;
        }

        @Override
        public Map<String, Object> getParams() {
            Map<String, Object> params=new HashMap<String, Object>();
            params.put("sceneId", sceneId);
params.put("setBackground", setBackground);
            return params;
        }
    }

}
