package com.dradenor.router;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Desc: 路由服务接口的基类，服务实现由 ARouter 按路径查找并 init(Context)
 */
public interface IServiceProvider extends IProvider {
}
