/*
 * Compares the installed version code with the one in an AppUpdateBean. When the bean's code is
 * higher, it shows a dialog whose confirm button starts AppUpdateService with the first
 * attachment's download URL. Any exception, such as a non-numeric version code or malformed
 * package JSON, is caught and handled like being up to date.
 */
package com.alvito.oa.enterprise.utils;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvito.oa.enterprise.data.model.AppUpdateBean;
import com.alvito.oa.enterprise.data.model.AttachmentBean;
import com.alvito.oa.enterprise.net.ApiService;
import com.alvito.oa.enterprise.service.AppUpdateService;

import java.util.List;

public class AppUpdateParseHelper {

    /**
     * Returns the shown dialog, or null when no update is offered or either argument is null;
     * toast decides whether the up-to-date and failed cases show the up-to-date message.
     */
    public static MaterialDialog parseUpdate(Context context,AppUpdateBean bean,boolean toast)
    {
        if(context==null || bean==null) return null;
        MaterialDialog dialog = null;
        try {
            int versionCode = AppInfoUtils.getVersionCode(context);
            // Example: with installed code 5, a bean code of "6" shows the dialog, while "5" or
            // "4" goes to the up-to-date branch.
            if(versionCode<Integer.parseInt(bean.getVersionCode())) {
                String installPackage = bean.getInstallPackage();

                Gson gson = new Gson();
                // The install package field holds a JSON array of attachments; an empty or null
                // result offers nothing, and only the first entry is used.
                List<AttachmentBean> attachmentBeans = gson.fromJson(installPackage, new TypeToken<List<AttachmentBean>>() {
                }.getType());
                if(attachmentBeans==null || attachmentBeans.isEmpty()) return null;

                AttachmentBean attachment = attachmentBeans.get(0);
                // The attachment's url is relative and is appended to ApiService.DOWLOAD_URL.
                String url = ApiService.DOWLOAD_URL+attachment.url;
                Log.i("===apk url===",url);
                dialog = new MaterialDialog.Builder(context)
                        .title("新版本")
                        .content(bean.getVersionDetail())
                        .positiveText("更新")
                        .negativeText("暂不")
                        .onPositive((dialog1, which) -> {
                            Intent intent = new Intent(context, AppUpdateService.class);
                            intent.putExtra("data_url", url);
                            intent.setAction("intent.action.DOWNLOAD_APK");
                            // The action string and the data_url extra must match what
                            // AppUpdateService.onHandleIntent checks, or the intent is ignored.
                            context.startService(intent);
                        }).build();
                MaterialDialogUtils.restyle(context,dialog);
                dialog.show();
            }else if(toast){
                ToastUtils.show("已是最新版本");
            }
        }catch (Exception e){
            e.printStackTrace();
            if(toast){
                ToastUtils.show("已是最新版本");
            }
        }
        return dialog;
    }
}
