package math;

/**
 * 整数的上下限约束
 */
public class MathUtil {

    /** 不小于 min */
    public static int atLeast(int value, int min) {
        return Math.max(value, min);
    }

    /** 不大于 max */
    public static int atMost(int value, int max) {
        return Math.min(value, max);
    }

    /** value 不超过 max */
    public static int limit(int max, int value) {
        return Math.min(value, max);
    }
}
