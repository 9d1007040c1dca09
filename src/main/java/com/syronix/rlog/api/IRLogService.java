/*
 * Service contract that accepts BaseEvent records for logging, exposed as a router service
 * provider.
 */
package com.syronix.rlog.api;

import com.syronix.rlog.logger.BaseEvent;
import com.dradenor.router.IServiceProvider;

public interface IRLogService extends IServiceProvider {

    void log(BaseEvent event);

}
