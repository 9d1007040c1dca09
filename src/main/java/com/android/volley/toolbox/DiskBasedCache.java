/*
 * Keeps a Volley cache with one file per key. The file holds the etag, four times, the headers and
 * then the body, in that order. put writes each entry and get reads one back, so the field order
 * of the two methods must match exactly. A file that fails to read or write is deleted, and get
 * then treats the key as absent. All public methods synchronize on the instance, and invalidate
 * can safely call get and put while holding that lock.
 */
package com.android.volley.toolbox;

import com.android.volley.Cache;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Cache of one file per key under a root directory: the entry's times, etag, headers and body.
 */
public class DiskBasedCache implements Cache {

    private final File mRootDirectory;

    /**
     * The folder is created lazily, by initialize or by the first put.
     */
    public DiskBasedCache(File rootDirectory) {
        mRootDirectory = rootDirectory;
    }

    @Override
    public synchronized void initialize() {
        if (!mRootDirectory.exists()) {
            mRootDirectory.mkdirs();
        }
    }

    @Override
    public synchronized Entry get(String key) {
        // A missing file means a cache miss, and the method returns null without throwing.
        File file = getFileForKey(key);
        if (!file.exists()) {
            return null;
        }
        // Reads fields in exactly the order put writes them. A short or corrupt file throws an
        // IOException, including EOFException.
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            Entry entry = new Entry();
            // A null etag was stored as an empty string, so it comes back as one.
            entry.etag = in.readUTF();
            entry.serverDate = in.readLong();
            entry.lastModified = in.readLong();
            entry.ttl = in.readLong();
            entry.softTtl = in.readLong();
            // headerCount and the body length come from the file, and readFully throws
            // EOFException if the body is shorter than its stated length.
            int headerCount = in.readInt();
            Map<String, String> headers = new HashMap<>();
            for (int i = 0; i < headerCount; i++) {
                headers.put(in.readUTF(), in.readUTF());
            }
            entry.responseHeaders = headers;
            entry.data = new byte[in.readInt()];
            in.readFully(entry.data);
            return entry;
        } catch (IOException e) {
            // Deletes the bad file so the next get is a clean miss instead of failing again.
            file.delete();
            return null;
        }
    }

    @Override
    public synchronized void put(String key, Entry entry) {
        // Makes sure the root folder exists before the file is opened for writing.
        initialize();
        File file = getFileForKey(key);
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            // writeUTF cannot take null, so a null etag is written as an empty string.
            out.writeUTF(entry.etag != null ? entry.etag : "");
            out.writeLong(entry.serverDate);
            out.writeLong(entry.lastModified);
            out.writeLong(entry.ttl);
            out.writeLong(entry.softTtl);
            // responseHeaders must not be null. Only IOException is caught here, so a null map
            // escapes as an exception.
            out.writeInt(entry.responseHeaders.size());
            for (Map.Entry<String, String> header : entry.responseHeaders.entrySet()) {
                // A null header name or value is stored as the text "null". A string over
                // writeUTF's 65535-byte limit throws UTFDataFormatException, which is an
                // IOException, so the file is deleted.
                out.writeUTF(String.valueOf(header.getKey()));
                out.writeUTF(String.valueOf(header.getValue()));
            }
            // A null body is stored as zero bytes, so get returns an empty array for it.
            byte[] data = entry.data != null ? entry.data : new byte[0];
            out.writeInt(data.length);
            out.write(data);
        } catch (IOException e) {
            // Deleting the partly written file keeps get from reading a truncated entry.
            file.delete();
        }
    }

    /**
     * Marks the entry as needing a refresh; fullExpire also makes it unusable.
     */
    public synchronized void invalidate(String key, boolean fullExpire) {
        // Rewrites the entry through get and put, which also keeps the lock for the whole
        // read-modify-write.
        Entry entry = get(key);
        if (entry != null) {
            // A soft TTL of 0 is already in the past, so the entry is out of date but can still be
            // used while a refresh runs.
            entry.softTtl = 0;
            if (fullExpire) {
                entry.ttl = 0;
            }
            put(key, entry);
        }
    }

    /**
     * Removes every entry.
     */
    public synchronized void a() {
        // Only files directly under the root are deleted. listFiles returns null if the folder is
        // missing or unreadable.
        File[] files = mRootDirectory.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    /**
     * Removes one entry.
     */
    public synchronized void l(String key) {
        // Removing a key that has no file does nothing.
        getFileForKey(key).delete();
    }

    private File getFileForKey(String key) {
        // The name joins the hash codes of the key's two halves. For "abcd" that is
        // "ab".hashCode() = 3105 followed by "cd".hashCode() = 3169, giving "31053169". A negative
        // hash code adds a minus sign to the name.
        int firstHalfLength = key.length() / 2;
        String name = String.valueOf(key.substring(0, firstHalfLength).hashCode())
                + String.valueOf(key.substring(firstHalfLength).hashCode());
        return new File(mRootDirectory, name);
    }
}
