/*
 * Shows one contact's details, loaded through ContactViewModel using the type and id passed in the
 * launching Intent, and offers dial, copy, follow, personal-group and internal-email actions on
 * them. initData reads the extras and, for any type other than "2", adds the edit/delete menu and
 * switches the layout; it then calls requestData, which stores the returned bean in mBean and
 * fills every view. The click handlers and the menu read mBean and do nothing until it has loaded.
 * Toggling follow, or a REFRESH_DATA event received through EventBus, re-queries without a loading
 * indicator. Joining a group goes through a group check, SelectUnitActivity and the result
 * launcher.
 */
package com.alvito.oa.enterprise.feature.contact;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.alvito.template.components.view.TextGroupView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.AttachPopupView;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.base.BaseViewModelActivity;
import com.alvito.oa.enterprise.data.model.ContactsBean;
import com.alvito.oa.enterprise.data.model.DepartmentTreeBean;
import com.alvito.oa.enterprise.data.model.EventBean;
import com.alvito.oa.enterprise.data.model.KeyValueBean;
import com.alvito.oa.enterprise.data.model.SelectResultBean;
import com.alvito.oa.enterprise.databinding.ActivityContactBaseInfoBinding;
import com.alvito.oa.enterprise.databinding.DialogManagerBinding;
import com.alvito.oa.enterprise.feature.image.ImageViewerActivity;
import com.alvito.oa.enterprise.feature.schedule.adapter.KeyValueAdapter;
import com.alvito.oa.enterprise.feature.select.SelectUnitActivity;
import com.alvito.oa.enterprise.feature.webview.CommonWebViewActivity;
import com.alvito.oa.enterprise.net.common.RetrofitHelper;
import com.alvito.oa.enterprise.net.common.RxHelper;
import com.alvito.oa.enterprise.utils.AvatarUtil;
import com.alvito.oa.enterprise.utils.DoubleClickUtil;
import com.alvito.oa.enterprise.utils.HeadPortraitUtil;
import com.alvito.oa.enterprise.utils.MMKVUtil;
import com.alvito.oa.enterprise.utils.MaterialDialogUtils;
import com.alvito.oa.enterprise.utils.ScreenInfoUtils;
import com.alvito.oa.enterprise.utils.SecurityUtil;
import com.alvito.oa.enterprise.utils.ToastUtils;
import com.alvito.oa.enterprise.utils.Utils;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A single onClick serves every clickable row by comparing the tapped view with the binding
 * fields, so adding a row means registering it in initView and adding a branch there.
 */
public class ContactBaseInfoActivity extends BaseViewModelActivity<ActivityContactBaseInfoBinding, ContactViewModel> implements View.OnClickListener {

    /**
     * Value of the "data_type" extra. It is sent with every query and follow request and passed on
     * to ContactDetailActivity; "2" keeps the layout defaults and has no title-bar menu.
     */
    private String type;
    /**
     * Value of the "data_id" extra, used for querying, for deleting and as the REMOVE_DATA
     * payload, while edit, detail, email and follow use mBean.id instead.
     */
    private String userId;
    /**
     * Null until the first query returns a non-null bean, and replaced on each refresh; after a
     * follow toggle its specialFlag is also changed locally.
     */
    private ContactsBean mBean;
    private final CompositeDisposable mDisposable = new CompositeDisposable();
    /**
     * Holds only the most recently opened phone sheet, because each showPhoneDialog call
     * overwrites it; onDestroy dismisses it.
     */
    private BottomSheetDialog mDialog;

