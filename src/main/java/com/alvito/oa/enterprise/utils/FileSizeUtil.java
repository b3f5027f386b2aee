/*
 * Computes sizes of files, folders and picked Uris and turns byte counts into text. getSize sums a
 * folder tree recursively. The two path methods either convert to a chosen unit or pick the unit
 * automatically through FormetFileSize, which CleanDataUtils also uses.
 */
package com.alvito.oa.enterprise.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Description:文件大小工具
 */
public class FileSizeUtil {

    /**
     * 大小单位：1 B，2 KB，3 MB，4 GB
     */
    private static final int SIZETYPE_KB = 2;
    private static final int SIZETYPE_MB = 3;
    private static final int SIZETYPE_GB = 4;

    /**
     * 文件或文件夹大小，按指定单位（1 B，2 KB，3 MB，4 GB）换算，保留两位小数
     */
    public static double getFileOrFilesSize(String filePath, int sizeType) {
        long size = getSize(new File(filePath));
        double value;
        switch (sizeType) {
            case SIZETYPE_KB:
                value = size / 1024d;
                break;
            case SIZETYPE_MB:
                value = size / 1048576d;
                break;
            case SIZETYPE_GB:
                value = size / 1073741824d;
                break;
            // Any other unit value, including 1, returns plain bytes.
            default:
                value = size;
                break;
        }
        // Rounds to two decimals; for example, 1000 bytes in KB is 0.9765625, times 100 rounds to
        // 98, and 0.98 is returned.
        return Math.round(value * 100) / 100d;
    }

    /**
     * 文件或文件夹大小，自动选择单位，如 "1.50MB"
     */
    public static String getAutoFileOrFilesSize(String filePath) {
        return FormetFileSize(getSize(new File(filePath)));
    }

    /**
     * 字节数转为带单位的文字：B、KB、MB、GB
     */
    public static String FormetFileSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        // Each threshold is the size of the next unit; for example, 1572864 bytes is not under
        // 1048576 but is under 1073741824, so it prints 1.50MB.
        if (size < 1024) {
            return size + "B";
        } else if (size < 1048576) {
            return df.format(size / 1024d) + "KB";
        } else if (size < 1073741824) {
            return df.format(size / 1048576d) + "MB";
        }
        return df.format(size / 1073741824d) + "GB";
    }

    /**
     * 所选内容（file 或 content Uri）的字节数，取不到时为 0
     */
    public static long getUriLength(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new File(uri.getPath()).length();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.SIZE}, null, null, null)) {
            // Providers can report the size as null when unknown, which falls through to 0.
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getLong(0);
            }
        }
        return 0;
    }

    private static long getSize(File file) {
        // A missing path is not a directory and its length is 0, so missing paths count as 0.
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getSize(child);
            }
        }
        return size;
    }
}
