/*
 * Single no-argument hook that is called when a chat event happens.
 */
package cc.prinoza.starcrowd.ui.chat;

public interface ChatCallback {
     void onChatEvent();

}
