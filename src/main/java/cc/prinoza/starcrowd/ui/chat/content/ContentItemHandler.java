package cc.prinoza.starcrowd.ui.chat.content;

import android.view.View;

import functions.ItemEventListener;
import functions.ThreeArgFunction;

import kotlin.Unit;

public interface ContentItemHandler {


    /**
     * Binds one item for the given view type; each of the four listeners receives the item as its
     * first argument.
     */
    void bindItem(ChatItem item, int viewType, ThreeArgFunction<? super ChatItem, ? super Integer, ? super Integer, Unit> onItemClick,
                  ItemEventListener<? super ChatItem, ? super Integer, ? super Integer, ? super Boolean, Unit> onLongPressListener,
                  ItemEventListener<? super ChatItem, ? super View, ? super Integer, ? super Integer, Unit> setMessageActionListener,
                  ThreeArgFunction<? super ChatItem, ? super Integer, ? super Integer, Unit> onRefreshModeListener);
}
