/*
 * Holds a user's counters for scenes, mods, follows, unread notifications and gallery items, each
 * a long starting at zero.
 */
package cc.prinoza.starcrowd.common.network;

import java.io.Serializable;

public class SoulTalkUserStatistics implements Serializable {
	public long sceneCnt = 0;
	public long modCnt = 0;
	public long followingCnt = 0;
	public long notifyRedDot = 0;
	public long notifyNoReadCnt = 0;
	public long galleryCnt = 0;
	public long galleryEventsCnt = 0;
	public long galleryCreationsCnt = 0;
}
