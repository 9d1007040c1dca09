// Stand-in for a Chartboost SDK internal type, known here by its minified name: the source of the
// privacy entries (one per standard) of an ad request body.
package com.chartboost.sdk.impl;

import org.json.JSONArray;

public interface f0_2 {
    JSONArray j();
}
