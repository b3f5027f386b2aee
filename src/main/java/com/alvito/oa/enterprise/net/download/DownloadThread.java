/*
 * Copies an OkHttp response body into a file on its own thread and reports each stage to an
 * optional listener. The listener gets onStart, then onContact with the length, then onProgress
 * each time the whole percent changes, and finally onFinish with the path once the copy loop ends,
 * or onError with a message. Setting the volatile exit flag from another thread stops the loop
 * before its next read. Both streams are closed in the finally block when they were opened.
 */
package com.alvito.oa.enterprise.net.download;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/**
 * @Describe 下载子线程类
 */
public class DownloadThread extends Thread {

    public static final String TAG = "==FileDownload==";
    private final File file;
    private final ResponseBody responseBody;
    private final DownloadListener downloadListener;
    /**
     * Starting at -1 means the first computed percent, even 0, differs and is reported.
     */
    private int lastProcess = -1; //上次下载的进度，仅在进度变化时回调，减少回调次数
    /**
     * The copy loop checks this on every pass, and volatile makes a write from another thread
     * visible. Once it is true the loop stops, and the code still flushes and calls onFinish.
     */
    public volatile boolean exit = false; //是否退出下载

    public DownloadThread(ResponseBody responseBody, File file, DownloadListener downloadListener) {
        this.file = file;
        this.responseBody = responseBody;
        this.downloadListener = downloadListener;
    }

    @Override
    public void run() {
        super.run();
        writeResponseBodyToDisk();
    }

    /**
     * 将下载的文件写入到磁盘
     */
    private void writeResponseBodyToDisk() {
        if (this.downloadListener != null) {
            this.downloadListener.onStart();
        }

        InputStream inputStream = null;
        OutputStream outputStream = null;

        try {
            if (responseBody != null && file != null) {

                // Removes any earlier file so the FileOutputStream starts writing into an empty
                // file.
                if (file.exists()) {
                    file.delete();
                }


                Log.i(TAG, "start");
                byte[] fileReader = new byte[4096];

                // OkHttp returns -1 here when the length is unknown; onContact receives the value
                // as is.
                long fileSize = responseBody.contentLength();
                long fileSizeDownloaded = 0;

                inputStream = responseBody.byteStream();
                outputStream = new FileOutputStream(file);

                if (this.downloadListener != null) {
                    this.downloadListener.onContact(fileSize);
                }

                while (!exit) {
                    // Blocks until data arrives and fills at most 4096 bytes; -1 marks the end of
                    // the stream.
                    int read = inputStream.read(fileReader);
                    if (read == -1) { //表示文件读写完成
                        break;
                    }
                    outputStream.write(fileReader, 0, read);

                    fileSizeDownloaded += read;

                    //处理当服务器没有返回contentLength时的进度
                    if (fileSize == 0) {
                        // Replacing zero with -1 keeps the division below from dividing by zero.
                        fileSize = -1;
                    }

                    // The multiply is done in long so it cannot overflow int: 2,048 of 8,192 bytes
                    // gives 204,800 / 8,192 = 25. With a length of -1, 4,096 bytes gives -409,600,
                    // which the next line clamps to 0. Progress therefore stays at 0 when no
                    // length is known.
                    int process = (int) (100L * fileSizeDownloaded / fileSize);
                    process = Math.max(process, 0);

                    //仅当进度发生变化时回调
                    if (lastProcess != process) {
                        lastProcess = process;
                        if (this.downloadListener != null) {
                            this.downloadListener.onProgress(process);
                        }
                    }
                    Log.i(TAG, "process : " + process + " >>> " + fileSizeDownloaded + " of " + fileSize);

                }
                outputStream.flush();

                Log.i(TAG, "success");

                if (this.downloadListener != null) {
                    this.downloadListener.onFinish(this.file.getPath());
                }
            } else {
                if (this.downloadListener != null) {
                    this.downloadListener.onError("response boy or download file is null");
                }
            }
        } catch (IOException e) {
            if (this.downloadListener != null) {
                // Concatenating with "" turns a null message into the text "null", so the listener
                // never gets a null reference.
                this.downloadListener.onError("" + e.getMessage());
            }
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                if (this.downloadListener != null) {
                    // A failure while closing is reported as a further onError, which can come
                    // after onFinish has already fired.
                    this.downloadListener.onError("" + e.getMessage());
                }
            }
        }
    }

}
