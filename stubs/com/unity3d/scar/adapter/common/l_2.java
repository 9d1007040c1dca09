// Stand-in for a Unity SCAR adapter internal type, known here by its minified name: the status an
// adapter's initialisation reports (used as a type only).
package com.unity3d.scar.adapter.common;

public final class l_2 {
    private l_2() {
    }
}
