// Stand-in for a Unity SCAR adapter internal type, known here by its minified name: the listener told
// the outcome of initialising an adapter (used as a type only).
package com.unity3d.scar.adapter.common;

public interface c_2<T> {
}
