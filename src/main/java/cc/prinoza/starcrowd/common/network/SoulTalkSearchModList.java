/*
 * Holds a list of mods, each with its name, id, chat count, and the name and id of its creator;
 * the list starts empty.
 */
package cc.prinoza.starcrowd.common.network;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SoulTalkSearchModList implements Serializable {
	public List<ListItem> list = new ArrayList<>();

	public static class ListItem implements Serializable {
		public long chatCnt = 0;
		public String createUserName = "";
		public long createUserId = 0;
		public String modName = "";
		public long modId = 0;
	}
}
