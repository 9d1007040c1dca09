/*
 * Sends an operation on a mod within a scene to /melvaza/robot/operatemod and reads back a single
 * int result. Input carries four numeric fields that getParams and toString emit in the same
 * order, and none of them needs encoding because each is a number.
 */
package cc.prinoza.starcrowd.common.network;

import com.baidu.homework.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import app.network.NetworkHelper;

// url: /melvaza/robot/operatemod
public class SoulTalkRobotOperateMod implements Serializable {
	public int result = 0;

	public static class Input extends InputBase {
		/**
		 * Values are stored as given with no range checks, so any opType or homepageType int
		 * reaches the request unchanged.
		 */
		private Input(long sceneId, long modId, int opType, int homepageType) {
			__aClass = SoulTalkRobotOperateMod.class;
			__url = "/melvaza/robot/operatemod";
			__pid = "api";
			__method = 1;

			this.sceneId = sceneId;
			this.modId = modId;
			this.opType = opType;
			this.homepageType = homepageType;
		}

		public long sceneId;
		public long modId;
		public int opType;
		public int homepageType;

		@Override
		public Map<String, Object> getParams() {
			Map<String, Object> map = new HashMap<>();
			map.put("sceneId", sceneId);
			map.put("modId", modId);
			map.put("opType", opType);
			map.put("homepageType", homepageType);
			return map;
		}

		public static Input buildInput(long sceneId, long modId, int opType, int homepageType) {
			return new Input(sceneId, modId, opType, homepageType);
		}

		@Override
		public String toString() {
			StringBuilder builder = new StringBuilder();
			builder.append(NetworkHelper.encryptString(__pid));
			// buildInput(3, 8, 1, 0).toString() yields the encrypted pid followed by
			// /melvaza/robot/operatemod?&sceneId=3&modId=8&opType=1&homepageType=0.
			builder.append("/melvaza/robot/operatemod").append("?");
			builder.append("&").append("sceneId").append("=").append(sceneId);
			builder.append("&").append("modId").append("=").append(modId);
			builder.append("&").append("opType").append("=").append(opType);
			builder.append("&").append("homepageType").append("=").append(homepageType);
			return builder.toString();
		}
	}
}
