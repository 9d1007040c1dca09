/*
 * Fetches a token reply from "/sts/azure" under __pid "sts" and reads back two strings, data and
 * region. buildInput takes no arguments; the single query value, stsName, is a constant.
 */
package cc.prinoza.starcrowd.common.network;

import com.baidu.homework.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import app.network.NetworkHelper;

public class SoulTalkPassportGetToken implements Serializable {
    /**
     * Both default to "", so a reply without either key leaves an empty string rather than null.
     */
    public String data =  "";
    public String region =  "";

    public static class Input extends InputBase {

        
        private Input() {
            __aClass = SoulTalkPassportGetToken.class;
            __url = "/sts/azure";
            __pid = "sts";
            __method = 1;
        }

        public static Input buildInput() {
            return new Input();
        }

        @Override
        public String toString() {
            // stsName is fixed to "melvaza" both here and in getParams, so a change has to be
            // made in both.
            return NetworkHelper.encryptString(__pid) + "/sts/azure?" + "stsName=melvaza";
        }

        @Override
        public Map<String, Object> getParams() {
            Map<String, Object> params=new HashMap<String, Object>();
            params.put("stsName", "melvaza");
            return params;
        }
    }

}
