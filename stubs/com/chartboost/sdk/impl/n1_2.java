// Stand-in for a Chartboost SDK internal type, known here by its minified name: the completion request of an impression
// (used as a type only).
package com.chartboost.sdk.impl;

public interface n1_2 {
}
