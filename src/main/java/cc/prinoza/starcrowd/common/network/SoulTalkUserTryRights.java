/*
 * Sends a right id, a goods id and a scene id to /melvaza/user/tryrights and reads back a single
 * expireTime long. Input holds the three ids and renders them in the same order in both getParams
 * and toString.
 */
package cc.prinoza.starcrowd.common.network;

import com.baidu.homework.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import app.network.NetworkHelper;

// url: /melvaza/user/tryrights
public class SoulTalkUserTryRights implements Serializable {
	public long expireTime = 0;

	public static class Input extends InputBase {
		/**
		 * This request uses the key goodsId, while the shop purchase request uses goodsID; the
		 * keys are sent exactly as spelled.
		 */
		private Input(long rightId, long goodsId, long sceneId) {
			__aClass = SoulTalkUserTryRights.class;
			__url = "/melvaza/user/tryrights";
			__pid = "api";
			__method = 1;

			this.rightId = rightId;
			this.goodsId = goodsId;
			this.sceneId = sceneId;
		}

		public long rightId;
		public long goodsId;
		public long sceneId;

		@Override
		public Map<String, Object> getParams() {
			Map<String, Object> map = new HashMap<>();
			map.put("rightId", rightId);
			map.put("goodsId", goodsId);
			map.put("sceneId", sceneId);
			return map;
		}

		public static Input buildInput(long rightId, long goodsId, long sceneId) {
			return new Input(rightId, goodsId, sceneId);
		}

		@Override
		public String toString() {
			StringBuilder builder = new StringBuilder();
			builder.append(NetworkHelper.encryptString(__pid));
			builder.append("/melvaza/user/tryrights").append("?");
			builder.append("&").append("rightId").append("=").append(rightId);
			builder.append("&").append("goodsId").append("=").append(goodsId);
			builder.append("&").append("sceneId").append("=").append(sceneId);
			return builder.toString();
		}
	}
}
