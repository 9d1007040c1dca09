/*
 * Fetches switch settings from /melvaza/user/getswitch. The request has no parameters, so
 * getParams returns a new empty map on each call and toString stops right after the ?.
 */
package cc.prinoza.starcrowd.common.network;

import com.baidu.homework.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import app.network.NetworkHelper;

/**
 * 获取用户开关配置
 */
// url: /melvaza/user/getswitch
public class UserSwitchConfig implements Serializable {
	public long pushConfig = 0;
	public long isAudioAutoPlay = 0;
	public long cleanMode = 0;

	/**
	 * 支持清理模式
	 */
	public boolean supportCleanMode() {
		// Only the exact value 1 counts as enabled; 0, 2 or any other value returns false.
		return this.cleanMode == 1 ? true : false;
	}

	public static class Input extends InputBase {
		private Input() {
			__aClass = UserSwitchConfig.class;
			__url = "/melvaza/user/getswitch";
			__pid = "api";
			__method = 1;

		}


		@Override
		public Map<String, Object> getParams() {
			Map<String, Object> map = new HashMap<>();
			return map;
		}

		public static Input buildInput() {
			return new Input();
		}

		@Override
		public String toString() {
			StringBuilder builder = new StringBuilder();
			builder.append(NetworkHelper.encryptString(__pid));
			builder.append("/melvaza/user/getswitch").append("?");
			return builder.toString();
		}
	}
}
