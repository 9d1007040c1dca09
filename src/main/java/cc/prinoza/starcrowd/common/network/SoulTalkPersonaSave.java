/*
 * Saves a scene's memory name, relation description and gender to "/melvaza/memory/edit" under
 * __pid "api". The reply class declares no fields. This is the only request in these files whose
 * constructor also sets __forceMethod to true.
 */
package cc.prinoza.starcrowd.common.network;

import com.baidu.homework.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import app.network.NetworkHelper;

import util.StringUtil;

public class SoulTalkPersonaSave implements Serializable {
    public static class Input extends InputBase {

        public String memoryName;
        public String memoryRelationDesc;
        public long sceneId;
        public int memoryGender;
        /**
         * sceneId comes first here but third in toString and getParams; only the constructor order
         * matters to callers.
         */
        private Input(long sceneId,String memoryName,String memoryRelationDesc,int memoryGender) {
            __aClass = SoulTalkPersonaSave.class;
            __url = "/melvaza/memory/edit";
            __pid = "api";
            __method = 1;
            __forceMethod = true;
            this.sceneId = sceneId;
this.memoryName = memoryName;
this.memoryRelationDesc = memoryRelationDesc;
this.memoryGender = memoryGender;
        }

        public static Input buildInput(long sceneId,String memoryName,String memoryRelationDesc,int memoryGender) {
            return new Input(sceneId,memoryName,memoryRelationDesc,memoryGender);
        }

        @Override
        public String toString() {
            // The two strings go through StringUtil.encode, while sceneId and memoryGender are
            // appended as decimal numbers; for example, sceneId=7 and memoryGender=1 give
            // "&sceneId=7&memoryGender=1".
            return NetworkHelper.encryptString(__pid) + "/melvaza/memory/edit?" + "&memoryName=" + StringUtil.encode(memoryName) + "&memoryRelationDesc=" + StringUtil.encode(memoryRelationDesc) + "&sceneId=" + sceneId + "&memoryGender=" + memoryGender;
        }

        @Override
        public Map<String, Object> getParams() {
            // memoryName and memoryRelationDesc are stored unencoded; the numbers are boxed as
            // Long and Integer.
            Map<String, Object> params=new HashMap<String, Object>();
            params.put("memoryName", memoryName);
params.put("memoryRelationDesc", memoryRelationDesc);
params.put("sceneId", sceneId);
params.put("memoryGender", memoryGender);
            return params;
        }
    }

}
