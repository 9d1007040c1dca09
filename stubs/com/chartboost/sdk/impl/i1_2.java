// Stand-in for a Chartboost SDK internal type, known here by its minified name: the traits of an ad type
// (used as a type only).
package com.chartboost.sdk.impl;

public interface i1_2 {
}
