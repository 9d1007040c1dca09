package cc.prinoza.starcrowd.base;

/**
 * The settings the statistics sink starts with (stats.DebugLog.init); the defaults serve.
 */
public class StatisticConfig {
}
