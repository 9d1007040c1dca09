package storage

/**
 * One key/value row of CacheDatabase2.
 */
data class CacheRecord(val key: String, val value: String?)
