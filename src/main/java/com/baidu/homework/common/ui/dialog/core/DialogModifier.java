package com.baidu.homework.common.ui.dialog.core;

import android.view.View;

/**
 * Desc: 弹窗样式修改器：弹窗显示前拿到弹窗框架视图，调整边距、背景等
 */
public abstract class DialogModifier {

    /** Called once before the dialog shows; contentView is the frame root (ids parentPanel, ct, contentPanel, ...). */
    protected abstract void modifyContentView(AlertController controller, View contentView);

    void apply(AlertController controller, View contentView) {
        modifyContentView(controller, contentView);
    }
}
