package com.syronix.export;

import java.io.Serializable;

/**
 * Desc: 页面发起支付时传给宿主 PayProvider 的参数（字段由支付页与宿主约定）
 */
public class FePayBean implements Serializable {
}
