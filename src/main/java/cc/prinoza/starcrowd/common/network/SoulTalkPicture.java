/*
 * Requests "/napi/ajax/picture" with no query values and reads back pid, width, height and url.
 * Unlike the other requests here, this Input sets no __pid, and toString starts from
 * Config.getHost2() instead of NetworkHelper.encryptString.
 */
package cc.prinoza.starcrowd.common.network;

import cc.prinoza.starcrowd.base.Config;

import com.baidu.homework.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class SoulTalkPicture implements Serializable {
    public String pid = "";
    public int width = 0;
    public int height = 0;
    public String url = "";

    public static class Input extends InputBase {

        
        /**
         * Only __aClass, __url and __method are set here; __pid keeps whatever InputBase gives it.
         */
        private Input() {
            __aClass = SoulTalkPicture.class;
            __url = "/napi/ajax/picture";
            __method = 1;
        }

        public static Input buildInput() {
            return new Input();
        }

        @Override
        public String toString() {
            // The string is the Config.getHost2() value plus the path and a bare "?", because
            // there are no parameters.
            return Config.getHost2() + "/napi/ajax/picture?" ;
        }

        @Override
        public Map<String, Object> getParams() {
            Map<String, Object> params=new HashMap<String, Object>();
            return params;
        }
    }

}
