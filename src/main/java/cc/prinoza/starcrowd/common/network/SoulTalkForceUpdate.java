/*
 * Asks the common checkupdate path whether the app must update and reads back a single boolean,
 * which is false until a reply sets it. Input carries no parameters: getParams returns an empty
 * map and toString ends right after the question mark.
 */
package cc.prinoza.starcrowd.common.network;

import java.io.Serializable;

import app.network.NetworkHelper;

/**
 * 强制更新接口
 */

public class SoulTalkForceUpdate implements Serializable{


    public boolean forceUpdate = false; //是否强制更新

    public static class Input extends com.baidu.homework.common.net.model.v1.common.InputBase {


        private Input() {
            __aClass = SoulTalkForceUpdate.class;
            __url = "/melvaza/common/checkupdate";
            __pid = "api";
            __method  = 1;
        }

        public java.util.Map<String,Object> getParams() {
            java.util.Map<String,Object> params = new java.util.HashMap<String,Object>();
            return params;
        }

        public String toString() {
            return NetworkHelper.encryptString(__pid) +  "/melvaza/common/checkupdate?";
        }

        public static Input buildInput() {
            return new Input();
        }
    }


}
