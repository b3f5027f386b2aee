/*
 * Downloads one file, named by the intent extras "url", "fileName" and "type", into a ZCOADownload
 * folder on device storage, showing its progress and then offering to open it. initView picks the
 * folder and builds a name that does not clash with existing files, via changeFileName. It rejects
 * any name whose canonical path leaves that folder, asks for storage permissions, and then starts
 * a task from createDownloadTask. The task's listener fills in the size and progress bar and
 * switches the screen to its finished state through updateUI(true). The fields downloadFile,
 * fileName and downloadTask are shared by the restart button, cancelDownload and onDestroy, which
 * pauses the task and disposes the pending permission requests.
 */
package com.alvito.oa.enterprise.feature.download;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.donkingliang.imageselector.utils.UriUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.base.BaseActivity;
import com.alvito.oa.enterprise.databinding.ActivityFileDownloadBinding;
import com.alvito.oa.enterprise.utils.FileSizeUtil;
import com.alvito.oa.enterprise.utils.MMKVUtil;
import com.alvito.oa.enterprise.utils.MaterialDialogUtils;
import com.alvito.oa.enterprise.utils.MyLog;
import com.alvito.oa.enterprise.utils.OpenFileUtil;
import com.alvito.oa.enterprise.utils.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;

public class FileDownloadActivity extends BaseActivity<ActivityFileDownloadBinding> implements View.OnClickListener {

    /**
     * Starts as the "fileName" extra without an extension; after initView it holds the final name
     * with "." plus type and any "(n)" suffix, which updateUI displays and completed checks for
     * image extensions.
     */
    private String fileName;
    private String downloadUrl;
    private File downloadFile;
    /**
     * Set only when Environment.getExternalStorageDirectory() returns null; updateUI uses a
     * non-empty value to build the displayed location instead of the default text.
     */
    private String sdPath;
    private final String downloadDir = "ZCOADownload";
    /**
     * Null until storage permission is granted; replaced by a new task on each restart.
     */
    private BaseDownloadTask downloadTask;
    private final String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Holds the permission subscriptions so onDestroy can dispose any request still pending when
     * the screen closes.
     */
    private final CompositeDisposable mDisposable = new CompositeDisposable();
    private String type;

    @Override
    protected ActivityFileDownloadBinding getViewBinding(LayoutInflater inflater) {
        return ActivityFileDownloadBinding.inflate(inflater);
    }

