/*
 * Holds picture material for a scene: a default character and a default location, each with a
 * picture, plus lists of keyed character and location pictures. Every field starts as an empty
 * string or an empty list rather than null.
 */
package cc.prinoza.starcrowd.common.network;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SoulTalkScenePicsMaterial implements Serializable {
	public String defaultCharacter = "";
	public String defaultCharacterPic = "";
	public String defaultLocation = "";
	public String defaultLocationPic = "";
	public List<CharacterPicItem> characterPic = new ArrayList<>();
	public List<LocationPicItem> locationPic = new ArrayList<>();

	public static class LocationPicItem implements Serializable {
		public String key = "";
		public String url = "";
	}

	public static class CharacterPicItem implements Serializable {
		public String key = "";
		public String url = "";
	}
}
