/*
 * Sends a file category and file name to /melvaza/file/upload and holds the reply fields result,
 * url, pid and fileName. The nested Input is built through buildInput. It gives its two strings
 * unencoded through getParams and URL-encodes them only in its toString form.
 */
package cc.prinoza.starcrowd.common.network;

import com.baidu.homework.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import app.network.NetworkHelper;

import util.StringUtil;

// url: /melvaza/file/upload
public class SoulTalkResourceUpload implements Serializable {
	public long result = 0;
	public String url = "";
	public String pid = "";
	public String fileName = "";

	public static class Input extends InputBase {
		private Input(String fileCategory, String fileName) {
			__aClass = SoulTalkResourceUpload.class;
			__url = "/melvaza/file/upload";
			__pid = "api";
			__method = 1;

			this.fileCategory = fileCategory;
			this.fileName = fileName;
		}

		public String fileCategory;
		public String fileName;

		@Override
		public Map<String, Object> getParams() {
			Map<String, Object> map = new HashMap<>();
			map.put("fileCategory", fileCategory);
			map.put("fileName", fileName);
			return map;
		}

		public static Input buildInput(String fileCategory, String fileName) {
			return new Input(fileCategory, fileName);
		}

		@Override
		public String toString() {
			StringBuilder builder = new StringBuilder();
			builder.append(NetworkHelper.encryptString(__pid));
			builder.append("/melvaza/file/upload").append("?");
			// Strings go through StringUtil.urlEncode here so that characters such as spaces or &
			// in a file name cannot split the query; getParams keeps the raw values.
			builder.append("&").append("fileCategory").append("=")
					.append(StringUtil.urlEncode(fileCategory));
			builder.append("&").append("fileName").append("=")
					.append(StringUtil.urlEncode(fileName));
			return builder.toString();
		}
	}
}