    @Override
    protected void initView() {
        super.initView();
        downloadUrl = getIntent().getStringExtra("url");
        fileName = getIntent().getStringExtra("fileName");
        type = getIntent().getStringExtra("type");
        MyLog.e(fileName);
        MyLog.e(downloadUrl);
        if (TextUtils.isEmpty(downloadUrl) || TextUtils.isEmpty(fileName)) {
            ToastUtils.show("解析地址失败，无法下载文件");
            finish();
        }

        // The left toolbar view and the back key both go through cancelDownload, so a running
        // download always asks before leaving.
        mViewBinding.tbTitle.getLeftView().setOnClickListener(view -> {
            cancelDownload();
        });

        //重新下载
        mViewBinding.tbTitle.getRightView().setOnClickListener(view -> {
            MaterialDialog materialDialog = new MaterialDialog.Builder(this)
                    .title("提示")
                    .content("是否删除原有文件，重新下载？")
                    .positiveText("确认")
                    .negativeText("取消")
                    .canceledOnTouchOutside(false)
                    .onPositive((dialog, which) -> {
                        RxPermissions rxPermissions = new RxPermissions(FileDownloadActivity.this);
                        Disposable disposable = rxPermissions
                                .request(perms)
                                .subscribe(aBoolean -> {
                                    // RxPermissions emits true only when every permission in perms
                                    // is granted.
                                    if (aBoolean) {
                                        //删除原有文件
                                        downloadFile.delete();
                                        updateUI(false);
                                        //暂停旧任务后重新下载
                                        if (downloadTask != null && downloadTask.isUsing()) {
                                            downloadTask.pause();
                                        }
                                        downloadTask = createDownloadTask();
                                        downloadTask.start();
                                    } else {
                                        ToastUtils.show("文件下载失败，请在设置页面开启应用存储权限");
                                    }
                                });
                        mDisposable.add(disposable);
                    })
                    .build();
            MaterialDialogUtils.restyle(mActivity, materialDialog);
            materialDialog.show();
        });

        //打开文件
        mViewBinding.btnOpenFile.setOnClickListener(this::onClick);

        //设置文件名
        mViewBinding.tvFileName.setText(fileName);

        //下载文件，获取文件保存路径
        File sDCardDir = Environment.getExternalStorageDirectory();
        // The folder is ZCOADownload under the external storage root, or under the path from
        // getSDPath when no root is returned.
        File fileDir;
        if (sDCardDir == null) {
            // 没有外部存储目录时，改用getSDPath获取的路径
            sdPath = getSDPath(FileDownloadActivity.this);
            fileDir = new File(sdPath, downloadDir);
        } else {
            fileDir = new File(sDCardDir, downloadDir);
        }
        if (!TextUtils.isEmpty(fileName)) {
            //文件重命名，文件名后缀使用type接收参数
            fileName = changeFileName(fileDir, fileName, type, 0);
            downloadFile = new File(fileDir, fileName);
            // A name containing path segments such as "../" would resolve outside fileDir; in that
            // case downloadFile is cleared and the screen closes before anything is created or
            // requested.
            if (!isInsideDir(fileDir, downloadFile)) {
                downloadFile = null;
                ToastUtils.show("解析地址失败，无法下载文件");
                finish();
                return;
            }
            boolean directoryCreated;
            // mkdirs returns false when it cannot create the folder, which leads to the failure
            // toast below.
            if (!fileDir.exists()) {
                directoryCreated = fileDir.mkdirs();
            } else {
                directoryCreated = true;
            }
            if (directoryCreated) {
                //申请存储权限
                RxPermissions rxPermissions = new RxPermissions(FileDownloadActivity.this);
                Disposable disposable = rxPermissions
                        .request(perms)
                        .subscribe(aBoolean -> {
                            if (aBoolean) {
                                updateUI(false);
                                //开始下载
                                downloadTask = createDownloadTask();
                                downloadTask.start();
                            } else {
                                ToastUtils.show("文件下载失败，请在设置页面开启应用存储权限");
                            }
                        });
                mDisposable.add(disposable);
            } else {
                ToastUtils.show("无法创建下载目录，下载失败");
                finish();
            }
        } else {
            MyLog.e("fileName == null");
        }
    }

    //重命名文件（防止同名文件会覆盖先前的同名文件）
    private String changeFileName(File fileDir, String fileName, String type, int index) {
        // Recurses with index 0, 1, 2 and so on until the candidate name is not an existing
        // regular file; a directory with that name does not count, because isFile is false for it.
        String newFileName;
        File file;
        if (index != 0) {
            newFileName = fileName + "(" + index + ")" + "." + type;
            file = new File(fileDir, newFileName);
        } else {
            newFileName = fileName + "." + type;
            file = new File(fileDir, newFileName);
        }
        if (file.isFile()) {
            newFileName = changeFileName(fileDir, fileName, type, index + 1);
        }
        return newFileName;
    }

    //判断文件是否位于指定目录内
    private boolean isInsideDir(File dir, File file) {
        try {
            // Appending the separator stops a sibling such as ZCOADownloadX from matching the
            // prefix, and makes the folder itself not count as inside; any IOException is treated
            // as outside.
            String dirPath = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(dirPath);
        } catch (IOException e) {
            return false;
        }
    }

