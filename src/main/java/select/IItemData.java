package select;

import java.util.List;

/**
 * Desc: 可选择列表中的一项（列表弹窗的数据）
 */
public interface IItemData {
    int getItemId();

    String getItemText();

    boolean getItemSelected();

    void setItemSelected(boolean selected);

    /** Child items, or null. */
    List<IItemData> getIItemData();
}
