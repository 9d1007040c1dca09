// Stand-in for a Unity SCAR adapter internal type, known here by its minified name: the listener of
// a rewarded ad load (used as a type only).
package com.unity3d.scar.adapter.common;

public interface g_2 {
}
