/*
 * Binds one chat item for a given view type and receives Kotlin function callbacks for clicks,
 * long presses, message actions and refresh mode, each called with the item and integer or view
 * arguments.
 */
package cc.prinoza.starcrowd.ui.chat.content;

import android.view.View;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import kotlin.Unit;

public interface ContentItemHandler {


    void bindItem(ChatItem item, int viewType, Function3<? super ChatItem, ? super Integer, ? super Integer, Unit> onItemClick,
                  Function4<? super ChatItem, ? super Integer, ? super Integer, ? super Boolean, Unit> onLongPressListener,
                  Function4<? super ChatItem, ? super View, ? super Integer, ? super Integer, Unit> setMessageActionListener,
                  Function3<? super ChatItem, ? super Integer, ? super Integer, Unit> onRefreshModeListener);
}
