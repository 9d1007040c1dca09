/*
 * Sends one int action to /melvaza/user/creditbalance and reads back a boolean result and a long
 * balance, which default to false and 0.
 */
package cc.prinoza.starcrowd.common.network;

import com.baidu.homework.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import app.network.NetworkHelper;

// url: /melvaza/user/creditbalance
public class SoulTalkUsercreditbalance implements Serializable {
	public boolean result = false;
	public long balance = 0;

	public static class Input extends InputBase {
		/**
		 * action is not checked: every int value is sent as is. For action 2, the query ends with
		 * ?&action=2.
		 */
		private Input(int action) {
			__aClass = SoulTalkUsercreditbalance.class;
			__url = "/melvaza/user/creditbalance";
			__pid = "api";
			__method = 1;

			this.action = action;
		}

		public int action;

		@Override
		public Map<String, Object> getParams() {
			Map<String, Object> map = new HashMap<>();
			map.put("action", action);
			return map;
		}

		public static Input buildInput(int action) {
			return new Input(action);
		}

		@Override
		public String toString() {
			StringBuilder builder = new StringBuilder();
			builder.append(NetworkHelper.encryptString(__pid));
			builder.append("/melvaza/user/creditbalance").append("?");
			builder.append("&").append("action").append("=").append(action);
			return builder.toString();
		}
	}
}
