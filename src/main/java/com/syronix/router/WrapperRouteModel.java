package com.syronix.router;

import com.google.gson.annotations.SerializedName;

/**
 * The server's answer to the module-list request: an error number and the router.
 */
public class WrapperRouteModel {
    @SerializedName(Constants.ROUTE_ERR_NO)
    public int errNo;
    @SerializedName(Constants.ROUTE_MODULE_DATA)
    public RouteModel routeModel;
}
