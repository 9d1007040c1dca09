/*
 * Models a page of scene entries returned by three listing requests: by category, by name search,
 * and from the /melvaza/scene/reclist feed. Each nested input class sets SoulTalkSceneList as
 * __aClass, so all three share one reply shape of list, pageInfo, cacheTime, sid and keyWords. The
 * category input can fill sort and gender from ListDefaults.DEFAULTS. The other two carry only
 * paging values, plus the keyword string for search.
 */
package cc.prinoza.starcrowd.common.network;

import cc.prinoza.starcrowd.common.network.common.Picture;
import cc.prinoza.starcrowd.common.network.common.VipTag;

import com.baidu.homework.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.network.NetworkHelper;

import config.ListDefaults;

import util.StringUtil;

public class SoulTalkSceneList implements Serializable {
	public List<ListItem> list = new ArrayList<>();
	/**
	 * Unlike list, pageInfo has no initializer and stays null until a reply supplies it, so
	 * readers must check it for null.
	 */
	public PageInfo pageInfo;
	public long cacheTime = 0;
	public String sid = "";
	public String keyWords = "";

	// url: /melvaza/character/listbycategory
	public static class Input extends InputBase {
		/**
		 * The argument order here is page, pageSize, categoryId, which differs from the
		 * categoryId-first order of both buildInput overloads; the factories reorder the values
		 * when they call this constructor.
		 */
		private Input(long page, long pageSize, long categoryId, long sort, long gender) {
			__aClass = SoulTalkSceneList.class;
			__url = "/melvaza/character/listbycategory";
			__pid = "api";
			__method = 1;

			this.page = page;
			this.pageSize = pageSize;
			this.categoryId = categoryId;
			this.sort = sort;
			this.gender = gender;
		}

		public long page;
		public long pageSize;
		public long categoryId;
		public long sort;
		public long gender;

		/**
		 * Supplies sort and gender from ListDefaults.DEFAULTS. For example, buildInput(7, 1, 20)
		 * delegates to the five-argument form with categoryId 7, page 1, pageSize 20 and the two
		 * default values.
		 */
		public static Input buildInput(long categoryId, long page, long pageSize) {
			ListDefaults defaults = ListDefaults.DEFAULTS;
			return buildInput(categoryId, page, pageSize, defaults.defaultSort(), defaults.defaultGender());
		}

		public static Input buildInput(long categoryId, long page, long pageSize, long sort, long gender) {
			return new Input(page, pageSize, categoryId, sort, gender);
		}

		@Override
		public Map<String, Object> getParams() {
			Map<String, Object> map = new HashMap<>();
			map.put("page", page);
			map.put("pageSize", pageSize);
			map.put("categoryId", categoryId);
			map.put("sort", sort);
			map.put("gender", gender);
			return map;
		}

		@Override
		public String toString() {
			StringBuilder builder = new StringBuilder();
			builder.append(NetworkHelper.encryptString(__pid));
			builder.append("/melvaza/character/listbycategory").append("?");
			builder.append("&").append("page").append("=").append(page);
			builder.append("&").append("pageSize").append("=").append(pageSize);
			builder.append("&").append("categoryId").append("=").append(categoryId);
			builder.append("&").append("sort").append("=").append(sort);
			builder.append("&").append("gender").append("=").append(gender);
			return builder.toString();
		}
	}

	// url: /melvaza/character/namesearch
	public static class SearchInput extends InputBase {
		/**
		 * Built only through buildInput. It takes paging values like the category input, but no
		 * defaults are filled in for it.
		 */
		private SearchInput(String keyWords, long page, long pageSize) {
			__aClass = SoulTalkSceneList.class;
			__url = "/melvaza/character/namesearch";
			__pid = "api";
			__method = 1;

			this.keyWords = keyWords;
			this.page = page;
			this.pageSize = pageSize;
		}

		public String keyWords;
		public long page;
		public long pageSize;

