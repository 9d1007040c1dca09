/*
 * Holds a raw mode number and maps it on read: 0 gives 1, 1 gives 2, 3 and 4 give themselves, and
 * 2 or any other value gives 1.
 */
package cc.prinoza.starcrowd.utils;

public final class ModeHolder {
    private static int mode;

    public static final int getMode() {
        int result = 1;
        switch(mode) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
            default:
                break;
            case 3:
                result = 3;
                break;
            case 4:
                result = 4;
        }

        return result;
    }

    public static final void setMode(int value) {
        mode = value;
    }
}
