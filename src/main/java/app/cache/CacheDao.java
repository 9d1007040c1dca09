/*
 * Data-access contract for cached entries: batch insert and delete, lookup by a timestamp cutoff,
 * delete by url and read all.
 */
package app.cache;

import java.util.List;

public interface CacheDao {
    void insert(List<CacheEntry> entries);

    void delete(List<CacheEntry> entries);

    List<CacheEntry> getOlderThan(long timestamp);

    void deleteByUrl(String url);

    List<CacheEntry> getAll();
}
