/*
 * Pages through entries from /melvaza/ugc/list. Input carries a page number and a page size; the
 * reply fills list with ListItem entries and pageInfo with the paging totals. Both list and
 * pageInfo start as empty objects rather than null, so they can be read before a reply fills them.
 */
package cc.prinoza.starcrowd.common.network;

import com.baidu.homework.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.network.NetworkHelper;

// url: /melvaza/ugc/list
public class SoulTalkRoleList implements Serializable {
	public List<ListItem> list = new ArrayList<>();
	public PageInfo pageInfo = new PageInfo();

	public static class Input extends InputBase {
		/**
		 * page and pageSize are ints here, while PageInfo holds them as longs. Neither is
		 * validated, so zero or negative values are sent unchanged.
		 */
		private Input(int page, int pageSize) {
			__aClass = SoulTalkRoleList.class;
			__url = "/melvaza/ugc/list";
			__pid = "api";
			__method = 1;

			this.page = page;
			this.pageSize = pageSize;
		}

		public int page;
		public int pageSize;

		@Override
		public Map<String, Object> getParams() {
			Map<String, Object> map = new HashMap<>();
			map.put("page", page);
			map.put("pageSize", pageSize);
			return map;
		}

		public static Input buildInput(int page, int pageSize) {
			return new Input(page, pageSize);
		}

		@Override
		public String toString() {
			StringBuilder builder = new StringBuilder();
			builder.append(NetworkHelper.encryptString(__pid));
			builder.append("/melvaza/ugc/list").append("?");
			builder.append("&").append("page").append("=").append(page);
			builder.append("&").append("pageSize").append("=").append(pageSize);
			return builder.toString();
		}
	}

	public static class ListItem implements Serializable {
		public String chatbotAvatarUrl = "";
		public String name = "";
		public long recentDayChatCnt = 0;
		public long recentMsgCnt = 0;
		public long robotId = 0;
		/**
		 * isPrivate is held as a long rather than a boolean.
		 */
		public long isPrivate = 0;
	}

	public static class PageInfo implements Serializable {
		public long page = 0;
		public long pageSize = 0;
		public long totalRows = 0;
	}
}
