/*
 * Downloads an image over HTTP into a Bitmap in one blocking call. Connect and read timeouts are
 * ten seconds each, and the connection is closed whether decoding succeeds or not.
 */
package com.alvito.oa.enterprise.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Description:Bitmap 工具
 */
public class BitMapUtil {

    /**
     * 下载图片（阻塞，需在子线程调用），无法解码时抛出 IOException
     */
    public static Bitmap getBitMapByUrl(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try (InputStream in = connection.getInputStream()) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("无法解析图片：" + url);
            }
            return bitmap;
        } finally {
            // Runs after the stream is closed, and also when the request or decoding throws.
            connection.disconnect();
        }
    }
}
