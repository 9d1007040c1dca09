/*
 * Declares a serializable reply type that carries no fields at all.
 */
package cc.prinoza.starcrowd.common.network;

import java.io.Serializable;

public class SoulTalkSetChatUserConfig implements Serializable {
}
