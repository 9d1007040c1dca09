/*
 * Sends email, validate, division and appId to "/session/submit/sendemailcode" under __pid
 * "passport". The reply class has no values of its own, only an empty Data holder created by
 * default.
 */
package cc.prinoza.starcrowd.common.network;

import com.baidu.homework.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import app.network.NetworkHelper;

import util.StringUtil;

public class SoulTalkPassportSendEmailCode implements Serializable {
    public Data data = new Data();

    public static class Data implements Serializable {
    }
    public static class Input extends InputBase {

        public String email;
        public String validate;
        public String appId;
        public String division;
        /**
         * The parameters come as email, validate, division, appId, while appId is assigned before
         * division. Assignment order has no effect, but callers must pass division third and appId
         * fourth; all four are Strings, so a swap still compiles.
         */
        private Input(String email,String validate,String division,String appId) {
            __aClass = SoulTalkPassportSendEmailCode.class;
            __url = "/session/submit/sendemailcode";
            __pid = "passport";
            __method = 1;
            this.email = email;
this.validate = validate;
this.appId = appId;
this.division = division;
        }

        public static Input buildInput(String email,String validate,String division,String appId) {
            return new Input(email,validate,division,appId);
        }

        @Override
        public String toString() {
            // The string lists division before validate, which is not the constructor order. All
            // four values go through StringUtil.encode, while getParams keeps them raw.
            return NetworkHelper.encryptString(__pid) + "/session/submit/sendemailcode?" + "&email=" + StringUtil.encode(email) + "&division=" + StringUtil.encode(division) + "&validate=" + StringUtil.encode(validate) + "&appId=" + StringUtil.encode(appId);
        }

        @Override
        public Map<String, Object> getParams() {
            Map<String, Object> params=new HashMap<String, Object>();
            params.put("email", email);
params.put("validate", validate);
params.put("appId", appId);
params.put("division", division);
            return params;
        }
    }

}
