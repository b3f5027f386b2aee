/*
 * Downloads an APK from a URL passed in an intent, shows its progress in a notification and opens
 * the installer when the download is done. onHandleIntent sets up the notification channel and
 * builder. downloadApk then fetches the response body through DataManager's service on the io
 * scheduler and hands it to a DownloadThread, whose listener callbacks drive the rest. The
 * builder, the notification manager and the composite of subscriptions are shared between these
 * callbacks, and every notification uses id -1 so each update replaces the same entry. The static
 * isUpdating flag is raised when the thread starts and cleared on finish or error.
 */
package com.alvito.oa.enterprise.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.data.DataManager;
import com.alvito.oa.enterprise.net.common.RxHelper;
import com.alvito.oa.enterprise.net.download.DownloadListener;
import com.alvito.oa.enterprise.net.download.DownloadThread;
import com.alvito.oa.enterprise.utils.ToastUtils;
import com.alvito.oa.enterprise.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.ResponseBody;

public class AppUpdateService extends IntentService {

    private Observer<Integer> observer;
    /**
     * Collects the download request subscription and every progress-update subscription so
     * downloadFinish can dispose them together.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private NotificationCompat.Builder builder;
    private NotificationManager notificationManager;
    /**
     * Public and static, so it is shared beyond one instance; set in the listener's onStart,
     * cleared in onFinish and onError, and while true onHandleIntent ignores download intents.
     */
    public static boolean isUpdating = false;

    public AppUpdateService() {
        super(AppUpdateService.class.getName());
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // Without an intent there is no action or URL to act on.
        if (null == intent) {
            return;
        }
        String action = intent.getAction();
        // Only the download action is handled, and only when no running download has reported its
        // start.
        if ("intent.action.DOWNLOAD_APK".equals(action) && !isUpdating) {
            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            String CHANNEL_ONE_ID = "default_id";
            String CHANNEL_ONE_NAME = "default_channel";
            // Notification channels exist from API 26 and must be registered before a notification
            // posts to them; secret lock-screen visibility hides this notification's content
            // there.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                //兼容安卓8.0新的通知权限
                NotificationChannel channel = new NotificationChannel(CHANNEL_ONE_ID,
                        CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_DEFAULT);
                channel.enableLights(true);
                channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
                channel.setLightColor(Color.RED);
                notificationManager.createNotificationChannel(channel);
                builder = new NotificationCompat.Builder(this, channel.getId());
            } else {
                // Before API 26 NotificationCompat ignores the channel id, so the same id is
                // passed only to satisfy the constructor.
                builder = new NotificationCompat.Builder(this, CHANNEL_ONE_ID);
            }
            // setOnlyAlertOnce keeps the repeated progress updates from alerting again, and
            // setAutoCancel(false) keeps the notification after it is tapped.
            builder.setContentTitle("开始下载")
                    .setContentText("版本更新")
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.mipmap.logo)
                    .setOnlyAlertOnce(true)
                    .setAutoCancel(false);
            // The same id -1 is reused by progress and completion updates so they replace this
            // notification rather than adding new ones.
            notificationManager.notify(-1, builder.build());

            String url = intent.getStringExtra("data_url");
            // The APK always goes under one fixed name in the app-specific external downloads
            // directory, so each download overwrites the previous file.
            File appFile = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "gov-oa.apk");
            String apkPath = appFile.getAbsolutePath();
            // downloadApk only subscribes and returns at once; the transfer carries on in the io
            // scheduler and a DownloadThread after onHandleIntent has returned.
            downloadApk(url, apkPath);
            NotificationManagerCompat notification = NotificationManagerCompat.from(this);
            // With notifications turned off the progress would not be seen, so a toast tells the
            // user the download runs silently in the background.
            boolean isOpened = notification.areNotificationsEnabled();
            if (!isOpened){
                ToastUtils.show("后台静默下载中");
            }
        }
    }

    /**
     * Subscribes to the download request; the body arrives in onNext and is written to apkPath by
     * a DownloadThread whose listener updates the flag, the notification and the installer launch.
     */
    private void downloadApk(String url, final String apkPath) {
        DataManager.getService(true).downloadByUrl(url).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so downloadFinish can dispose the request along with the progress
                        // updates.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        new DownloadThread(responseBody, new File(apkPath), new DownloadListener() {
                            @Override
                            public void onStart() {
                                isUpdating = true;
                            }

                            @Override
                            public void onContact(long totalContact) {

                            }

                            @Override
                            public void onProgress(int progress) {
                                // Zero is skipped, and the value is treated as a percent of 100: a
                                // progress of 42 fills the bar to 42 of 100.
                                if(progress>0){
                                    // Each value is re-emitted through RxHelper's scheduler
                                    // transformer before the builder and notification manager are
                                    // touched, rather than updating them directly from the
                                    // DownloadThread.
                                    Observable.create(emitter -> emitter.onNext(progress))
                                            .compose(RxHelper.rxSchedulerHelper())
                                            .subscribe(new Observer<Object>() {
                                                @Override
                                                public void onSubscribe(Disposable d) {
                                                    compositeDisposable.add(d);
                                                }

                                                @Override
                                                public void onNext(Object i) {
                                                    builder.setProgress(100, (Integer) i, false);
                                                    notificationManager.notify(-1, builder.build());
                                                }

                                                @Override
                                                public void onError(Throwable e) {

                                                }

                                                @Override
                                                public void onComplete() {

                                                }
                                            });
                                }

                            }

                            @Override
                            public void onFinish(String path) {
                                // Clearing the flag before anything else lets a later download
                                // intent be accepted.
                                isUpdating = false;
                                downloadFinish();

                                // This intent opens the installer on the APK when the finished
                                // notification is tapped; FLAG_ACTIVITY_NEW_TASK is needed because
                                // it is launched from a service context.
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    // On API 26 and up the read grant lets the installer open the
                                    // uri that Utils.getFileUri returns.
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                }
                                Uri uri = Utils.getFileUri(AppUpdateService.this, apkPath);
                                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                                PendingIntent pi = PendingIntent.getActivity(AppUpdateService.this, 0, intent, 0);
                                builder.setContentTitle("下载完成")
                                        .setContentText("点击安装")
                                        .setContentIntent(pi);
                                notificationManager.notify(-1, builder.build());
                                // Besides making the notification tappable, the installer is also
                                // launched right away.
                                Utils.installApk(AppUpdateService.this, apkPath);
                            }

                            @Override
                            public void onError(String message) {
                                // On failure only the flag and the subscriptions are reset; the
                                // notification keeps its last title and progress.
                                isUpdating = false;
                                downloadFinish();
                            }
                        }).start();
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    /**
     * Disposes every subscription gathered in compositeDisposable, which stops pending progress
     * updates; the isDisposed check skips a repeated dispose.
     */
    private void downloadFinish() {
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

}
