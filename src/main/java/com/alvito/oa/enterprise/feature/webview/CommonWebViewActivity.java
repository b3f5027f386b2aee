/*
 * Hosts an H5 page in an AgentWeb-managed WebView and connects it to native screens. initView
 * builds the WebView, loads the address from getUrl and registers JsInterface under the name
 * "AndroidWebView". Through that bridge the page can read stored token and user values, open
 * preview, contact, download and people-selection screens, or close this screen with a result.
 * People selection stores the page's source in mSource, queries WebViewViewModel, and then either
 * answers at once or starts SelectPeopleActivity; both routes end in setUserSelector, which calls
 * back into the page. File uploads keep the WebView's callback in a field until onActivityResult
 * completes it.
 */
package com.alvito.oa.enterprise.feature.webview;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.alvito.oa.enterprise.base.BaseViewModelActivity;
import com.alvito.oa.enterprise.data.model.EventBean;
import com.alvito.oa.enterprise.data.model.EventType;
import com.alvito.oa.enterprise.data.model.PeopleBean;
import com.alvito.oa.enterprise.data.model.SelectPeopleResultBean;
import com.alvito.oa.enterprise.databinding.ActivityCommonWebviewBinding;
import com.alvito.oa.enterprise.feature.contact.ContactBaseInfoActivity;
import com.alvito.oa.enterprise.feature.download.FileDownloadActivity;
import com.alvito.oa.enterprise.feature.select.SelectPeopleActivity;
import com.alvito.oa.enterprise.net.ApiService;
import com.alvito.oa.enterprise.net.common.BasicResponse;
import com.alvito.oa.enterprise.utils.IntentHelper;
import com.alvito.oa.enterprise.utils.MMKVUtil;
import com.alvito.oa.enterprise.utils.MyLog;
import com.alvito.oa.enterprise.utils.ToastUtils;
import com.alvito.oa.enterprise.view.WebLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 专供展示 H5 使用
 */
public class CommonWebViewActivity extends BaseViewModelActivity<ActivityCommonWebviewBinding, WebViewViewModel> implements View.OnClickListener {
    /**
     * Created in initView; back handling, key events and the lifecycle overrides all dereference
     * it, so they depend on initView having run first.
     */
    private AgentWeb mAgentWeb;
    private boolean isNoVisibleTitleBar;//默认有标题
    /**
     * Written by userSelector and read by setUserSelector, possibly much later after
     * SelectPeopleActivity returns; a second selection request overwrites it before the first is
     * answered.
     */
    private String mSource;//人员选择数据来源(接收H5传过来用以回传H5处理)
    /**
     * Holds the pending callback from onShowFileChooser until afterFileChooseGoing delivers the
     * picked URIs and sets it back to null, so only one request is pending at a time.
     */
    private ValueCallback<Uri[]> mUploadCallbackForHighApi;//android 5.0
    private ValueCallback<Uri> mUploadCallbackForLowApi;//android 5.0 以前版本回调
    /**
     * Shared by both file-chooser paths; onActivityResult routes on it and keeps it apart from
     * 6001, which the people picker uses.
     */
    private final int REQUEST_CODE_FILE_CHOOSER = 1;

    @Override
    protected int getStatusBarColor() {
        // A missing extra yields -1, which falls through to the base class colour.
        int statusBarColor = getIntent().getIntExtra("StatusBarColor", -1);
        if (statusBarColor != -1) {
            return statusBarColor;
        }
        return super.getStatusBarColor();
    }

    @Override
    protected boolean isStatusBarLight() {
        // The extra can only force a dark-content status bar: true or absent defers to the base
        // class, false always returns false.
        boolean isStatusBarLight = getIntent().getBooleanExtra("isStatusBarLight", true);
        if (!isStatusBarLight) {
            return false;
        }
        return super.isStatusBarLight();
    }

