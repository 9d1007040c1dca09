/*
 * Enumerates OS variants by device vendor, plus OTHER.
 */
package cc.prinoza.starcrowd.utils;

public enum OsTypeUtil$OsType {
    OTHER,
    MIUI,
    EMUI,
    OPPO,
    VIVO,
    SAMSUNG,
    LENOVO,
    MEIZU,
}
