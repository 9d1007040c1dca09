/*
 * Sends text with a source and target language to /melvaza/tools/translate and returns the
 * translated string in text. Languages travel as int codes. The text field in Input shares its
 * name with the reply's text field, but the two belong to different classes.
 */
package cc.prinoza.starcrowd.common.network;

import com.baidu.homework.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import app.network.NetworkHelper;

import util.StringUtil;

// url: /melvaza/tools/translate
public class SoulTalkTextTranslate implements Serializable {
	public String text = "";

	public static class Input extends InputBase {
		private Input(int fromLanguage, int toLanguage, String text) {
			__aClass = SoulTalkTextTranslate.class;
			__url = "/melvaza/tools/translate";
			__pid = "api";
			__method = 1;

			this.fromLanguage = fromLanguage;
			this.toLanguage = toLanguage;
			this.text = text;
		}

		public int fromLanguage;
		public int toLanguage;
		public String text;

		@Override
		public Map<String, Object> getParams() {
			Map<String, Object> map = new HashMap<>();
			map.put("fromLanguage", fromLanguage);
			map.put("toLanguage", toLanguage);
			map.put("text", text);
			return map;
		}

		public static Input buildInput(int fromLanguage, int toLanguage, String text) {
			return new Input(fromLanguage, toLanguage, text);
		}

		@Override
		public String toString() {
			StringBuilder builder = new StringBuilder();
			builder.append(NetworkHelper.encryptString(__pid));
			builder.append("/melvaza/tools/translate").append("?");
			builder.append("&").append("fromLanguage").append("=").append(fromLanguage);
			builder.append("&").append("toLanguage").append("=").append(toLanguage);
			// Only the free-form text needs URL-encoding. For fromLanguage 1, toLanguage 2 and
			// some text, the query ends with ?&fromLanguage=1&toLanguage=2&text= followed by the
			// encoded text.
			builder.append("&").append("text").append("=").append(StringUtil.urlEncode(text));
			return builder.toString();
		}
	}
}
