/*
 * Requests speech audio for a text in a named voice from /melvaza/timbre/ttsbystream as a stream.
 * Input declares AudioStream as its __streamClass, and the outer class holds one AudioStream in
 * data, initialised empty.
 */
package cc.prinoza.starcrowd.common.network;

import cc.prinoza.starcrowd.common.network.common.StreamInput;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import app.network.NetworkHelper;

import util.StringUtil;

// url: /melvaza/timbre/ttsbystream
public class SoulTalkTimbreTTSByStream implements Serializable {
	public AudioStream data = new AudioStream();

	// 流式
	public static class Input extends StreamInput {
		/**
		 * In toString, text and voiceName are both URL-encoded, while language stays a plain int.
		 */
		private Input(String text, String voiceName, int language) {
			__aClass = String.class;
			__url = "/melvaza/timbre/ttsbystream";
			__pid = "api";
			__streamClass = AudioStream.class;
			__method = 1;

			this.text = text;
			this.voiceName = voiceName;
			this.language = language;
		}

		public String text;
		public String voiceName;
		public int language;

		@Override
		public Map<String, Object> getParams() {
			Map<String, Object> map = new HashMap<>();
			map.put("text", text);
			map.put("voiceName", voiceName);
			map.put("language", language);
			return map;
		}

		public static Input buildInput(String text, String voiceName, int language) {
			return new Input(text, voiceName, language);
		}

		@Override
		public String toString() {
			StringBuilder builder = new StringBuilder();
			builder.append(NetworkHelper.encryptString(__pid));
			builder.append("/melvaza/timbre/ttsbystream").append("?");
			builder.append("&").append("text").append("=").append(StringUtil.urlEncode(text));
			builder.append("&").append("voiceName").append("=").append(StringUtil.urlEncode(voiceName));
			builder.append("&").append("language").append("=").append(language);
			return builder.toString();
		}
	}

	/**
	 * Each piece can carry an audio URL, audioData as a string, a duration, and an isEnd value
	 * held as a long; all start empty or zero.
	 */
	public static class AudioStream implements Serializable {
		public String audioUrl = "";
		public int duration = 0;
		public String audioData = "";
		public long isEnd = 0;
	}
}