    @Override
    protected void initView() {
        super.initView();

        // With "directBack" true the arrow closes at once; otherwise AgentWeb first steps back
        // through page history, and the activity finishes only when there is no page to go back
        // to.
        mViewBinding.tbTitle.getLeftView().setOnClickListener(v -> {
            if (getIntent().getBooleanExtra("directBack", false)) {
                finish();
            } else {
                if (!mAgentWeb.back()) {
                    finish();
                }
            }
        });

        // An explicit title extra wins for the whole session, because onReceivedTitle checks the
        // same extra and leaves the bar title alone when it is set.
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            mViewBinding.tbTitle.setTitle(title);
        }

        //添加AgentWeb
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(mViewBinding.container, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK) //严格模式
                .setWebLayout(new WebLayout(CommonWebViewActivity.this))
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                .interceptUnkownUrl() //拦截找不到相关页面的Url
                .createAgentWeb()
                .ready()
                .go(getUrl())
                .clearWebCache()
        ;

        mAgentWeb.getWebCreator().getWebView().setOverScrollMode(WebView.OVER_SCROLL_NEVER); //取消滑到底部的阴影

        //注入供 H5 调用的 JS 接口
        mAgentWeb.getJsInterfaceHolder().addJavaObject("AndroidWebView", new JsInterface(CommonWebViewActivity.this));

