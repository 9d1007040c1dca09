/*
 * Volley Cache that forwards each call to whichever DiskBasedCache the AtomicReference currently
 * holds, so switchCache can swap the backing directory while other threads keep reading and
 * writing.
 */
package com.baidu.homework.common.net;

import com.android.volley.Cache;
import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

/**
 * @description: 代理一下缓存读取
 */
public class CacheProxy implements Cache {

    private AtomicReference<DiskBasedCache> mAtomicReference = new AtomicReference<DiskBasedCache>();

    public CacheProxy(File root) {
        super();
        // This first cache is left uninitialized, so initialize must run before it serves entries.
        mAtomicReference.set(new DiskBasedCache(root));
    }

    public void switchCache(File root){
        DiskBasedCache diskCache = new DiskBasedCache(root);
        // Initializing before publishing means other threads never see an unscanned cache; the old
        // one is just dropped.
        diskCache.initialize();
        mAtomicReference.set(diskCache);
    }

    public void clear() {
        mAtomicReference.get().a();
    }

    @Override
    public Entry get(String key) {
        return mAtomicReference.get().get(key);
    }

    @Override
    public void initialize() {
        mAtomicReference.get().initialize();
    }

    public void invalidate(String key, boolean fullExpire) {
        mAtomicReference.get().invalidate(key, fullExpire);
    }

    @Override
    public void put(String key, Entry entry) {
        mAtomicReference.get().put(key, entry);
    }

    public void remove(String key) {
        mAtomicReference.get().l(key);
    }
}
