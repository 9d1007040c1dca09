/*
 * Sends session, country and appId to "/session/submit/userlogout" under __pid "passport". The
 * reply class declares no fields, so nothing is read back from the response into it.
 */
package cc.prinoza.starcrowd.common.network;

import com.baidu.homework.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import app.network.NetworkHelper;

import util.StringUtil;

public class SoulTalkPassportSubmitUserlogout implements Serializable {

    public static class Input extends InputBase {

        public String session;
        public String country;
        public String appId;
        /**
         * Parameter order is session, country, appId, and the same order is kept in toString and
         * getParams.
         */
        private Input(String session,String country,String appId) {
            __aClass = SoulTalkPassportSubmitUserlogout.class;
            __url = "/session/submit/userlogout";
            __pid = "passport";
            __method = 1;
            this.session = session;
this.country = country;
this.appId = appId;
        }

        public static Input buildInput(String session,String country,String appId) {
            return new Input(session,country,appId);
        }

        @Override
        public String toString() {
            // Each string is passed through StringUtil.encode; getParams keeps the raw values,
            // including any nulls.
            return NetworkHelper.encryptString(__pid) + "/session/submit/userlogout?" + "&session=" + StringUtil.encode(session) + "&country=" + StringUtil.encode(country) + "&appId=" + StringUtil.encode(appId);
        }

        @Override
        public Map<String, Object> getParams() {
            Map<String, Object> params=new HashMap<String, Object>();
            params.put("session", session);
params.put("country", country);
params.put("appId", appId);
            return params;
        }
    }

}
