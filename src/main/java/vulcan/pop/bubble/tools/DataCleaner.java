/*
 * checkCacheSize sums the cache folder recursively through sizeOf, logs the total and, above the
 * limit, removes every child through delete. The cache folder itself is kept. getInstance creates
 * the one instance lazily under the class lock.
 */
package vulcan.pop.bubble.tools;

import com.nortarix.global_module.Logger;

import java.io.File;

import vulcan.pop.bubble.main.BubbleShooterOriginal;

/**
 * Keeps the app's cache folder small: once it holds more than MAX_CACHE_SIZE_BYTES, everything in
 * it is deleted.
 */
public class DataCleaner {
    private static final String TAG = "data_cleaner";
    /**
     * 10 × 1024 × 1024 = 10,485,760 bytes. The comparison below is strict, so a cache of exactly
     * that size is kept.
     */
    public static final long MAX_CACHE_SIZE_BYTES = 10L * 1024 * 1024;
    private static DataCleaner sInstance;

    public static synchronized DataCleaner getInstance() {
        if (sInstance == null) {
            sInstance = new DataCleaner();
        }
        return sInstance;
    }

    public void checkCacheSize() {
        File cacheDir = BubbleShooterOriginal._activity.getCacheDir();
        long size = sizeOf(cacheDir);
        Logger.logmsg(TAG, "Cache size is [%d] bytes", size);
        if (size > MAX_CACHE_SIZE_BYTES) {
            File[] children = cacheDir.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
            Logger.logmsg(TAG, "Cache was over [%d] bytes and is now emptied", MAX_CACHE_SIZE_BYTES);
        }
    }

    private static long sizeOf(File file) {
        File[] children = file.listFiles();
        // listFiles gives null for a plain file, so that case counts the file's own length. An
        // unreadable folder also lands here.
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        // Children go first because a folder is only deleted when it is empty. A failed delete is
        // not reported.
        file.delete();
    }
}
