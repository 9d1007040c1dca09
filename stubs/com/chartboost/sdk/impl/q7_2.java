// Stand-in for a Chartboost SDK internal type, known here by its minified name: the intent resolver of the SDK
// (used as a type only).
package com.chartboost.sdk.impl;

public interface q7_2 {
}