		@Override
		public Map<String, Object> getParams() {
			Map<String, Object> map = new HashMap<>();
			map.put("keyWords", keyWords);
			map.put("page", page);
			map.put("pageSize", pageSize);
			return map;
		}

		public static SearchInput buildInput(String keyWords, long page, long pageSize) {
			return new SearchInput(keyWords, page, pageSize);
		}

		@Override
		public String toString() {
			StringBuilder builder = new StringBuilder();
			builder.append(NetworkHelper.encryptString(__pid));
			builder.append("/melvaza/character/namesearch").append("?");
			// keyWords is URL-encoded here so that a search such as a&b stays one parameter value,
			// whereas getParams passes the raw string.
			builder.append("&").append("keyWords").append("=").append(StringUtil.urlEncode(keyWords));
			builder.append("&").append("page").append("=").append(page);
			builder.append("&").append("pageSize").append("=").append(pageSize);
			return builder.toString();
		}
	}

	// url: /melvaza/scene/reclist
	public static class ForYouInput extends InputBase {
		/**
		 * The recommendation feed takes no category, sort or gender, only paging values.
		 */
		private ForYouInput(long page, long pageSize) {
			__aClass = SoulTalkSceneList.class;
			__url = "/melvaza/scene/reclist";
			__pid = "api";
			__method = 1;

			this.page = page;
			this.pageSize = pageSize;
		}

		public long page;
		public long pageSize;

		@Override
		public Map<String, Object> getParams() {
			Map<String, Object> map = new HashMap<>();
			map.put("page", page);
			map.put("pageSize", pageSize);
			return map;
		}

		public static ForYouInput buildInput(long page, long pageSize) {
			return new ForYouInput(page, pageSize);
		}

		@Override
		public String toString() {
			StringBuilder builder = new StringBuilder();
			builder.append(NetworkHelper.encryptString(__pid));
			builder.append("/melvaza/scene/reclist").append("?");
			builder.append("&").append("page").append("=").append(page);
			builder.append("&").append("pageSize").append("=").append(pageSize);
			return builder.toString();
		}
	}

	/**
	 * These fields have no initializers, so they read 0 until a reply fills them.
	 */
	public static class PageInfo implements Serializable {
		public long page;
		public long pageSize;
		public long totalRows;
	}

	/**
	 * Fields without initializers stay null (objects) or zero (numbers) when a reply omits them.
	 * By contrast, sceneQueue, labels, templateIconUrl, sceneTags and prologue start empty, so
	 * only those can be read without a null check.
	 */
	public static class ListItem implements Serializable {
		public ArrayList<Picture> avatarFrame;
		public String backgroundImgUrl;
		public String brief;
		public String chatBackgroundImgUrl;
		public int chatbotAvatarType;
		public String chatbotAvatarUrl;
		public long createUid;
		public String createUser;
		public int createUserVipType = 0;
		public int existChat = 0;
		public ArrayList<VipTag> createUserVipTag;
		public long exposuretMilli;
		public long mediaType;
		public String name;
		public int nameStyle = 0;
		public int pos;
		public long rank;
		public long recentChatCnt;
		public long recentUserCnt;
		public long sceneId;
		public String sceneQueue = "";
		public List<Label> labels = new ArrayList<>();
		public long templateId = 0;
		public String templateIconUrl = "";
		public String thumbnailImgUrl;
		public List<SceneTag> sceneTags = new ArrayList<>();
		public long totalChatCnt;
		public long totalHotness = 0;
		public long totalUserCnt;
		public long type;
		public String prologue = "";
	}

	public static class SceneTag implements Serializable {
		public String Sort;
		public String icon;
		public String tagId;
		public String tagName;
	}

	/**
	 * labelId is kept as a string, not as a number like sceneId.
	 */
	public static class Label implements Serializable {
		public String labelId;
		public String labelName;
	}
}
