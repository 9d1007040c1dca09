/*
 * Sends one scene id to /melvaza/ugc/delete and exposes the int result of the reply. buildInput is
 * the only way to create the private Input, and both its getParams and its toString carry just
 * sceneId.
 */
package cc.prinoza.starcrowd.common.network;

import com.baidu.homework.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import app.network.NetworkHelper;

// url: /melvaza/ugc/delete
public class SoulTalkRoleDelete implements Serializable {
	public int result = 0;

	public static class Input extends InputBase {
		private Input(long sceneId) {
			__aClass = SoulTalkRoleDelete.class;
			__url = "/melvaza/ugc/delete";
			__pid = "api";
			__method = 1;

			this.sceneId = sceneId;
		}

		public long sceneId;

		@Override
		public Map<String, Object> getParams() {
			Map<String, Object> map = new HashMap<>();
			map.put("sceneId", sceneId);
			return map;
		}

		public static Input buildInput(long sceneId) {
			return new Input(sceneId);
		}

		@Override
		public String toString() {
			StringBuilder builder = new StringBuilder();
			builder.append(NetworkHelper.encryptString(__pid));
			builder.append("/melvaza/ugc/delete").append("?");
			// For sceneId 42 the string ends in ?&sceneId=42, with the lone parameter still
			// prefixed by &.
			builder.append("&").append("sceneId").append("=").append(sceneId);
			return builder.toString();
		}
	}
}
