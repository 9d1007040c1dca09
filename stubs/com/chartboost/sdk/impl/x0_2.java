// Stand-in for a Chartboost SDK internal type, known here by its minified name: the source of the
// SDK configuration fields of an ad request body.
package com.chartboost.sdk.impl;

import org.json.JSONObject;

public interface x0_2 {
    JSONObject j();
}
