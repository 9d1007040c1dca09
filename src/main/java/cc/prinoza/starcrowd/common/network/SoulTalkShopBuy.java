/*
 * Sends a goods id to /speakvip/shop/buy, a path outside the /melvaza prefix used by the
 * neighbouring requests. The reply carries one Shop describing the item.
 */
package cc.prinoza.starcrowd.common.network;

import com.baidu.homework.common.net.model.v1.common.InputBase;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import app.network.NetworkHelper;

// url: /speakvip/shop/buy
public class SoulTalkShopBuy implements Serializable {
	/**
	 * Unlike most reply fields here, shop starts as null, so code that reads it before a reply
	 * arrives must check for null.
	 */
	public Shop shop = null;

	public static class Input extends InputBase {
		private Input(long goodsID) {
			__aClass = SoulTalkShopBuy.class;
			__url = "/speakvip/shop/buy";
			__pid = "api";
			__method = 1;

			this.goodsID = goodsID;
		}

		public long goodsID;

		@Override
		public Map<String, Object> getParams() {
			Map<String, Object> map = new HashMap<>();
			map.put("goodsID", goodsID);
			return map;
		}

		public static Input buildInput(long goodsID) {
			return new Input(goodsID);
		}

		@Override
		public String toString() {
			StringBuilder builder = new StringBuilder();
			builder.append(NetworkHelper.encryptString(__pid));
			builder.append("/speakvip/shop/buy").append("?");
			builder.append("&").append("goodsID").append("=").append(goodsID);
			return builder.toString();
		}
	}

	public static class Shop implements Serializable {
		public long buyType = 0;
		public String icon = "";
		public String img = "";
		/**
		 * isBuy is a string, not a number or a boolean, and it defaults to empty.
		 */
		public String isBuy = "";
		public long lock = 0;
		public String name = "";
		public long price = 0;
		public long goodsID = 0;
	}
}
