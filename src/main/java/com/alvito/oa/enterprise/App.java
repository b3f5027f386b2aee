/*
 * Application entry point. onCreate stores the instance for getInstance and starts network-status
 * monitoring. It gives RetrofitHelper a loading-dialog callback that uses WaitingDialog, then sets
 * up FileDownloader. getInstance returns null until onCreate has run.
 */
package com.alvito.oa.enterprise;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;

import com.alvito.oa.enterprise.net.common.ILoadingDialog;
import com.alvito.oa.enterprise.net.common.RetrofitHelper;
import com.alvito.oa.enterprise.netstatus.NetStatusManager;
import com.liulishuo.filedownloader.FileDownloader;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import cn.com.alvito.template.components.view.WaitingDialog;

/**
 * 应用入口：初始化网络状态监听、网络请求等待弹窗与文件下载
 */
public class App extends Application {

    private static App sInstance;

    /**
     * 登录失效（token 无效）时为 true，重新登录后置为 false
     */
    public boolean badToken;

    public static App getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        NetStatusManager.init(this);
        RetrofitHelper.initConfig(new ILoadingDialog() {
            @Override
            public Dialog showLoading(Activity context) {
                // The cast means every activity passed in must be an RxAppCompatActivity; any
                // other activity throws ClassCastException.
                return WaitingDialog.showLoading((RxAppCompatActivity) context, "加载中...");
            }

            @Override
            public void dismissLoading(Dialog dialog) {
                // This closes the given dialog directly, so WaitingDialog keeps its stored
                // reference until its next showLoading or dismissLoading call.
                dialog.dismiss();
            }
        });
        FileDownloader.setup(this);
    }
}
