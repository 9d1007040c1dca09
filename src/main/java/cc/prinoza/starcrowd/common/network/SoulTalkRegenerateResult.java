/*
 * Models one streamed chunk of a regenerated dialogue reply and builds the request that asks for
 * it. Input.buildInput wraps a scene id and a message id; getParams hands them to the network
 * layer as a map, while toString renders the same pair after the encrypted pid and the path.
 */
package cc.prinoza.starcrowd.common.network;

import cc.prinoza.starcrowd.common.network.common.StreamInput;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import app.network.NetworkHelper;

// url: /melvaza/dialogue/rechat
public class SoulTalkRegenerateResult implements Serializable {
	public String content = "";
	public int isEnd = 0;
	public long selectId = 0;
	public int language = 0;
	public int mediaType = 0;
	public int errNo = 0;
	public String errstr = "";

	// 流式
	public static class Input extends StreamInput {
		/**
		 * Declares String as __aClass and this outer class as __streamClass; the constructor is
		 * private, so instances come only from buildInput.
		 */
		private Input(long sceneId, long msgId) {
			__aClass = String.class;
			__url = "/melvaza/dialogue/rechat";
			__pid = "api";
			__streamClass = SoulTalkRegenerateResult.class;
			__method = 1;

			this.sceneId = sceneId;
			this.msgId = msgId;
		}

		public long sceneId;
		public long msgId;

		@Override
		public Map<String, Object> getParams() {
			Map<String, Object> map = new HashMap<>();
			map.put("sceneId", sceneId);
			map.put("msgId", msgId);
			return map;
		}

		public static Input buildInput(long sceneId, long msgId) {
			return new Input(sceneId, msgId);
		}

		@Override
		public String toString() {
			StringBuilder builder = new StringBuilder();
			builder.append(NetworkHelper.encryptString(__pid));
			builder.append("/melvaza/dialogue/rechat").append("?");
			builder.append("&").append("sceneId").append("=").append(sceneId);
			builder.append("&").append("msgId").append("=").append(msgId);
			return builder.toString();
		}
	}
}
