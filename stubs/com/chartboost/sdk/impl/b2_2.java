// Stand-in for a Chartboost SDK internal type, known here by its minified name: the source of the
// identity fields of an ad request body.
package com.chartboost.sdk.impl;

import app.ads.support.IdentityBodyFields;

public interface b2_2 {
    IdentityBodyFields o();
}