    @Override
    protected ActivityContactBaseInfoBinding getViewBinding(LayoutInflater inflater) {
        return ActivityContactBaseInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Class<ContactViewModel> getViewModelClass() {
        // Tells the base class which ViewModel to create for mViewModel.
        return ContactViewModel.class;
    }

    @Override
    protected void initView() {
        super.initView();
        // onEvent only receives REFRESH_DATA posts after this registration; onDestroy unregisters
        // it.
        EventBus.getDefault().register(this);
        dealTitleBar("联系人");

        // Each listener here leads to onClick; requestData later removes some of them when the
        // phone data is missing or hidden.
        mViewBinding.tgvContactOfficePhone.setOnClickListener(this);
        mViewBinding.llContactMobile.setOnClickListener(this);
        mViewBinding.tvViewMobileAll.setOnClickListener(this);
        mViewBinding.tvContactAttention.setOnClickListener(this);
        mViewBinding.tgvContactMore.setOnClickListener(this);
        mViewBinding.llCallPhone.setOnClickListener(this);
        mViewBinding.llJoinMyGroup.setOnClickListener(this);
        mViewBinding.llSendInnerEmail.setOnClickListener(this);
        mViewBinding.ivContactHeader.setOnClickListener(this);

        //设置长按复制
        setLongClickToCopy(mViewBinding.tgvContactName, mViewBinding.tgvContactGender, mViewBinding.tgvContactJobTitle,
                mViewBinding.tgvContactDepartment, mViewBinding.tgvContactGroup, mViewBinding.tgvContactEmail);
    }

    @Override
    protected void initData() {
        super.initData();
        // Both extras may be absent, and then type and userId stay null.
        type = getIntent().getStringExtra("data_type");
        userId = getIntent().getStringExtra("data_id");

        // Any type other than "2", null included, gets the edit/delete menu and the layout changes
        // below.
        if (!"2".equals(type)) {//类型不为2时显示编辑、删除菜单
            mViewBinding.tbTitle.setRightIcon(R.drawable.title_right_more);
            mViewBinding.tbTitle.getRightView().setOnClickListener(v -> {
                AttachPopupView popupView = new XPopup.Builder(mActivity)
                        .offsetY(-ScreenInfoUtils.dip2px(mActivity, 44f))//向上移动一个titlebar高
                        .offsetX(ScreenInfoUtils.dip2px(mActivity, 12f))//向右移动一些
                        .popupWidth(ScreenInfoUtils.dip2px(mActivity, 150f))
                        .borderRadius(Utils.dp2px(10))
                        .atView(mViewBinding.tbTitle.getRightView())
                        .asAttachList(new String[]{"编辑", "删除"}, null,
                                (position, text) -> {
                                    // Menu taps are ignored until the contact has loaded. Edit
                                    // passes "data_edit" = "1", which the "more" row leaves out
                                    // when it opens the same screen.
                                    if (mBean != null) {
                                        if (position == 0) {//编辑
                                            startActivity(new Intent(mActivity, ContactDetailActivity.class).putExtra("data_id", mBean.id)
                                                    .putExtra("data_type", type)
                                                    .putExtra("data_edit", "1"));
                                        } else if (position == 1) {//删除
                                            // Deletion runs only on confirm, and any non-null
                                            // result from deleteContact(userId) counts as success.
                                            MaterialDialog dialog = new MaterialDialog.Builder(mActivity)
                                                    .content("是否确认删除联系人")
                                                    .positiveText("确认")
                                                    .negativeText("取消")
                                                    .onPositive((dialog1, which) -> mViewModel.deleteContact(userId).observe(this, emptyData -> {
                                                        if (emptyData != null) {
                                                            ToastUtils.show("删除成功");
                                                            // Posts REMOVE_DATA with userId as its data so other
                                                            // subscribers can drop the contact, then closes this
                                                            // screen.
                                                            EventBean<String> eventBean = new EventBean<>("event.action.REMOVE_DATA");
                                                            eventBean.setData(userId);
                                                            EventBus.getDefault().post(eventBean);
                                                            finish();
                                                        }
                                                    }))
                                                    .build();
                                            // The dialog is restyled after build() and before
                                            // show().
                                            MaterialDialogUtils.restyle(mActivity, dialog);
                                            dialog.show();
                                        }
                                    }
                                });
                popupView.show();
            });

            mViewBinding.tvType.setText("基础信息");
            //隐藏职务，部门；显示分组
            mViewBinding.tgvContactJobTitle.setVisibility(View.GONE);
            mViewBinding.tgvContactDepartment.setVisibility(View.GONE);
            mViewBinding.tgvContactGroup.setVisibility(View.VISIBLE);
            //不显示关注信息
            mViewBinding.tvAttentionInfo.setVisibility(View.GONE);

            //隐藏上级领导，底部操作栏
            mViewBinding.tgvContactDirectSupervisor.setVisibility(View.GONE);
            mViewBinding.llBottomOperateLayout.setVisibility(View.GONE);
        }

        // Only the first load asks for a loading indicator; every later refresh passes false.
        requestData(true);
    }

    /**
     * Re-queries the contact and rebinds every field. It runs on start, after a follow toggle and
     * on each REFRESH_DATA event.
     */
    private void requestData(boolean loading) {
        // A null bean leaves both mBean and the views as they were.
        mViewModel.queryContact(type, userId, loading).observe(this, contactsBean -> {
            if (contactsBean != null) {
                this.mBean = contactsBean;
                // The avatar is built from headIcon and realName through a callback; an empty
                // result list keeps the current image.
                HeadPortraitUtil.getHeadPortrait(contactsBean.headIcon, contactsBean.realName, result -> {
                    if (result.size() > 0) {
                        // Draws the parts into a bitmap the size of dp_60 by dp_60, with text at
                        // sp_18.
                        Bitmap result_bitmap = AvatarUtil.getBuilder(mActivity).setList(result)
                                .setTextSize((int) getResources().getDimension(R.dimen.sp_18))
                                .setBitmapSize((int) getResources().getDimension(R.dimen.dp_60), (int) getResources().getDimension(R.dimen.dp_60))
                                .create();
                        mViewBinding.ivContactHeader.setImageBitmap(result_bitmap);
                    }
                });

                //关注信息
                mViewBinding.tvAttentionInfo.setText(String.format("%s正在关注  |  %s关注者", contactsBean.mySpecialCount, contactsBean.specialMeCount));
                //自己的特别关注，可点击
                if (MMKVUtil.getInstance().decodeString("userId").equals(contactsBean.id)) {
                    // Runs when the contact is the signed-in user, matched against the "userId"
                    // stored in MMKV. The attention row then opens SpecialAttentionActivity, and
                    // the bottom bar is hidden even for type "2".
                    mViewBinding.ivAttentionInfoMore.setVisibility(View.VISIBLE);
                    mViewBinding.llAttentionInfo.setOnClickListener(v -> startActivity(SpecialAttentionActivity.class));
                    mViewBinding.llBottomOperateLayout.setVisibility(View.GONE);
                }

                //机构
                mViewBinding.tvOrgName.setText(contactsBean.organName);
                //姓名
                mViewBinding.tvContactName.setText(contactsBean.realName);

                //基础信息
                mViewBinding.tgvContactName.setRightText(contactsBean.realName);
                // Gender code 1 shows 男 and 2 shows 女; any other value, 0 included, shows 保密.
                String gender = "保密";
                if (contactsBean.gender == 1) {
                    gender = "男";
                } else if (contactsBean.gender == 2) {
                    gender = "女";
                }
                mViewBinding.tgvContactGender.setRightText(gender);
                mViewBinding.tgvContactGroup.setRightText(contactsBean.classifyName);//分组
                // Updates the follow button from the new bean's specialFlag.
                dealAttention(contactsBean);
                //联系方式
                mViewBinding.tgvContactJobTitle.setRightText(contactsBean.mainDuty);
                mViewBinding.tgvContactDepartment.setRightText(contactsBean.mainDept);
                mViewBinding.tgvContactOfficePhone.setRightText(contactsBean.telephone);
                mViewBinding.tgvContactDirectSupervisor.setRightText(contactsBean.manager);//上级领导
                mViewBinding.tgvContactOfficePhone.setRightImgShow(!TextUtils.isEmpty(contactsBean.telephone));//没有办公电话，按钮不显示
                //将手机号设置给控件
                mViewBinding.tvContactMobile.setText(SecurityUtil.formatPhoneNumber(contactsBean.mobilePhone));
                // tvContactMobile shows the number as formatted by SecurityUtil. The view-all link
                // and the arrow appear only when a mobile number exists.
                mViewBinding.tvViewMobileAll.setVisibility(!TextUtils.isEmpty(contactsBean.mobilePhone) ? View.VISIBLE : View.GONE);
                mViewBinding.ivContactMobileMore.setVisibility(!TextUtils.isEmpty(contactsBean.mobilePhone) ? View.VISIBLE : View.GONE);
                mViewBinding.tgvContactEmail.setRightText(contactsBean.email);

                // setViewUnavailable also removes the click listener, so onClick never receives
                // taps from the dial button.
                if (TextUtils.isEmpty(contactsBean.mobilePhone)) {//没有手机号，按钮置灰
                    setViewUnavailable(mViewBinding.llCallPhone);
                }
                // Only the value "1" hides the number. The mobile row loses its listener without
                // being greyed out, and the dial button is greyed out and detached.
                if ("1".equals(contactsBean.mobileHilding)) {//手机号被标记隐藏时，不显示，点击操作置灰
                    mViewBinding.tvViewMobileAll.setVisibility(View.GONE);
                    mViewBinding.ivContactMobileMore.setVisibility(View.GONE);
                    mViewBinding.llContactMobile.setOnClickListener(null);
                    setViewUnavailable(mViewBinding.llCallPhone);
                }
            }
        });
    }

    /**
     * 设置View不可点
     */
    private void setViewUnavailable(View... views) {
        // For each view, draws it through a hardware layer whose paint has a zero-saturation color
        // matrix, so it renders in grey; removing the listener is what stops the taps.
        for (View view : views) {
            final Paint paint = new Paint();
            ColorMatrix colorMatrix = new ColorMatrix();
            colorMatrix.setSaturation(0);
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
            paint.setColorFilter(filter);

            view.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
            view.setOnClickListener(null);
        }
    }


    /**
     * 设置View长按复制
     */
    private void setLongClickToCopy(View... views) {
        // Arguments that are not TextGroupView are skipped. The text is read at the moment of the
        // long press, so it reflects the latest rebinding.
        for (View view : views) {
            if (view instanceof TextGroupView) {
                TextGroupView textGroupView = (TextGroupView) view;
                textGroupView.setOnLongClickListener(v -> {
                    String content = textGroupView.getRightTextView().getText().toString();
                    if (!TextUtils.isEmpty(content)) {
                        MaterialDialog materialDialog = new MaterialDialog.Builder(mActivity)
                                .items(new String[]{"复制"})
                                .itemsCallback((dialog, itemView, position, text) -> {
                                    // Copies the text captured when the long press happened.
                                    copyStr(content);
                                })
                                .build();
                        MaterialDialogUtils.restyle(mActivity, materialDialog);
                        materialDialog.show();
                    }
                    // Returns true even for empty text, so the long press is consumed and no click
                    // follows.
                    return true;
                });
            }
        }
    }

    /**
     * 点击事件，通讯录详情
     */
    @Override
    public void onClick(View view) {
        // Taps before the first successful load are ignored.
        if (mBean != null) {
            if (view == mViewBinding.tgvContactOfficePhone) {//电话
                showPhoneDialog("办公电话", mBean.telephone);
            } else if (view == mViewBinding.llContactMobile) {//手机号
                showPhoneDialog("手机号码", mBean.mobilePhone);
            } else if (view == mViewBinding.llCallPhone) {//一键拨号
                // ACTION_DIAL only opens the dialer with the number filled in. resolveActivity
                // checks that some app handles it, and the catch covers a failing start; both
                // paths show the same toast.
                if (!TextUtils.isEmpty(mBean.mobilePhone)) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        try {
                            Uri data = Uri.parse("tel:" + mBean.mobilePhone);
                            intent.setData(data);
                            startActivity(intent);
                        } catch (Exception e1) {
                            ToastUtils.show("该设备不支持拨号功能");
                        }
                    } else {
                        ToastUtils.show("该设备不支持拨号功能");
                    }
                }
            } else if (view == mViewBinding.llSendInnerEmail) {//发送内部邮件
                // Continues only when DoubleClickUtil.fastDoubleClick returns true for this view.
                if (!DoubleClickUtil.fastDoubleClick(mViewBinding.llSendInnerEmail)) {
                    return;
                }
                Intent intent = new Intent(mActivity, CommonWebViewActivity.class);
                // Builds a relative H5 path with the values inserted as they are; id 42 gives
                // "h5/sendEmail?id=42&name=" followed by realName.
                String url = String.format("h5/sendEmail?id=%s&name=%s", mBean.id, mBean.realName);
                intent.putExtra("data_url", url);
                startActivity(intent);
            } else if (view == mViewBinding.llJoinMyGroup) {//加入我的分组
                // Needs a non-empty mobile number that is not flagged hidden, the same flag
                // requestData checks.
                if (!TextUtils.isEmpty(mBean.mobilePhone) && !"1".equals(mBean.mobileHilding)) {
                    RetrofitHelper.getInstance().getService(false).getContactGroup()
                            .compose(RxHelper.rxHelper(mActivity, false))
                            .subscribe(new Observer<List<DepartmentTreeBean>>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(List<DepartmentTreeBean> departmentTreeBeans) {
                                    // With at least one group, opens SelectUnitActivity for a
                                    // single choice of select_type 6, and the launcher handles the
                                    // result. With none, it offers to open
                                    // AddContactGroupActivity.
                                    if (departmentTreeBeans != null && departmentTreeBeans.size() > 0) {
                                        launcher.launch(new Intent(mActivity, SelectUnitActivity.class)
                                                .putExtra("select_type", 6)
                                                .putExtra("is_single",true));
                                    } else {
                                        MaterialDialog materialDialog = new MaterialDialog.Builder(mActivity)
                                                .title("提示")
                                                .content("个人通讯录暂无分组，是否前往创建？")
                                                .negativeText("取消")
                                                .positiveText("确定")
                                                .onPositive((dialog, which) -> startActivity(AddContactGroupActivity.class))
                                                .build();
                                        MaterialDialogUtils.restyle(mActivity,materialDialog);
                                        materialDialog.show();
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                } else {
                    // Shown when the number is empty or mobileHilding is "1".
                    ToastUtils.show("手机号缺失或不完整，无法加入个人通讯录");
                }
            } else if (view == mViewBinding.tvViewMobileAll) {//查看全部手机号
                // Replaces the formatted number with the full one. Only the link is hidden; the
                // arrow stays.
                mViewBinding.tvContactMobile.setText(mBean.mobilePhone);
                mViewBinding.tvViewMobileAll.setVisibility(View.GONE);
            } else if (view == mViewBinding.tvContactAttention) {//关注
                // Uses the same fastDoubleClick gate as the email row.
                if (!DoubleClickUtil.fastDoubleClick(view)) return;
                // The JSON body is {deptId: mainDeptId, type, userId: mBean.id}; the same call
                // handles both following and unfollowing.
                Map<String, Object> params = new HashMap<>();
                params.put("deptId", mBean.mainDeptId);
                params.put("type", type);
                params.put("userId", mBean.id);
                mViewModel.setContactAttention(RequestBody.create(new Gson().toJson(params).getBytes()))
                        .observe(this, emptyData -> {
                            if (emptyData != null) {
                                // Flips the flag locally so the button changes at once: "1"
                                // becomes "0", and any other value, null included, becomes "1".
                                mBean.specialFlag = "1".equals(mBean.specialFlag) ? "0" : "1";
                                dealAttention(mBean);
                                //发送刷新通讯录
                                EventBean<Object> eventBean = new EventBean<>("event.action.REFRESH_DATA");
                                // This activity is subscribed too, so the post also reaches
                                // onEvent and runs requestData(false) there, on top of the direct
                                // call below.
                                EventBus.getDefault().post(eventBean);
                                requestData(false);
                            }
                        });
            } else if (view == mViewBinding.tgvContactMore) {//更多
                // Opens the details screen without "data_edit", unlike the Edit menu item.
                startActivity(new Intent(mActivity, ContactDetailActivity.class).putExtra("data_id", mBean.id)
                        .putExtra("data_type", type));
            } else if (view == mViewBinding.ivContactHeader) {
                // Opens the image viewer with the avatar URL and the name, and works even when
                // headIcon is empty.
                startActivity(new Intent(mActivity, ImageViewerActivity.class).putExtra("data_url", mBean.headIcon)
                        .putExtra("data_name", mBean.realName));
            }
        }
    }

    /**
     * 处理关注状态
     */
    private void dealAttention(ContactsBean bean) {
        // A null bean changes nothing. The button is hidden when the bean is the signed-in user,
        // the same MMKV check used in requestData.
        if (bean != null) {
            mViewBinding.tvContactAttention.setVisibility(MMKVUtil.getInstance().decodeString("userId").equals(bean.id) ? View.GONE : View.VISIBLE);
            if ("1".equals(bean.specialFlag)) {//是特别关注
                mViewBinding.tvContactAttention.setText("已关注");
                mViewBinding.tvContactAttention.setTextColor(getColor(R.color.color_666666));
                mViewBinding.tvContactAttention.setBackgroundResource(R.drawable.rec_round_gray_5dp);
            } else {//不是特别关注
                mViewBinding.tvContactAttention.setText("+ 关注");
                mViewBinding.tvContactAttention.setTextColor(getColor(R.color.white));
                mViewBinding.tvContactAttention.setBackgroundResource(R.drawable.rec_round_themcolor_5dp);
            }
        }
    }

    /**
     * 打电话弹窗
     */
    private void showPhoneDialog(String title, String telephone) {
        // An empty or null number opens no sheet.
        if (!TextUtils.isEmpty(telephone)) {
            List<KeyValueBean> list = new ArrayList<>();
            // Builds two options in a fixed order, 普通电话 then 复制; the click handler matches on the
            // text, not on the position.
            for (int i = 0; i < 2; i++) {
                KeyValueBean bean = new KeyValueBean();
                //"普通电话","复制"
                if (i == 0) {
                    bean.value = "普通电话";
                } else {
                    bean.value = "复制";

                }
                list.add(bean);
            }
            KeyValueAdapter adapter = new KeyValueAdapter(list);
            // A new sheet is created on each call and replaces the field, so onDestroy can only
            // dismiss the last one.
            mDialog = new BottomSheetDialog(this);
            DialogManagerBinding inflate = DialogManagerBinding.inflate(getLayoutInflater());

            inflate.HintMessageTv.setText(title);
            inflate.TermRv.setLayoutManager(new LinearLayoutManager(this));
            inflate.TermRv.setNestedScrollingEnabled(false);
            mDialog.setContentView(inflate.getRoot());
            inflate.TermRv.setAdapter(adapter);
            adapter.setOnItemClickListener((adapter1, view1, position) -> {
                // Taps that fail the fastDoubleClick check leave the sheet open; accepted taps
                // dismiss it before acting.
                if (!DoubleClickUtil.fastDoubleClick(view1)) return;
                mDialog.dismiss();
                if ("普通电话".equals(list.get(position).value)) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        try {
                            Uri data = Uri.parse("tel:" + telephone);
                            intent.setData(data);
                            startActivity(intent);
                        } catch (Exception e) {
                            ToastUtils.show("该设备不支持拨号功能");
                        }
                    } else {
                        ToastUtils.show("该设备不支持拨号功能");
                    }
                } else {
                    // Any option other than 普通电话 copies the number.
                    copyStr(telephone);
                }
            });
            // The bottom button only closes the sheet.
            inflate.ButtonTv.setOnClickListener(v -> {
                mDialog.dismiss();
            });
            mDialog.show();
        }
    }

