/*
 * Fetches boot configuration at cold start through the boot/config endpoint. Input sends a fixed
 * belongType and a flag for the first start of a new version. The response holds the whole
 * configuration as one JSON string, which the caller parses.
 */
package cc.prinoza.starcrowd.common.network;

import androidx.annotation.NonNull;

import com.baidu.homework.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import app.network.NetworkHelper;

public class SoulTalkColdStartClientFEConf implements Serializable {
    public String jsonStr = ""; // json字符串

    public static class Input extends InputBase {
        /**
         * This is not a constructor argument: the constructor always sets it to 1, so every
         * request built here sends belongType=1.
         */
        public int belongType;
        public int newVersionFirstStart;
        // 是否是新版本首次启动

        private Input(int newVersionFirstStart) {
            __aClass = SoulTalkColdStartClientFEConf.class;
            __url = "/melvaza/boot/config";
            __pid = "api";
            __method = 1;
            this.belongType = 1;
            this.newVersionFirstStart = newVersionFirstStart;
        }

        public static Input buildInput(int newVersionFirstStart) {
            return new Input(newVersionFirstStart);
        }

        @Override
        public Map<String, Object> getParams() {
            Map<String, Object> maps = new HashMap<String, Object>();
            maps.put("belongType", this.belongType);
            maps.put("newVersionFirstStart", this.newVersionFirstStart);

            return maps;
        }

        @NonNull
        public String toString() {
            // Both values are ints, so the query needs no normalizing; a flag of 1 yields
            // config?&belongType=1&newVersionFirstStart=1.
            return  NetworkHelper.encryptString(__pid)
                    + "/melvaza/boot/config?" + "&belongType=" + belongType
                    + "&newVersionFirstStart=" + newVersionFirstStart;
        }
    }
}
