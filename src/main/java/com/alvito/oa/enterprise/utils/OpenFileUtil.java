/*
 * Opens a local file in another app. Each openFile overload builds an ACTION_VIEW intent with a
 * URI and a MIME type taken from the file extension by getMimeTypeFromFile. It shows a chooser
 * when some activity can handle the intent and a toast otherwise.
 */
package com.alvito.oa.enterprise.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;

/**
 * Description:打开文件工具类
 */
public class OpenFileUtil {

    public static void openFile(Context context, File f) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            // The authority is the package name plus ".FileProvider" and must match the authority
            // declared for the provider, otherwise getUriForFile throws.
            uri = FileProvider.getUriForFile(context, PackageUtils.getPackageName(context) + ".FileProvider", f);
            intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(f);
        }

        MyLog.e(uri.getPath());
        // NEW_TASK is needed because the context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        String mimeTypeFromFile = getMimeTypeFromFile(f);
        // With no known MIME type only the data is set, and resolution then depends on the URI
        // alone.
        if (!TextUtils.isEmpty(mimeTypeFromFile)) {
            intent.setDataAndType(uri, mimeTypeFromFile);
        } else {
            intent.setData(uri);
        }

        PackageManager pm = context.getPackageManager();
        // Checking resolution first avoids the ActivityNotFoundException that startActivity would
        // raise when no app matches.
        ComponentName componentName = intent.resolveActivity(pm);
        if (componentName != null) {
            context.startActivity(Intent.createChooser(intent, "请选择打开文件方式"));
        } else {
            Toast toast = Toast.makeText(context, null, Toast.LENGTH_SHORT);
            toast.setText("抱歉，未能找到打开文件的软件");
            toast.show();
        }
    }

    /**
     * For callers that already hold a URI. The file is used only to find the MIME type, and the
     * read grant covers the given URI.
     */
    public static void openFile(Context context, File f, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        MyLog.e(uri.getPath());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        String mimeTypeFromFile = getMimeTypeFromFile(f);
        if (!TextUtils.isEmpty(mimeTypeFromFile)) {
            intent.setDataAndType(uri, mimeTypeFromFile);
        } else {
            intent.setData(uri);
        }

        PackageManager pm = context.getPackageManager();
        ComponentName componentName = intent.resolveActivity(pm);
        if (componentName != null) {
            context.startActivity(Intent.createChooser(intent, "请选择打开文件方式"));
        } else {
            Toast toast = Toast.makeText(context, null, Toast.LENGTH_SHORT);
            toast.setText("抱歉，未能找到打开文件的软件");
            toast.show();
        }
    }


    /**
     * Returns null when the name has no usable extension or MyMimeMap has no entry for it.
     */
    public static String getMimeTypeFromFile(File file) {
        String type = null;
        String fName = file.getName();

        int dotIndex = fName.lastIndexOf(".");
        // A dot at position 0, as in ".nomedia", does not count as an extension.
        if (dotIndex > 0) {
            // The key keeps the dot and is lowercased, so "Doc.PDF" is looked up as ".pdf".
            String end = fName.substring(dotIndex, fName.length()).toLowerCase(Locale.getDefault());
            HashMap<String, String> map = MyMimeMap.getMimeMap();
            if (!TextUtils.isEmpty(end) && map.keySet().contains(end)) {
                type = map.get(end);
            }
        }
        return type;
    }
}
