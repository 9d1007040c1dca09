/*
 * Response model and request for the app update check. Input.buildInput(vcname, appNameCode) makes
 * an InputBase that names this class as the type the reply is parsed into, with path
 * /pluto/app/checkappupdate on host id "api". getParams sends the version name and app code as
 * form parameters, and toString puts the same request together as a URL.
 */
package com.baidu.homework.common.net.model.v1;

import app.network.NetworkHelper;
import com.baidu.homework.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Whether a newer app version is out for this version name, and how to get it.
 */
public class PlutoCheckAppUpdate implements Serializable {
    public long taskId;
    public String vcname = "";
    public int updateType;
    public String md5 = "";
    public String apkUrl = "";
    public int forceUp;
    public String tipContent = "";
    public String tipTitle = "";
    public String tipUrl = "";

    public static class Input extends InputBase {
        public String vcname;
        public int appNameCode;

        /**
         * Private; instances are made through buildInput.
         */
        private Input(String vcname, int appNameCode) {
            this.__aClass = PlutoCheckAppUpdate.class;
            this.__url = "/pluto/app/checkappupdate";
            this.__pid = "api";
            this.__method = 1;
            this.vcname = vcname;
            this.appNameCode = appNameCode;
        }

        @Override
        public Map<String, Object> getParams() {
            Map<String, Object> params = new HashMap<>();
            params.put("vcname", vcname);
            params.put("appNameCode", appNameCode);
            return params;
        }

        @Override
        public String toString() {
            // Joins the host looked up for __pid, the path and both parameters after "?&", without
            // encoding the values.
            return NetworkHelper.getHost(__pid) + __url + "?&vcname=" + vcname + "&appNameCode=" + appNameCode;
        }

        public static Input buildInput(String vcname, int appNameCode) {
            return new Input(vcname, appNameCode);
        }
    }
}
