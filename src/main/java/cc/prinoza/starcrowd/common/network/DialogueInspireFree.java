/*
 * Response model for the inspireFree dialogue request: a remaining count and an ad time, both zero
 * by default. Its nested Input sets the response class, path, pid and method for InputBase, and
 * sends no parameters.
 */
package cc.prinoza.starcrowd.common.network;

import com.baidu.homework.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import app.network.NetworkHelper;

public class DialogueInspireFree implements Serializable {
    public  int leftTime = 0 ;  //剩余次数
    public  int adsTime = 0 ;   //广告时间

    public static class Input extends InputBase {
        private Input() {
            this.__aClass = DialogueInspireFree.class;
            this.__url = "/melvaza/dialogue/inspireFree";
            this.__pid = "api";
            // __method is 1 here, as in the other Input classes next to this one.
            this.__method = 1;
        }

        @Override
        public String toString() {
            // The result is the transformed pid plus the path with an empty query; no parameters
            // are added.
            return NetworkHelper.encryptString(this.__pid) + "/melvaza/dialogue/inspireFree?";
        }

        /**
        * 构建Input实例
        */
        public static Input buildInput() {
            return new Input();
        }

        @Override
        public Map<String, Object> getParams() {
            // Returns a new empty map on each call, so the request carries no fields.
            Map<String,Object> params = new HashMap<>();
            return params;
        }
    }
}
