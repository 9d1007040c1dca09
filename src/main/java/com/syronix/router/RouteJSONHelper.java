/*
 * Parses JSON text into route data: convert unwraps a response envelope into a RouteModel, and
 * convertConfig reads a map of string keys to Record values.
 */
package com.syronix.router;

import androidx.annotation.Nullable;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

import json.JsonUtils;

public class RouteJSONHelper {

    @Nullable
    public static RouteModel convert(String msg) {
        WrapperRouteModel wrapperRouteModel = (WrapperRouteModel) JsonUtils.fromJson(msg, new TypeToken<WrapperRouteModel>() {}.getType());
        // A null envelope or any nonzero errNo yields null rather than a partial model.
        if (wrapperRouteModel == null || wrapperRouteModel.errNo != 0) {
            return null;
        }
        return wrapperRouteModel.routeModel;
    }

    @Nullable
    public static Map<String, Record> convertConfig(String msg) {
        return (Map<String, Record>) JsonUtils.fromJson(msg, new TypeToken<Map<String, Record>>() {}.getType());
    }
}
