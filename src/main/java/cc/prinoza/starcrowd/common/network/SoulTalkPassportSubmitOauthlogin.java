/*
 * Submits an OAuth code with oauthType and country to "/session/submit/oauthlogin" under __pid
 * "passport". The reply has the same session and isNewUser shape as the email login, defaulting to
 * "" and false.
 */
package cc.prinoza.starcrowd.common.network;

import com.baidu.homework.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import app.network.NetworkHelper;

import util.StringUtil;

public class SoulTalkPassportSubmitOauthlogin implements Serializable {
    public String session =  "";
    public boolean isNewUser = false;

    public static class Input extends InputBase {

        public String code;
        public String oauthType;
        public String country;
        /**
         * All three parameters are Strings in the order code, oauthType, country, so swapped
         * arguments still compile.
         */
        private Input(String code,String oauthType,String country) {
            __aClass = SoulTalkPassportSubmitOauthlogin.class;
            __url = "/session/submit/oauthlogin";
            __pid = "passport";
            __method = 1;
            this.code = code;
this.oauthType = oauthType;
this.country = country;
        }

        public static Input buildInput(String code,String oauthType,String country) {
            return new Input(code,oauthType,country);
        }

        @Override
        public String toString() {
            // All three values pass through StringUtil.encode here, while getParams stores them as
            // given.
            return NetworkHelper.encryptString(__pid) + "/session/submit/oauthlogin?" + "&code=" + StringUtil.encode(code) + "&oauthType=" + StringUtil.encode(oauthType) + "&country=" + StringUtil.encode(country);
        }

        @Override
        public Map<String, Object> getParams() {
            Map<String, Object> params=new HashMap<String, Object>();
            params.put("code", code);
params.put("oauthType", oauthType);
params.put("country", country);
            return params;
        }
    }

}
