// Stand-in for a Chartboost SDK internal type, known here by its minified name: the ad unit of an impression
// (used as a type only).
package com.chartboost.sdk.impl;

public interface q1_2 {
}
