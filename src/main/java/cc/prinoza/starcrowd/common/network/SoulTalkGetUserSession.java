/*
 * Requests a session string for a device id. Input.buildInput stores cuid, and getParams sends it
 * as the only parameter to /melvaza/account/getsession. The reply is read into the single session
 * field.
 */
package cc.prinoza.starcrowd.common.network;

import com.baidu.homework.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import app.network.NetworkHelper;

import util.StringUtil;

/**
 * Response model of /melvaza/account/getsession. session starts as "" rather than null.
 */
public class SoulTalkGetUserSession implements Serializable {

    public static class Input extends InputBase {
        public String cuid;
        private Input(String cuid) {
            __aClass = SoulTalkGetUserSession.class;
            __url = "/melvaza/account/getsession";
            __pid = "api";
            __method = 1;
            this.cuid = cuid;
        }

        @Override
        public Map<String, Object> getParams() {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("cuid", cuid);
            return params;
        }

        @Override
        public String toString() {
            // cuid is passed through StringUtil.encodeValue, and the query begins "?&" like most
            // of these requests.
            return NetworkHelper.getHost(__pid) + __url + "?&cuid=" + StringUtil.encodeValue(cuid);
        }

        public static Input buildInput(String cuid) {
            return new Input(cuid);
        }

    }
    public String session = "";
}