    //获取存储地址
    private String getSDPath(Context context) {
        File sdDir;
        String savePathRoot;
        // When storage is mounted, Android Q and later use the app's own external files directory
        // and older versions use the shared storage root; otherwise the system root directory is
        // returned.
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                sdDir = context.getExternalFilesDir(null);
            } else {
                sdDir = Environment.getExternalStorageDirectory();
            }
            savePathRoot = sdDir.toString();
        } else {
            sdDir = Environment.getRootDirectory();
            savePathRoot = sdDir.toString();
        }
        return savePathRoot;
    }

    @Override
    public void onClick(View view) {
        // The "isImage" extra chooses between opening through a content URI looked up for the
        // image path and opening the plain file; any exception ends in a toast.
        if (view == mViewBinding.btnOpenFile) {
            try {
                MyLog.e(downloadFile.getAbsolutePath());
                boolean isImage = getIntent().getBooleanExtra("isImage", false);
                if (isImage) {
                    OpenFileUtil.openFile(mActivity, downloadFile, UriUtils.getImageContentUri(mActivity, downloadFile.getAbsolutePath()));
                } else {
                    OpenFileUtil.openFile(mActivity, downloadFile);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.show("抱歉，打开失败");
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 4 is KeyEvent.KEYCODE_BACK; true is returned for every key, so the default key handling
        // never runs and back only leaves through cancelDownload.
        if (keyCode == 4) {
            cancelDownload();
        }
        return true;
    }

    //取消下载
    private void cancelDownload() {
        // A null task or one that is not running (finished, failed or paused) closes at once;
        // otherwise a dialog asks first and, on confirm, deletes the partial file before
        // finishing.
        if (downloadTask == null || !downloadTask.isRunning()) {
            finish();
        } else {
            MaterialDialog materialDialog = new MaterialDialog.Builder(mActivity)
                    .title("提示")
                    .content("文件正在下载，离开将取消下载，是否离开？")
                    .positiveText("确认")
                    .negativeText("取消")
                    .canceledOnTouchOutside(false)
                    .onPositive((dialog, which) -> {
                        if (downloadFile != null) {
                            downloadFile.delete();
                        }
                        finish();
                    })
                    .build();
            MaterialDialogUtils.restyle(mActivity, materialDialog);
            materialDialog.show();

        }
    }

    private BaseDownloadTask createDownloadTask() {
        //请求头
        String tokenName = MMKVUtil.getInstance().decodeString("tokenName");
        String tokenValue = MMKVUtil.getInstance().decodeString("tokenValue");
        return FileDownloader.getImpl().create(downloadUrl)
                .addHeader(tokenName, tokenValue)
                .setPath(downloadFile.getAbsolutePath())
                .setListener(new FileDownloadSampleListener() {

                    @Override
                    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                        super.connected(task, etag, isContinue, soFarBytes, totalBytes);
                        Log.i("==File Download==", "connected" + soFarBytes + "---" + totalBytes);
                        if (mViewBinding.tvFileSize != null) {
                            mViewBinding.tvFileSize.setText("文件大小：" + FileSizeUtil.FormetFileSize(totalBytes));
                        }
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        super.progress(task, soFarBytes, totalBytes);
                        Log.i("==File Download==", "progress---" + soFarBytes + "---" + totalBytes);
                        if (mViewBinding.progressBar != null) {
                            // The maximum is reset on each callback to the reported total, so the
                            // bar tracks the bytes received so far.
                            mViewBinding.progressBar.setMax(totalBytes);
                            mViewBinding.progressBar.setProgress(soFarBytes);
                        }
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        super.error(task, e);
                        e.printStackTrace();
                        Log.i("==File Download==", "error" + e.toString());
                        ToastUtils.show("文件下载失败");
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        super.completed(task);
                        // Switches to the finished layout and reads the size from the file on disk
                        // rather than from the reported byte count.
                        updateUI(true);
                        Log.i("==File Download==", "completed");
                        // fileName already ends with "." plus the type extra, so the type decides
                        // whether the media scanner broadcast is sent to make the image visible to
                        // other apps.
                        if (downloadFile != null && fileName != null && (fileName.endsWith(".jpg") || fileName.endsWith(".jpeg") || fileName.endsWith(".gif") || fileName.endsWith(".png"))) {
                            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                            Uri uri = Uri.fromFile(downloadFile);
                            intent.setData(uri);
                            sendBroadcast(intent);
                        }
                    }

                });
    }

    //从链接参数中解析文件路径和文件名
    private String dealUrl(String downloadUrl) {
        // Reads the "customFileName" and "filePath" query parameters and returns filePath,
        // overwriting the fileName field. Without customFileName, the name is the text between the
        // last "/" and the last "." of filePath; for example "/docs/a/plan.xlsx" gives "plan".
        if (!TextUtils.isEmpty(downloadUrl)) {
            fileName = Uri.parse(downloadUrl).getQueryParameter("customFileName");
            downloadUrl = Uri.parse(downloadUrl).getQueryParameter("filePath");
            if (TextUtils.isEmpty(fileName)) {
                int start = downloadUrl.lastIndexOf("/");
                int end = downloadUrl.lastIndexOf(".");
                if (start != -1 && end != -1) {
                    fileName = downloadUrl.substring(start + 1, end);
                }
            }
        }
        Log.i("==File Download==", downloadUrl + "|" + fileName);
        return downloadUrl;
    }

    /**
     * true hides the progress bar and shows the location and open button; false restores the
     * in-progress layout before a task starts.
     */
    private void updateUI(boolean isCompleted) {
        if (isCompleted) {
            mViewBinding.progressBar.setVisibility(View.INVISIBLE);
            mViewBinding.tvStorageLocation.setVisibility(View.VISIBLE);
            mViewBinding.btnOpenFile.setVisibility(View.VISIBLE);
            if (downloadFile != null) {
                // The default text assumes the shared storage root; when sdPath is set, its
                // "/storage/emulated/0" prefix is replaced by the label for phone storage.
                String mPath = "存储位置：/手机存储/" + downloadDir + File.separator + fileName;
                if (!TextUtils.isEmpty(sdPath)) {
                    mPath = "存储位置：/" + sdPath.replace("/storage/emulated/0", "手机存储")
                            + "/" + downloadDir + File.separator + fileName;
                }
                mViewBinding.tvStorageLocation.setText(mPath);
                mViewBinding.tvFileSize.setText("文件大小：" + FileSizeUtil.getAutoFileOrFilesSize(downloadFile.getAbsolutePath()));
            }
        } else {
            mViewBinding.progressBar.setVisibility(View.VISIBLE);
            mViewBinding.tvStorageLocation.setVisibility(View.INVISIBLE);
            mViewBinding.btnOpenFile.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected int getStatusBarColor() {
        // The "isStatusBarLight" extra selects a white status bar instead of the theme color;
        // isStatusBarLight below reads the same extra.
        boolean isStatusBarLight = getIntent().getBooleanExtra("isStatusBarLight", false);
        if (isStatusBarLight) {
            return getResources().getColor(R.color.white);
        } else {
            return getResources().getColor(R.color.ThemColor);
        }
    }

    @Override
    protected boolean isStatusBarLight() {
        // Besides returning the flag, a light bar recolors the toolbar icon, titles and background
        // so they stay readable on white.
        boolean isStatusBarLight = getIntent().getBooleanExtra("isStatusBarLight", false);
        if (isStatusBarLight) {
            mViewBinding.tbTitle.setLeftIconTint(getResources().getColor(R.color.black));
            mViewBinding.tbTitle.setRightTitleColor(getResources().getColor(R.color.black));
            mViewBinding.tbTitle.setTitleColor(getResources().getColor(R.color.black));
            mViewBinding.tbTitle.setBackgroundColor(getResources().getColor(R.color.white));
            return super.isStatusBarLight();
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pausing stops the download so its listener does not keep updating views after the screen
        // is gone.
        if (downloadTask != null) {
            downloadTask.pause();
        }
        if (!mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }
}
