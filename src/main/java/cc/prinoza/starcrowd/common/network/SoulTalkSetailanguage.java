/*
 * Sends a scene id and an AI language code to /melvaza/conversation/setailanguage. The reply
 * settings sit in the nested Data, which holds stream flags and retry and edit limits. The outer
 * class only wraps a Data in a field initialised to an empty instance.
 */
package cc.prinoza.starcrowd.common.network;

import com.baidu.homework.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import app.network.NetworkHelper;

// url: /melvaza/conversation/setailanguage
public class SoulTalkSetailanguage implements Serializable {
	public Data data = new Data();

	public static class Data implements Serializable {
		public int needStream = 0;
		public int needTTSStream = 0;
		public int retryMsgLimit = 0;
		public int editMsgLimit = 0;
	}

	public static class Input extends InputBase {
		private Input(long sceneId, int aiLanguage) {
			// __aClass is Data rather than the outer class, unlike the other request types here,
			// so the reply type this input declares is the inner settings object.
			__aClass = Data.class;
			__url = "/melvaza/conversation/setailanguage";
			__pid = "api";
			__method = 1;

			this.sceneId = sceneId;
			this.aiLanguage = aiLanguage;
		}

		public long sceneId;
		public int aiLanguage;

		@Override
		public Map<String, Object> getParams() {
			Map<String, Object> map = new HashMap<>();
			map.put("sceneId", sceneId);
			map.put("aiLanguage", aiLanguage);
			return map;
		}

		public static Input buildInput(long sceneId, int aiLanguage) {
			return new Input(sceneId, aiLanguage);
		}

		@Override
		public String toString() {
			StringBuilder builder = new StringBuilder();
			builder.append(NetworkHelper.encryptString(__pid));
			builder.append("/melvaza/conversation/setailanguage").append("?");
			builder.append("&").append("sceneId").append("=").append(sceneId);
			builder.append("&").append("aiLanguage").append("=").append(aiLanguage);
			return builder.toString();
		}
	}
}
