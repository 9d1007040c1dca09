// Stand-in for a Chartboost SDK internal type, known here by its minified name: the click request of an impression
// (used as a type only).
package com.chartboost.sdk.impl;

public interface l0_2 {
}
