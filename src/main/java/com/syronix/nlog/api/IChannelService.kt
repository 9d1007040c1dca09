package com.syronix.nlog.api

import com.dradenor.router.IServiceProvider

/**
 * 渠道接口
 */
interface IChannelService : IServiceProvider {
    /** 渠道名称 */
    fun getChannelName(): String
}
