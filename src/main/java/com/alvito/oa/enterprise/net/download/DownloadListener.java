/*
 * Callbacks a download reports through: start, total length, whole-percent progress, saved path or
 * error text.
 */
package com.alvito.oa.enterprise.net.download;

public interface DownloadListener {

    void onStart();
    // 进度最大为 100
    void onProgress(int progress);

    void onContact(long length);

    void onFinish(String path);

    void onError(String error);

}
