/*
 * Lets the user create a contact group or edit an existing one. initData reads the intent extras
 * to pick the mode. Edit mode hides the parent picker and fills the form from a serialized
 * OrganizationBean. Add mode may preselect a parent. The launcher, initData and onClick share
 * mParentGroupBean, whose id is sent as parentId. On commit, onClick builds a JSON body and calls
 * the view model's add or update. When the response is non-null, it posts a refresh event and
 * closes the screen.
 */
package com.alvito.oa.enterprise.feature.contact;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.gson.Gson;
import com.alvito.oa.enterprise.base.BaseViewModelActivity;
import com.alvito.oa.enterprise.data.model.EventBean;
import com.alvito.oa.enterprise.data.model.OrganizationBean;
import com.alvito.oa.enterprise.data.model.SelectResultBean;
import com.alvito.oa.enterprise.databinding.ActivityAddGroupBinding;
import com.alvito.oa.enterprise.feature.select.SelectUnitActivity;
import com.alvito.oa.enterprise.utils.DoubleClickUtil;
import com.alvito.oa.enterprise.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class AddContactGroupActivity extends BaseViewModelActivity<ActivityAddGroupBinding, ContactViewModel> implements View.OnClickListener {

    /**
     * Set from the "data_edit" extra; it decides whether the commit calls update or add.
     */
    private boolean isModify;
    /**
     * Filled by initData or by the picker result. When it is null, the request is sent with a null
     * parentId.
     */
    private SelectResultBean mParentGroupBean;
    /**
     * The group being edited; it is only assigned in edit mode.
     */
    private String id;

    /**
     * Registered as a field initializer, so registration happens before the activity starts. A
     * result is used only with RESULT_OK and a "dataList" of exactly one entry; an empty or longer
     * list keeps the previous parent.
     */
    ActivityResultLauncher<Intent> launcher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                            List<SelectResultBean> list = result.getData().getParcelableArrayListExtra("dataList");
                            if (list != null && list.size() == 1) {
                                mParentGroupBean = list.get(0);
                                mViewBinding.fsvParentGroup.setSelectText(list.get(0).getName());
                            }
                        }
                    });

    @Override
    protected ActivityAddGroupBinding getViewBinding(LayoutInflater layoutInflater) {
        return ActivityAddGroupBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Class<ContactViewModel> getViewModelClass() {
        return ContactViewModel.class;
    }

    @Override
    protected void initView() {
        super.initView();
        dealTitleBar("添加分组");

        mViewBinding.fsvParentGroup.setOnEventListener((view, type) -> {
            if (!DoubleClickUtil.fastDoubleClick(view)) {
                return;
            }
            // Opens the picker with select_type 6 in single mode, passing the current parent id,
            // or null when none is chosen.
            launcher.launch(new Intent(mActivity, SelectUnitActivity.class)
                    .putExtra("select_type", 6)
                    .putExtra("is_single", true)
                    .putExtra("select_data_id", mParentGroupBean != null ? mParentGroupBean.getId() : null));
        });

        // Limits the keyboard to digits; onClick still parses the text defensively.
        mViewBinding.fivGroupSortNumber.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        mViewBinding.tvAddContactGroupCommit.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();

        isModify = getIntent().getBooleanExtra("data_edit", false);
        if (isModify) {
            // The parent can't be changed here; the request reuses the bean's parentId.
            mViewBinding.fsvParentGroup.setVisibility(View.GONE);
            OrganizationBean bean = null;
            try {
                // A missing extra or a failed cast leaves bean null, and the screen then closes.
                bean = (OrganizationBean) getIntent().getSerializableExtra("data_bean");
            } catch (Exception ignore) {
            }
            if (bean == null) {
                finish();
            } else {
                id = bean.id;
                // The name is null because the picker that would show it is hidden.
                mParentGroupBean = new SelectResultBean(bean.parentId, null);
                mViewBinding.fivGroupName.setInputText(bean.fullName);
                mViewBinding.fivGroupSortNumber.setInputText(bean.sortNum);
            }
        } else {
            String groupId = getIntent().getStringExtra("groupId");
            String groupName = getIntent().getStringExtra("data_name");
            mViewBinding.fsvParentGroup.setVisibility(View.VISIBLE);
            // An empty groupId means no preselection, so parentId stays null unless the user picks
            // one.
            if (!TextUtils.isEmpty(groupId)) {
                mParentGroupBean = new SelectResultBean(groupId, groupName);
                mViewBinding.fsvParentGroup.setSelectText(groupName);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view == mViewBinding.tvAddContactGroupCommit) {
            // The handler goes on only when fastDoubleClick returns true.
            if (!DoubleClickUtil.fastDoubleClick(view)) {
                return;
            }
            // Only the name is required; an empty sort number falls back to 0 below.
            if (TextUtils.isEmpty(mViewBinding.fivGroupName.getInputText())) {
                ToastUtils.show("请输入分组名称");
            } else {
                Map<String, Object> params = new HashMap<>();
                params.put("parentId", mParentGroupBean != null ? mParentGroupBean.getId() : null);
                params.put("name", mViewBinding.fivGroupName.getInputText());
                // Any parse failure yields 0: for example "12" gives 12, while "" or a value
                // beyond int range gives 0.
                int sortNum = 0;
                try {
                    sortNum = Integer.parseInt(mViewBinding.fivGroupSortNumber.getInputText());
                } catch (Exception ignore) {
                }
                params.put("sortNum", sortNum);
                if (isModify) {
                    // The update sends the group id both in the call and as classifyId in the
                    // body.
                    params.put("classifyId", id);
                    mViewModel.updateContactGroup(id, RequestBody.create(new Gson().toJson(params).getBytes()))
                            .observe(AddContactGroupActivity.this, dataBaseResponse -> {
                                // A null response is ignored and the form stays open for another
                                // try.
                                if (dataBaseResponse != null) {
                                    ToastUtils.show("修改成功");
                                    EventBean<String> bean = new EventBean<>("event.action.REFRESH_DATA");
                                    // Posts the refresh event so that subscribers can reload
                                    // before this screen closes.
                                    EventBus.getDefault().post(bean);
                                    finish();
                                }
                            });
                } else {
                    mViewModel.addContactGroup(RequestBody.create(new Gson().toJson(params).getBytes()))
                            .observe(AddContactGroupActivity.this, dataBaseResponse -> {
                                if (dataBaseResponse != null) {
                                    ToastUtils.show("添加成功");
                                    // This is the same refresh event as on update, so listeners
                                    // handle add and edit alike.
                                    EventBean<String> bean = new EventBean<>("event.action.REFRESH_DATA");
                                    EventBus.getDefault().post(bean);
                                    finish();
                                }
                            });
                }

            }
        }

    }
}
