/*
 * Submits email, code, invitation and appId to "/session/submit/emaillogin" under __pid
 * "passport". The reply carries a session string and an isNewUser flag, defaulting to "" and
 * false. buildInput, the constructor, toString and getParams all use the same order: email, code,
 * invitation, appId.
 */
package cc.prinoza.starcrowd.common.network;

import com.baidu.homework.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import app.network.NetworkHelper;

import util.StringUtil;

public class SoulTalkPassportSubmitEmailLogin implements Serializable {
    public String session =  "";
    public boolean isNewUser = false;

    public static class Input extends InputBase {

        public String email;
        public String code;
        public String invitation;
        public String appId;
        private Input(String email,String code,String invitation,String appId) {
            __aClass = SoulTalkPassportSubmitEmailLogin.class;
            __url = "/session/submit/emaillogin";
            __pid = "passport";
            __method = 1;
            this.email = email;
this.code = code;
this.invitation = invitation;
this.appId = appId;
        }

        public static Input buildInput(String email,String code,String invitation,String appId) {
            return new Input(email,code,invitation,appId);
        }

        @Override
        public String toString() {
            // Every value, invitation included, is passed through StringUtil.encode in this string
            // form.
            return NetworkHelper.encryptString(__pid) + "/session/submit/emaillogin?" + "&email=" + StringUtil.encode(email) + "&code=" + StringUtil.encode(code) + "&invitation=" + StringUtil.encode(invitation) + "&appId=" + StringUtil.encode(appId);
        }

        @Override
        public Map<String, Object> getParams() {
            // Values stay unencoded here. A null invitation or appId is stored as a null map value
            // rather than omitted.
            Map<String, Object> params=new HashMap<String, Object>();
            params.put("email", email);
params.put("code", code);
params.put("invitation", invitation);
params.put("appId", appId);
            return params;
        }
    }

}
