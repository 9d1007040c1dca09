/*
 * Registers a push token with cuid, uid and authorizeStatus at "/melvaza/push/token" under __pid
 * "api". The reply class declares no fields.
 */
package cc.prinoza.starcrowd.common.network;

import com.baidu.homework.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import app.network.NetworkHelper;

import util.StringUtil;

public class SoulTalkPushRegistertoken implements Serializable {
    public static class Input extends InputBase {

        public String cuid;
        public long uid;
        public String token;
        public long authorizeStatus;
        /**
         * uid and authorizeStatus are both long, so passing them in swapped order compiles without
         * error. cuid and token are both Strings and can be swapped the same way.
         */
        private Input(String cuid,long uid,String token,long authorizeStatus) {
            __aClass = SoulTalkPushRegistertoken.class;
            __url = "/melvaza/push/token";
            __pid = "api";
            __method = 1;
            this.cuid = cuid;
this.uid = uid;
this.token = token;
this.authorizeStatus = authorizeStatus;
        }

        public static Input buildInput(String cuid,long uid,String token,long authorizeStatus) {
            return new Input(cuid,uid,token,authorizeStatus);
        }

        @Override
        public String toString() {
            // cuid and token go through StringUtil.encode, while uid and authorizeStatus are
            // appended in decimal; for example, uid=5 gives "&uid=5".
            return NetworkHelper.encryptString(__pid) + "/melvaza/push/token?" + "&cuid=" + StringUtil.encode(cuid) + "&uid=" + uid + "&token=" + StringUtil.encode(token) + "&authorizeStatus=" + authorizeStatus;
        }

        @Override
        public Map<String, Object> getParams() {
            // uid and authorizeStatus are boxed as Long in the map, and the strings are kept
            // unencoded.
            Map<String, Object> params=new HashMap<String, Object>();
            params.put("cuid", cuid);
params.put("uid", uid);
params.put("token", token);
params.put("authorizeStatus", authorizeStatus);
            return params;
        }
    }

}
