// Stand-in for a Unity SCAR adapter internal type, known here by its minified name: the listener of
// a banner ad load (used as a type only).
package com.unity3d.scar.adapter.common;

public interface f_2 {
}
