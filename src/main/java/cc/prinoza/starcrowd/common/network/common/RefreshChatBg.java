/*
 * Empty final class with no members; it holds no data and cannot be subclassed.
 */
package cc.prinoza.starcrowd.common.network.common;

public final class RefreshChatBg {
}
