/*
 * Sends a keyword to /melvaza/character/namesug and holds the returned list of name-only ListItem
 * entries, a total count and a sid string; Input carries just the keyword.
 */
package cc.prinoza.starcrowd.common.network;

import com.baidu.homework.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.network.NetworkHelper;

import util.StringUtil;

// url: /melvaza/character/namesug
public class SoulTalkSceneSugmn implements Serializable {
	public List<ListItem> list = new ArrayList<>();
	public long total = 0;
	public String sid = "";

	public static class Input extends InputBase {
		private Input(String keywords) {
			__aClass = SoulTalkSceneSugmn.class;
			__url = "/melvaza/character/namesug";
			__pid = "api";
			__method = 1;

			this.keywords = keywords;
		}

		public String keywords;

		@Override
		public Map<String, Object> getParams() {
			Map<String, Object> map = new HashMap<>();
			map.put("keywords", keywords);
			return map;
		}

		public static Input buildInput(String keywords) {
			return new Input(keywords);
		}

		@Override
		public String toString() {
			StringBuilder builder = new StringBuilder();
			builder.append(NetworkHelper.encryptString(__pid));
			builder.append("/melvaza/character/namesug").append("?");
			// Encoding applies only to this query form; getParams sends keywords as given, so the
			// two views differ when the text contains characters such as spaces or &.
			builder.append("&").append("keywords").append("=").append(StringUtil.urlEncode(keywords));
			return builder.toString();
		}
	}

	public static class ListItem implements Serializable {
		public String name = "";
	}
}
