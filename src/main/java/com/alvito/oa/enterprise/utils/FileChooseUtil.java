/*
 * Turns a Uri from a system picker into a readable local file path. File Uris give their path, and
 * content Uris first try the media store's data column; failing that, the content is copied into
 * the cache directory. queryColumn does the single-column lookups and returns null when the
 * provider lacks the column or the row.
 */
package com.alvito.oa.enterprise.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Description:把系统选择器返回的 Uri 转为本地文件路径
 */
public class FileChooseUtil {

    private final Context context;

    private FileChooseUtil(Context context) {
        this.context = context;
    }

    public static FileChooseUtil getInstance(Context context) {
        return new FileChooseUtil(context);
    }

    /**
     * file Uri 直接取路径；content Uri 先取媒体库中的路径，取不到时复制到缓存目录（保留原文件名）再返回该路径
     */
    public String getChooseFileResultPath(Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = queryColumn(uri, MediaStore.MediaColumns.DATA);
        if (path != null && new File(path).exists()) {
            return path;
        }
        String name = queryColumn(uri, OpenableColumns.DISPLAY_NAME);
        if (name != null) {
            // Keeps only the last segment of the name the provider supplies, so a name like
            // a/../b.pdf becomes b.pdf and the copy is written directly in the cache directory.
            name = new File(name).getName();
            // Empty, . and .. are not usable file names, so they fall back to a timestamp name.
            if (name.isEmpty() || ".".equals(name) || "..".equals(name)) {
                name = null;
            }
        }
        // A file of the same name that already exists in the cache is overwritten.
        File file = new File(context.getCacheDir(), name != null ? name : String.valueOf(System.currentTimeMillis()));
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            MyLog.e("FileChooseUtil", e.toString());
            // Removes a partial copy before returning null.
            file.delete();
            return null;
        }
        return file.getAbsolutePath();
    }

    private String queryColumn(Uri uri, String column) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (IllegalArgumentException e) {
            // 该 Uri 不提供此列
        }
        return null;
    }
}
