/*
 * Shows the signed-in user's card and the settings rows of the mine tab. initData loads the user
 * from the server by the stored "userId", falls back to cached JSON when the result is null, and
 * keeps the loaded user in userBean. That object is passed to EditDataActivity. Edits made there
 * come back through EventBus into onEvent, which updates userBean and redraws the name or avatar.
 * Registration with the bus happens in initView and is undone in onDestroy.
 */
package com.alvito.oa.enterprise.feature.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.base.BaseViewModelFragment;
import com.alvito.oa.enterprise.data.model.EventType;
import com.alvito.oa.enterprise.data.model.UserBean;
import com.alvito.oa.enterprise.databinding.FragmentMineBinding;
import com.alvito.oa.enterprise.feature.login.LoginActivity;
import com.alvito.oa.enterprise.utils.ActivityUtils;
import com.alvito.oa.enterprise.utils.AppInfoUtils;
import com.alvito.oa.enterprise.utils.AppUpdateParseHelper;
import com.alvito.oa.enterprise.utils.AvatarUtil;
import com.alvito.oa.enterprise.utils.CleanDataUtils;
import com.alvito.oa.enterprise.utils.DoubleClickUtil;
import com.alvito.oa.enterprise.utils.HeadPortraitUtil;
import com.alvito.oa.enterprise.utils.MMKVUtil;
import com.alvito.oa.enterprise.utils.MaterialDialogUtils;
import com.alvito.oa.enterprise.utils.TableUtil;
import com.alvito.oa.enterprise.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MineFragment extends BaseViewModelFragment<FragmentMineBinding, MineViewModel> {

    private UserBean userBean;

    @Override
    protected FragmentMineBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentMineBinding.inflate(inflater);
    }

    @Override
    protected void initView() {
        super.initView();

        // Registered before any click can open EditDataActivity, so its posted events are
        // received.
        EventBus.getDefault().register(this);

        initLiner();
    }

    @Override
    protected void initData() {
        super.initData();

        mBinding.tgvClearCache.setRightText(CleanDataUtils.getTotalCacheSize(getContext()));
        mBinding.tgvVersionCheck.setRightText(AppInfoUtils.getAppVersion(getContext()));

        // Read before the request so the response can be compared with what is cached.
        String cacheUser = MMKVUtil.getInstance().decodeCache("LOGIN_USER");
        mViewModel.getUser(MMKVUtil.getInstance().decodeString("userId")).observe(this, result -> {
            if (result != null) {
                String json = new Gson().toJson(result);
                //把登陆的用户信息保存一份到缓存
                if (!json.equals(cacheUser)) {
                    // The "LOGIN_USER" cache entry and the "userInfo" key are rewritten only when
                    // the JSON differs from the cached text; an identical response skips both
                    // writes.
                    MMKVUtil.getInstance().encodeCache("LOGIN_USER", json);
                    MMKVUtil.getInstance().encode("userInfo", json);
                }
                dealUserBean(result);
            } else {
                // On a null result the cached JSON is used if present. A parse failure is only
                // printed and leaves userBean unset, with no toast.
                if (!TextUtils.isEmpty(cacheUser)) {
                    try {
                        UserBean userBean = new Gson().fromJson(cacheUser, UserBean.class);
                        dealUserBean(userBean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtils.show("获取用户信息失败");
                }
            }
        });
    }

    /**
     * Stores the user for later clicks and events, draws a 60dp avatar with 16sp text, and saves
     * the department name to MMKV, using "" when it is empty. It then fills the name and
     * organisation. A null argument changes nothing, and mainDeptDuty must be non-null.
     */
    private void dealUserBean(UserBean result) {
        if (result != null) {
            userBean = result;
            HeadPortraitUtil.getHeadPortrait(result.headIcon, userBean.realName, result1 -> {
                if (result1.size() > 0) {
                    Bitmap avatarBitmap = AvatarUtil.getBuilder(getContext())
                            .setList(result1)
                            .setTextSize((int) getResources().getDimension(R.dimen.sp_16))
                            .setBitmapSize((int) getResources().getDimension(R.dimen.dp_60), (int) getResources().getDimension(R.dimen.dp_60))//设置画布大小
                            .create();
                    mBinding.imvHeader.setImageBitmap(avatarBitmap);
                }
            });
            MMKVUtil.getInstance().encode("department", TextUtils.isEmpty(userBean.mainDeptDuty.deptName) ? "" : userBean.mainDeptDuty.deptName);
            mBinding.tvName.setText(userBean.realName);
            mBinding.tvCompany.setText(userBean.mainDeptDuty.orgName);
        }
    }

    private void initLiner() {
        mBinding.llHead.setOnClickListener(v -> {
            // Continues only when fastDoubleClick(v) returns true. userBean may still be null if
            // loading failed, and then EditDataActivity gets no user and shows its failure toast.
            if (!DoubleClickUtil.fastDoubleClick(v))
                return;
            Intent intent = new Intent(getActivity(), EditDataActivity.class);
            intent.putExtra("USER", userBean);
            startActivity(intent);
        });
        mBinding.tgvAccountSecurity.setOnClickListener(v -> {
            if (!DoubleClickUtil.fastDoubleClick(v))
                return;
            startActivity(new Intent(getActivity(), AccountSecurityActivity.class));
        });
        mBinding.tgvClearCache.setOnClickListener(v -> {
            MaterialDialog build = new MaterialDialog.Builder(getContext())
                    .content("确定清除所有缓存吗？")
                    .positiveText("确认")
                    .negativeText("取消")
                    .onPositive((dialog, which) -> {
                        // The size is recomputed after clearing so the row shows what remains.
                        CleanDataUtils.clearAllCache(getContext());
                        mBinding.tgvClearCache.setRightText(CleanDataUtils.getTotalCacheSize(getContext()));
                    })
                    .build();
            MaterialDialogUtils.restyle(getActivity(), build);
            build.show();
        });
        mBinding.tgvVersionCheck.setOnClickListener(v -> {
            if (!DoubleClickUtil.fastDoubleClick(v)) {
                return;
            }
            // Each tap observes a fresh request, and the result, even when null, is handed to
            // AppUpdateParseHelper.parseUpdate.
            mViewModel.getNewVersion().observe(mFragment, result -> {
                AppUpdateParseHelper.parseUpdate(getContext(), result, true);
            });
        });
        mBinding.tvLogout.setOnClickListener(v -> {
            MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                    .content("确定要退出系统吗？")
                    .positiveText("确认")
                    .negativeText("取消")
                    .onPositive((dialog1, which) -> {
                        // The throttle runs only after confirmation and is keyed on the logout
                        // view.
                        if (!DoubleClickUtil.fastDoubleClick(v))
                            return;
                        mViewModel.logout().observe(getActivity(), result -> {
                            // Only a non-null logout result removes the stored "tokenValue", opens
                            // LoginActivity and then calls closeAllActivity; otherwise nothing
                            // changes locally.
                            if (result != null) {
                                MMKVUtil.getInstance().removeKey("tokenValue");
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                                ActivityUtils.getInstance().closeAllActivity();
                            }
                        });
                    }).build();
            MaterialDialogUtils.restyle(getActivity(), dialog);
            dialog.show();
        });
    }

    @Override
    protected Class<MineViewModel> getViewModelClass() {
        return MineViewModel.class;
    }

    /**
     * Receives EventType posts from EditDataActivity. The field is first written into userBean by
     * name. Only realName and headIcon also refresh the view, so mobilePhone, email and
     * signaturePhoto change the model without any visible update.
     */
    @Subscribe
    public void onEvent(EventType eventType) {
        TableUtil.setValue(userBean, eventType.fieldName, eventType.value);
        switch (eventType.fieldName) {
            case "realName":
                mBinding.tvName.setText(userBean.realName);
                break;
            case "headIcon":
                HeadPortraitUtil.getHeadPortrait(userBean.headIcon, userBean.realName, result -> {
                    if (result.size() > 0) {
                        Bitmap avatarBitmap = AvatarUtil.getBuilder(getContext())
                                .setList(result)
                                .setTextSize((int) getResources().getDimension(R.dimen.sp_16))
                                .setBitmapSize((int) getResources().getDimension(R.dimen.dp_60), (int) getResources().getDimension(R.dimen.dp_60))//设置画布大小
                                .create();
                        mBinding.imvHeader.setImageBitmap(avatarBitmap);
                    }
                });
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the registration in initView; without it the bus would keep delivering events to
        // a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
