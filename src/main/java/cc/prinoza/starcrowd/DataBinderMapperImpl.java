/*
 * Resolves data-binding classes for two layouts. getDataBinder turns a layout id into a local case
 * number through layoutIds, checks that the root view's tag equals the expected layout string, and
 * builds the matching binding. getLayoutId maps those tag strings back to layout ids, and
 * collectDependencies adds the base-adapters library mapper.
 */
package cc.prinoza.starcrowd;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.SoulTalkChatPageBinding;
import app.ui.binding.SoulTalkHomeChatBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are layout ids and values are case numbers starting at 1; SparseIntArray.get returns 0
   * for a missing key, which both lookups treat as an unknown layout.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(2131558765, 1);
    layoutIds.put(2131559090, 2);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must match exactly; a known layout with any other tag throws instead of
          // returning null.
          if ("layout/fragment_soul_talk_home_chat_page_0".equals(tag)) {
            return new SoulTalkHomeChatBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_soul_talk_home_chat_page is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/view_home_chat_footer_input_0".equals(tag)) {
            return new SoulTalkChatPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_home_chat_footer_input is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // No layout here is built from several root views, so every path ends in null, after the same
    // missing-tag check as the single-view overload.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/fragment_soul_talk_home_chat_page_0".equals(tag)) {
      return 2131558765;
    }
    if ("layout/view_home_chat_footer_input_0".equals(tag)) {
      return 2131559090;
    }
    // Unknown tags give 0, the same value layoutIds yields for a miss.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The layouts declare no variables, so BR holds only _all.
    return localId == 0 ? "_all" : null;
  }
}
