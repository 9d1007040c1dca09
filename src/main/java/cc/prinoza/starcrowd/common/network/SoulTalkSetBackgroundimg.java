/*
 * Declares a serializable reply type with no fields to read.
 */
package cc.prinoza.starcrowd.common.network;

import java.io.Serializable;

public class SoulTalkSetBackgroundimg implements Serializable {
}
