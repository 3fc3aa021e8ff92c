/*
 * Measures and empties the app's cache directories. getTotalCacheSize sums file lengths
 * recursively through getFolderSize and formats the byte count with getFormatSize. clearAllCache
 * walks the same directories through deleteDir. The external directory is included only while
 * external storage reports MEDIA_MOUNTED, and it can still be null, which both helpers treat as
 * empty.
 */
package app.toolkit.common.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存大小与清除: the app's internal cache dir and, when storage is mounted, its external one.
 */
public class CacheDataManager {

    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * Deletes what the directory holds; the directory itself stays, so the app can keep using it.
     */
    private static void deleteDir(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        // listFiles returns null for a directory that cannot be read, and that directory is then
        // left as it is.
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // A subdirectory's children are removed first because File.delete fails on a non-empty
            // directory. The delete result is not checked, so a file that cannot be deleted simply
            // stays.
            if (child.isDirectory()) {
                deleteDir(child);
            }
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        long size = 0;
        if (file == null) {
            return 0;
        }
        File[] files = file.listFiles();
        if (files == null) {
            return 0;
        }
        for (File f : files) {
            // Only regular file lengths count; a directory adds its contents, not a size of its
            // own.
            size += f.isDirectory() ? getFolderSize(f) : f.length();
        }
        return size;
    }

    /**
     * For example 0 gives "0KB", 1536 gives "1.50KB" and 3145728 gives "3.00MB".
     */
    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0KB";
        }
        double megaByte = kiloByte / 1024;
        // Values just under 1 MB round up within KB: 1048575 bytes is 1023.999 KB and prints as
        // 1024.00KB.
        if (megaByte < 1) {
            return new BigDecimal(kiloByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(megaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(gigaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
