/*
 * Router-registered IRLogService at path /rlog/rlogService. init does nothing, and log hands each
 * event straight to RLogSender.send.
 */
package com.syronix.rlog.logger;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syronix.rlog.api.IRLogService;

@Route(path = "/rlog/rlogService")
public class RLogServiceImpl implements IRLogService {

    @Override
    public void init(Context context) {
    }

    @Override
    public void log(BaseEvent event) {
        RLogSender.send(event);
    }
}
