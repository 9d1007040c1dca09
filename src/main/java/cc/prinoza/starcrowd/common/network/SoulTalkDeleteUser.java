/*
 * Requests deletion of the current account through the user delaccount path and reads back a
 * numeric result. Input has no fields: getParams returns an empty map and toString ends right
 * after the question mark, so every Input is the same.
 */
package cc.prinoza.starcrowd.common.network;

import java.io.Serializable;

import app.network.NetworkHelper;

public class SoulTalkDeleteUser implements Serializable{


    public long result = 0; //删除结果

    public static class Input extends com.baidu.homework.common.net.model.v1.common.InputBase {


        private Input() {
            __aClass = SoulTalkDeleteUser.class;
            __url = "/melvaza/user/delaccount";
            __pid = "api";
            __method  = 1;
        }

        public java.util.Map<String,Object> getParams() {
            java.util.Map<String,Object> params = new java.util.HashMap<String,Object>();
            return params;
        }

        public String toString() {
            return NetworkHelper.encryptString(__pid) +  "/melvaza/user/delaccount?";
        }

        public static Input buildInput() {
            return new Input();
        }
    }


}