    /**
     * Registered in a field initializer, so registration happens before the activity starts, as
     * the Activity Result API requires. Only RESULT_OK with exactly one selected group continues;
     * for group id 7 the body is {"classifyId":7,"list":[mBean]}.
     */
    ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            List<SelectResultBean> list = result.getData().getParcelableArrayListExtra("dataList");
            if (list != null && list.size() == 1) {
                List<ContactsBean> beans = new ArrayList<>();
                beans.add(mBean);

                Map<String, Object> param = new HashMap<>();
                param.put("classifyId", list.get(0).getId());
                param.put("list", beans);
                mViewModel.addToPersonalGroup(RequestBody.create(new Gson().toJson(param).getBytes()))
                        .observe(mActivity, emptyData -> {
                            if (emptyData != null) {
                                ToastUtils.show("加入成功");
                            }
                        });
            }
        }
    });

    /**
     * 接收事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean<Object> eventBean) {
        // Ignores null events and every action except REFRESH_DATA, including the one this
        // activity posts itself after a follow toggle.
        if (eventBean != null) {
            if ("event.action.REFRESH_DATA".equals(eventBean.getAction())) {//刷新联系人基础信息
                requestData(false);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the composite only if it has not been disposed already.
        if (!mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        // Dismisses the last phone sheet if one was opened.
        if (mDialog != null) {
            mDialog.dismiss();
        }
        // Matches the register call in initView, so no events reach the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
