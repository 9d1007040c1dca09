// Stand-in for a Chartboost SDK internal type, known here by its minified name: the view protocol of an impression
// (used as a type only).
package com.chartboost.sdk.impl;

public interface y2_2 {
}