        mAgentWeb.getAgentWebSettings().getWebSettings().setBuiltInZoomControls(true);//显示放大缩小
        mAgentWeb.getAgentWebSettings().getWebSettings().setDisplayZoomControls(false);//隐藏缩放按钮
        mAgentWeb.getAgentWebSettings().getWebSettings().setUseWideViewPort(true);//该方法能够让页面支持html中的ViewPort属性
        mAgentWeb.getAgentWebSettings().getWebSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//COLUMN方式可以实现自适应屏幕大小
        mAgentWeb.getAgentWebSettings().getWebSettings().setLoadWithOverviewMode(true); //适配屏幕
    }

    @Override
    protected Class<WebViewViewModel> getViewModelClass() {
        return WebViewViewModel.class;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are also forwarded, so the WebView callback always gets a reply (null
        // URIs on cancel) and the page can open a chooser again.
        if (requestCode == REQUEST_CODE_FILE_CHOOSER && (resultCode == RESULT_OK || resultCode == RESULT_CANCELED)) {
            afterFileChooseGoing(resultCode, data);
        }

        // 6001 is the request code that userSelector passes when it opens SelectPeopleActivity.
        // The chosen list is serialised with Gson and sent to the page; an empty or missing list
        // only shows a toast, and the page gets no callback.
        if (requestCode == 6001 && resultCode == RESULT_OK) {
            try {
                if (data != null) {
                    ArrayList<SelectPeopleResultBean> selectList = data.getParcelableArrayListExtra("dataList");
                    if (selectList != null && selectList.size() > 0) {
                        setUserSelector(new Gson().toJson(selectList));
                    } else {
                        ToastUtils.show("没有选择人员");
                    }
                } else {
                    MyLog.e("data==null");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    private class JsInterface {

        private Context mContext;

        public JsInterface(Context context) {
            this.mContext = context;
        }

        /**
         * The code is set on a local BasicResponse, but only the message travels on the
         * "event.action.BAD_TOKEN" EventBean posted to the default EventBus.
         */
        @JavascriptInterface
        public void jumpToLoginPage(int code, String msg) {
            BasicResponse<?> basicResponse = new BasicResponse<>();
            basicResponse.setCode(code);
            basicResponse.setMsg(msg);

            EventBean<?> eventBean = new EventBean<>("event.action.BAD_TOKEN");
            eventBean.setMessage(basicResponse.getMsg());
            EventBus.getDefault().post(eventBean);
        }

        @JavascriptInterface
        public String getToken() {
            // Returns the raw stored string under "tokenValue", the same key getUrl appends to the
            // page address.
            String stringExtra = MMKVUtil.getInstance().decodeString("tokenValue");
            return stringExtra;
        }

        @JavascriptInterface
        public String getTokenName() {
            return MMKVUtil.getInstance().decodeString("tokenName");
        }

        @JavascriptInterface
        public String getUserInfo() {
            return MMKVUtil.getInstance().decodeString("userInfo");
        }

        @JavascriptInterface
        public String getOrgNameList() {
            return MMKVUtil.getInstance().decodeString("userOrgNameList");
        }

        /**
         * H5点击返回工作台执行的逻辑
         */
        @JavascriptInterface
        public void backToWorkbench() {
            MyLog.e("backToWorkbench");
            // Closes only this activity; anything underneath it in the back stack is shown again.
            finish();
        }

        /**
         * 预览文档
         *
         * @param fileSuffix
         * @param name
         * @param url
         */
        @JavascriptInterface
        public void viewWord(String fileSuffix, String name, String url) {
            // A URL not containing ApiService.HOST is treated as a path and prefixed:
            // "/files/a.docx" becomes DOWLOAD_URL + "/files/a.docx". A null or empty URL only
            // shows a toast.
            if (!TextUtils.isEmpty(url)) {
                String jointUrl = url;
                if (!url.contains(ApiService.HOST)) {
                    jointUrl = ApiService.DOWLOAD_URL + url;
                }
                IntentHelper.toOnlinePreviewActivity(mActivity, jointUrl);
            } else {
                ToastUtils.show("抱歉，预览失败，请稍后重试");
            }
        }

        /**
         * 查看联系人
         *
         * @param userId
         */
        @JavascriptInterface
        public void viewContactInfo(String userId) {
            // Null or empty ids never start the contact screen; they only show a toast.
            if (!TextUtils.isEmpty(userId)) {
                startActivity(new Intent(mActivity, ContactBaseInfoActivity.class)
                        .putExtra("data_id", userId)
                        .putExtra("data_type", "2"));
            } else {
                ToastUtils.show("抱歉，查看用户信息失败，请稍后重试");
            }
        }

        /**
         * 返回参数
         *
         * @param parameters
         */
        @JavascriptInterface
        public void returnParameters(String parameters) {
            // The string reaches the caller under "web_return" only if this screen was started
            // with startActivityForResult; the screen closes straight away.
            MyLog.e(parameters);
            Intent intent = new Intent();
            intent.putExtra("web_return", parameters);
            setResult(RESULT_OK, intent);
            finish();
        }

        /**
         * 下载文档
         *
         * @param type           下载文件类型
         * @param customFileName 自定义文件名称，如： xxx.docx
         * @param wordUrl
         */
        @JavascriptInterface
        public void downLoadWord(String type, String customFileName, String wordUrl) {
            MyLog.e("downLoadWord:type=" + type + "###customFileName:" + customFileName + "###wordUrl:" + wordUrl);
            // Uses the same prefix rule as viewWord, so relative paths resolve against
            // DOWLOAD_URL.
            if (!TextUtils.isEmpty(wordUrl)) {
                String jointUrl = wordUrl;
                if (!wordUrl.contains(ApiService.HOST)) {
                    jointUrl = ApiService.DOWLOAD_URL + wordUrl;
                }
                Intent intent = new Intent(CommonWebViewActivity.this, FileDownloadActivity.class);
                intent.putExtra("url", jointUrl);
                // The name is cut at its first dot: "report.v2.docx" becomes "report", and a name
                // with no dot passes whole. A null name stays null.
                intent.putExtra("fileName", customFileName != null ? customFileName.split("[.]")[0] : null);
                intent.putExtra("deleteOriginal", false);
                intent.putExtra("type", type);

                startActivity(intent);

            } else {
                ToastUtils.show("抱歉，下载失败，请稍后重试");
            }
        }

        /**
         * 页面操作
         *
         * @param operation  操作名称
         * @param fieldName  要修改字段名称
         * @param value      要修改字段值
         */
        @JavascriptInterface
        public void pageOperation(String operation, String fieldName, String value) {
            MyLog.e(operation + "###" + fieldName + "####" + value);
            // The screen closes right after posting, so the page never gets a reply on this path.
            EventBus.getDefault().post(new EventType(operation, fieldName, value));
            finish();
        }

        /**
         * 人员选择
         *
         * @param source         人员选择数据来源 传H5的时候接收来源,用以回传H5处理。
         * @param type           人员选择类型 1表示单选 其它表示多选
         * @param selectId       人员选择id
         * @param userIds        用户id 多个，拼接 如 userIds = "4,100"
         * @param orUserIds      用户人员范围 拼接方式同上
         * @param orDeptIds      部门id orXXX 拼接方式同上orUserIds
         * @param orRoleIds      角色id orXXX 拼接方式同上orUserIds
         * @param orPostIds      岗位id orXXX 拼接方式同上orUserIds
         * @param orDutyIds      职务id orXXX 拼接方式同上orUserIds
         * @param orGroupIds     人员组 ids orXXX 拼接方式同上orUserIds
         * @param excludeUserIds 排除人员id excludeIds 拼接方式同上orUserIds
         */
        @JavascriptInterface
        public void userSelector(String source, int type, String selectId,
                                 String userIds, String orUserIds, String orDeptIds,
                                 String orRoleIds, String orPostIds, String orDutyIds,
                                 String orGroupIds, String excludeUserIds
        ) {
            // Stored on the bridge thread before the hop to the main thread, so it is already set
            // when either answer path reaches setUserSelector.
            mSource = source;//记录人员选择来源
            MyLog.e("type:" + type + "\nselectId:" + selectId + "\nuserIds:"
                    + userIds + "\norUserIds:" + orUserIds + "\norDeptIds:" + orDeptIds + "\norRoleIds:" + orRoleIds + "\norPostIds:" + orPostIds
                    + "\norDutyIds:" + orDutyIds + "\norGroupIds:" + orGroupIds + "\nexcludeUserIds:" + excludeUserIds);

            // LiveData observation and starting activities need the main thread, so the query and
            // everything after it are posted there.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    Map<String, Object> params = new HashMap<>();
                    // The query always asks for page 1 with size 10 and type 1. The JS type
                    // argument only decides single or multiple selection in the picker.
                    params.put("currentPage", 1);
                    params.put("pageSize", 10);
                    params.put("type", 1);

                    // Empty or null filters are left out of the map instead of being sent blank.
                    if (!TextUtils.isEmpty(userIds))
                        params.put("userIds", userIds);//用户id 多个，拼接 如 userIds = "4,100"
                    if (!TextUtils.isEmpty(orUserIds))
                        params.put("orUserIds", orUserIds);//用户人员范围 拼接方式同上
                    if (!TextUtils.isEmpty(orDeptIds))
                        params.put("orDeptIds", orDeptIds);//部门id orXXX 拼接方式同上orUserIds
                    if (!TextUtils.isEmpty(orRoleIds))
                        params.put("orRoleIds", orRoleIds);//角色id orXXX 拼接方式同上orUserIds
                    if (!TextUtils.isEmpty(orPostIds))
                        params.put("orPostIds", orPostIds);//岗位id orXXX 拼接方式同上orUserIds
                    if (!TextUtils.isEmpty(orDutyIds))
                        params.put("orDutyIds", orDutyIds);//职务id orXXX 拼接方式同上orUserIds
                    if (!TextUtils.isEmpty(orGroupIds))
                        params.put("orGroupIds", orGroupIds);//人员组 ids orXXX 拼接方式同上orUserIds
                    if (!TextUtils.isEmpty(excludeUserIds))
                        params.put("excludeUserIds", excludeUserIds);//排除人员id excludeIds 拼接方式同上orUserIds

                    // Each call gets fresh LiveData from the repository plus a new observer bound
                    // to this activity's lifecycle.
                    mViewModel.getAllUserSelector(true, params)
                            .observe(mActivity, new Observer<PeopleBean>() {
                                @Override
                                public void onChanged(PeopleBean peopleBean) {
                                    boolean isBackToH5 = false;
                                    ArrayList<SelectPeopleResultBean> mSelectResultList = new ArrayList<>();
                                    // Only a result list of exactly one person counts as an
                                    // automatic answer; a list of 0 or 2 or more entries falls
                                    // through to the picker.
                                    if (peopleBean != null &&
                                            peopleBean.getList() != null &&
                                            peopleBean.getList().size() == 1) {
                                        isBackToH5 = true;
                                        mSelectResultList.add(new SelectPeopleResultBean(peopleBean.getList().get(0).getId(),
                                                peopleBean.getList().get(0).getRealName(),
                                                peopleBean.getList().get(0).getHeadIcon(),
                                                peopleBean.getList().get(0).getMainDeptName(),
                                                peopleBean.getList().get(0).getMobilePhone(),
                                                getSortNum(peopleBean.getList().get(0).getSortNum())));
                                    }

                                    // One match is sent to the page at once as a one-element JSON
                                    // array. Otherwise the picker opens with is_single true only
                                    // when type is 1, and its result comes back through
                                    // onActivityResult with code 6001.
                                    if (isBackToH5 && mSelectResultList.size() == 1) {//仅查询到一人时直接回传
                                        //回传人员
                                        setUserSelector(new Gson().toJson(mSelectResultList));
                                    } else {
                                        //打开人员选择
                                        startActivityForResult(new Intent(mActivity, SelectPeopleActivity.class)
                                                .putExtra("is_single", type == 1)
                                                .putExtra("select_data_id", selectId)
                                                .putExtra("userIds", userIds)
                                                .putExtra("orUserIds", orUserIds)
                                                .putExtra("orDeptIds", orDeptIds)
                                                .putExtra("orRoleIds", orRoleIds)
                                                .putExtra("orPostIds", orPostIds)
                                                .putExtra("orDutyIds", orDutyIds)
                                                .putExtra("orGroupIds", orGroupIds)
                                                .putExtra("excludeUserIds", excludeUserIds)
                                                , 6001);
                                    }
                                }
                            });
                }
            });
        }
    }

    /**
     * Builds a javascript: URL that calls the page's global androidUserSelector with the JSON and
     * mSource, each wrapped in single quotes. The page receives both as strings and must parse the
     * JSON itself.
     */
    private void setUserSelector(String selectData) {
        MyLog.e(selectData);
        mAgentWeb.getWebCreator().getWebView().loadUrl("javascript:androidUserSelector('" + selectData + "','" + mSource + "')");
    }

    /**
     * Integer.parseInt throws on null, empty or non-numeric text, so those inputs keep the 999999
     * default: "12" gives 12, "abc" gives 999999.
     */
    private int getSortNum(String sortNum) {
        int sortNumInt = 999999;
        try {
            sortNumInt = Integer.parseInt(sortNum);
        } catch (Exception e) {

        }
        return sortNumInt;
    }

    /**
     * shouldOverrideUrlLoading only logs the URL and leaves the decision to AgentWeb's default
     * client.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

            try {
                Log.i("==should url load==", request.getUrl().toString()); // 5.0+使用此方法
            } catch (Exception e) {
                Log.e("==should url load==", "get url error");

            }

            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            MyLog.e("Info", "onPageStarted:" + url);
            if (!TextUtils.isEmpty(url)) {
                // The url argument only gates the check; the decision reads view.getUrl(). Pages
                // whose current URL contains H5_Url or BASE_URL + "h5" hide the native title bar,
                // and all others show it.
                if (view.getUrl().contains(ApiService.H5_Url) || view.getUrl().contains(ApiService.BASE_URL + "h5")) {
                    mViewBinding.tbTitle.setVisibility(View.GONE);
                } else {
                    mViewBinding.tbTitle.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);

            // Titles containing "-h5" are never shown. Other titles are shown only when no title
            // extra was passed, and doing so makes the bar visible again even if onPageStarted hid
            // it.
            if (!title.contains("-h5")) {
                if (TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
                    mViewBinding.tbTitle.setVisibility(View.VISIBLE);
                    mViewBinding.tbTitle.setTitle(title);
                }
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Stored before anything is launched so afterFileChooseGoing can reply when the picker
            // returns.
            mUploadCallbackForHighApi = filePathCallback;
            Intent i = fileChooserParams.createIntent();
            if (fileChooserParams != null) {
                if (fileChooserParams.isCaptureEnabled()) { //意味着只能进行拍照或录像
                    return true;
                }
                String[] acceptTypes = fileChooserParams.getAcceptTypes();
                if (acceptTypes != null && acceptTypes.length > 0) {
                    i.setType(acceptTypes[0]);
                } else {
                    i.setType("*/*");
                }
            } else {
                i.setType("*/*");
            }
            try {
                // Returning true promises a later reply through the stored callback. On failure
                // the field is cleared and false returned, so no reply stays pending.
                startActivityForResult(i, REQUEST_CODE_FILE_CHOOSER);
                return true;
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                mUploadCallbackForHighApi = null;
                ToastUtils.show("您设备上没有可以选择文件的APP");
                return false;
            }
        }

        // Older-platform hook from AgentWeb's WebChromeClient; it passes the single-URI callback
        // to openFilerChooser.
        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            super.openFileChooser(uploadMsg);
            openFilerChooser(uploadMsg);
        }
    };

    /**
     * Chooses which stored callback to answer by SDK level and returns early when none is pending.
     * parseResult turns the result code and intent into a URI array (null on cancel). Each
     * callback is cleared after its reply so it is never answered twice.
     */
    private void afterFileChooseGoing(int resultCode, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (mUploadCallbackForHighApi == null) return;
            Uri[] results = android.webkit.WebChromeClient.FileChooserParams.parseResult(resultCode, intent);
            mUploadCallbackForHighApi.onReceiveValue(results);
            mUploadCallbackForHighApi = null;
        } else {
            if (mUploadCallbackForLowApi == null) return;
            mUploadCallbackForLowApi.onReceiveValue(intent == null ? null : intent.getData());
            mUploadCallbackForLowApi = null;
        }
    }

    private void openFilerChooser(ValueCallback<Uri> uploadMsg) {
        // The callback is stored before the system chooser launches, and both share
        // REQUEST_CODE_FILE_CHOOSER so onActivityResult routes back here.
        this.mUploadCallbackForLowApi = uploadMsg;
        Intent i = getFilerChooserIntent();
        startActivityForResult(Intent.createChooser(i, "File Chooser"), REQUEST_CODE_FILE_CHOOSER);
    }

    private Intent getFilerChooserIntent() {
        // GET_CONTENT with CATEGORY_OPENABLE limits choices to content that can be opened as a
        // stream.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        if (i.getType() != null && i.getType().contains("image")) {
            i.setType("image/*");
        }
        return i;
    }

    /**
     * data_url must be non-null, since contains and replaceAll dereference it. With isNeedBaseUrl
     * true (the default), a value without "http" gets BASE_URL in front, then token and tokenName
     * are appended after "?" or "&". For example, "app/list?id=3" becomes BASE_URL +
     * "app/list?id=3&token=...&tokenName=...". With false, the value is used unchanged.
     */
    public String getUrl() {
        String dataUrl = getIntent().getStringExtra("data_url");

        //如果 isNeedBaseUrl == false 不需要拼接地址
        boolean isNeedBaseUrl = getIntent().getBooleanExtra("isNeedBaseUrl", true);
        if (isNeedBaseUrl) {
            // This is a substring test, so "https" addresses and any value containing "http"
            // anywhere skip the prefix.
            if (!dataUrl.contains("http")) {
                dataUrl = ApiService.BASE_URL + dataUrl;
            }

            if (dataUrl.contains("?")) {
                dataUrl += "&";
            } else {
                dataUrl += "?";
            }

            dataUrl += "token=" + MMKVUtil.getInstance().decodeString("tokenValue") + "&" +
                    "tokenName=" + MMKVUtil.getInstance().decodeString("tokenName");
        }

        //日志中隐藏 token 值
        Log.i("url", dataUrl.replaceAll("token=[^&]*", "token=***"));
        return dataUrl;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb gets the key first and consumes back presses while the page has history;
        // otherwise default handling applies and the activity can close.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // Lifecycle changes are forwarded to AgentWeb's web lifecycle so the WebView follows the
        // activity's pause, resume and destroy.
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();

    }

    @Override
    protected void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected ActivityCommonWebviewBinding getViewBinding(LayoutInflater inflater) {
        return ActivityCommonWebviewBinding.inflate(inflater);
    }

    @Override
    protected void onDestroy() {
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }
}
