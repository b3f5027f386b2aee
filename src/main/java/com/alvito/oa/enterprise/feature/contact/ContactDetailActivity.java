/*
 * Shows one contact for adding, editing or read-only viewing, and sends the edited fields to the
 * server through ContactViewModel. initData reads the intent extras and picks the mode and the
 * layout section, then either prepares an empty bean or calls queryDetail, which fills the form
 * through updateUI and setInfo. mContactsBean is the shared state: the gender sheet and the group
 * picker write into it straight away, and sendRequest copies every input into it before
 * serializing it with Gson. In read-only mode updateComponent restyles the fields, and
 * setLongClickToCopy lets the user copy a field's text with a long press.
 */
package com.alvito.oa.enterprise.feature.contact;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.alvito.template.components.view.FormInputView;
import cn.com.alvito.template.components.view.FormSelectView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.base.BaseViewModelActivity;
import com.alvito.oa.enterprise.data.model.ContactsBean;
import com.alvito.oa.enterprise.data.model.EventBean;
import com.alvito.oa.enterprise.data.model.KeyValueBean;
import com.alvito.oa.enterprise.data.model.SelectResultBean;
import com.alvito.oa.enterprise.databinding.ActivityContactDetailBinding;
import com.alvito.oa.enterprise.databinding.DialogManagerBinding;
import com.alvito.oa.enterprise.feature.schedule.adapter.KeyValueAdapter;
import com.alvito.oa.enterprise.feature.select.SelectUnitActivity;
import com.alvito.oa.enterprise.net.common.EmptyData;
import com.alvito.oa.enterprise.utils.DoubleClickUtil;
import com.alvito.oa.enterprise.utils.MaterialDialogUtils;
import com.alvito.oa.enterprise.utils.SecurityUtil;
import com.alvito.oa.enterprise.utils.ToastUtils;
import com.alvito.oa.enterprise.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class ContactDetailActivity extends BaseViewModelActivity<ActivityContactDetailBinding, ContactViewModel> {

    /**
     * Server id of the contact from the "data_id" extra; when it is empty the screen runs in add
     * mode.
     */
    private String id;
    /**
     * Contact kind from "data_type": "3" shows the personal section and the group field, "2" shows
     * the organization section, and setInfo uses it to choose which fields to fill.
     */
    private String type;
    /**
     * Decides whether the save button shows and whether the fields accept input; only the "3" type
     * with "data_edit" equal to "1", or add mode, sets it to true.
     */
    private boolean editable = false;
    /**
     * Bean that is edited and then posted; it is replaced by updateUI(true), by the "data_bean"
     * extra, or by the query result, so handlers must not keep an old reference.
     */
    private ContactsBean mContactsBean;
    /**
     * Last group returned by the picker; its id is passed back as "select_data_id" so the picker
     * can mark the current choice.
     */
    private SelectResultBean mParentGroupBean;

    @Override
    protected ActivityContactDetailBinding getViewBinding(LayoutInflater inflater) {
        return ActivityContactDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Class<ContactViewModel> getViewModelClass() {
        return ContactViewModel.class;
    }

    /**
     * Wires the save button, the gender sheet, the group picker and the keyboard types; the field
     * values themselves are filled later by initData.
     */
    @Override
    protected void initView() {
        super.initView();
        mViewBinding.tbTitle.getRightView().setOnClickListener(view -> {
            // Saving goes ahead only when DoubleClickUtil.fastDoubleClick returns true, so a rapid
            // repeat tap does not send the request twice.
            if (!DoubleClickUtil.fastDoubleClick(view)) {
                return;
            }
            // Checks run in order and only the first failure is shown: name, mobile, group, then
            // the mobile format, so an empty mobile number never reaches isPhoneNum.
            if (TextUtils.isEmpty(mViewBinding.fivContactName.getInputText())) {
                ToastUtils.show("请输入姓名");
            } else if (TextUtils.isEmpty(mViewBinding.fivContactMobile.getInputText())) {
                ToastUtils.show("请输入手机号");
            } else if (TextUtils.isEmpty(mContactsBean.classifyId)) {
                ToastUtils.show("请选择分组");
            } else if (!isPhoneNum(mViewBinding.fivContactMobile.getInputText())) {
                ToastUtils.show("手机号码格式不正确");
            } else {
                sendRequest();
            }
        });

        mViewBinding.fsvContactGender.setOnEventListener((selectItem, eventType) -> {
            // Builds three rows in a fixed order (male, female, undisclosed); the click handler
            // below depends on this order to map a row position to a gender code.
            List<KeyValueBean> list = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                KeyValueBean bean = new KeyValueBean();
                if (i == 0) {
                    bean.value = "男";
                } else if (i == 1) {
                    bean.value = "女";
                } else {
                    bean.value = "保密";
                }
                list.add(bean);
            }

            KeyValueAdapter adapter = new KeyValueAdapter(list);
            BottomSheetDialog dialog = new BottomSheetDialog(this);
            DialogManagerBinding binding = DialogManagerBinding.inflate(getLayoutInflater());
            binding.HintMessageTv.setText("请选择性别");
            binding.TermRv.setLayoutManager(new LinearLayoutManager(this));
            binding.TermRv.setNestedScrollingEnabled(false);
            dialog.setContentView(binding.getRoot());
            binding.TermRv.setAdapter(adapter);
            adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
                dialog.dismiss();
                // Position maps to the stored code: 0 becomes 1, 1 becomes 2, and the undisclosed
                // row becomes 0, which matches the reverse mapping in setInfo.
                if (position == 0) {
                    mContactsBean.gender = 1;
                } else if (position == 1) {
                    mContactsBean.gender = 2;
                } else {
                    mContactsBean.gender = 0;
                }
                mViewBinding.fsvContactGender.setSelectText(list.get(position).value);
            });
            binding.ButtonTv.setOnClickListener(v -> {
                dialog.dismiss();
            });
            dialog.show();
        });
        mViewBinding.fsvContactGroup.setOnEventListener((view, eventType) -> {
            // The result comes back through launcher; "is_single" asks for one group, and launcher
            // ignores any result that does not hold exactly one entry.
            launcher.launch(new Intent(mActivity, SelectUnitActivity.class)
                    .putExtra("select_type", 6)
                    .putExtra("is_single", true)
                    .putExtra("select_data_id", mParentGroupBean != null ? mParentGroupBean.getId() : null));
        });

        // Phone fields open the phone keypad and the postcode field opens the number keypad; these
        // types are set only on the EditText, not checked on save.
        mViewBinding.fivContactMobile.getEditText().setInputType(InputType.TYPE_CLASS_PHONE);
        mViewBinding.fivContactOfficePhone.getEditText().setInputType(InputType.TYPE_CLASS_PHONE);
        mViewBinding.fivContactHomePhone.getEditText().setInputType(InputType.TYPE_CLASS_PHONE);
        mViewBinding.fivContactPostCode.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);

    }

    /**
     * Reads the intent extras, shows the right section, and sets up add mode or starts the detail
     * query; it has to run after initView, which the listeners assume.
     */
    @Override
    protected void initData() {
        super.initData();

        id = getIntent().getStringExtra("data_id");
        type = getIntent().getStringExtra("data_type");
        if ("3".equals(type)) {
            // Only the personal type can be edited, and only when "data_edit" is "1"; type "2"
            // leaves editable false.
            editable = "1".equals(getIntent().getStringExtra("data_edit"));
            mViewBinding.llPersonalContact.setVisibility(View.VISIBLE);
            mViewBinding.fsvContactGroup.setVisibility(View.VISIBLE);
        } else if ("2".equals(type)) {
            mViewBinding.llOrganizationContact.setVisibility(View.VISIBLE);
        }

        // Add mode: the personal section is forced visible whatever the type is, the group row is
        // hidden, and the preset group comes from the "groupId" and "data_name" extras.
        if (TextUtils.isEmpty(id)) {
            dealTitleBar("添加联系人");

            mViewBinding.llPersonalContact.setVisibility(View.VISIBLE);
            mViewBinding.fsvContactGroup.setVisibility(View.GONE);
            editable = true;
            // updateUI(true) creates the fresh bean, so classifyId has to be set after this call
            // or it would be lost.
            updateUI(true);

            mContactsBean.classifyId = getIntent().getStringExtra("groupId");
            mViewBinding.fsvContactGroup.setSelectText(getIntent().getStringExtra("data_name"));

            try {
                // An optional prefilled bean: it switches the screen to the personal type and
                // copies organName into workName and mainDuty into duty, which are the fields the
                // personal form shows and saves.
                ContactsBean data = (ContactsBean) getIntent().getSerializableExtra("data_bean");
                if (data != null) {
                    type = "3";
                    mContactsBean = data;
                    mContactsBean.workName = mContactsBean.organName;
                    mContactsBean.duty = mContactsBean.mainDuty;
                    // When mobileHilding is "1" the real mobile number is cleared, so a prefilled
                    // contact never carries over a hidden number.
                    if ("1".equals(mContactsBean.mobileHilding)) {
                        mContactsBean.mobilePhone = null;
                    }
                    setInfo();
                }
            } catch (Exception e) {

            }
        } else {
            // Existing contact: the title depends on editable, which was already set from the type
            // above, and the fields are filled once the query returns.
            dealTitleBar(editable ? "联系人" : "更多信息");
            queryDetail();
        }

    }

    /**
     * Copies every input into mContactsBean, serializes the whole bean as JSON, and calls add when
     * there is no "data_id" extra or update with the bean's id otherwise; gender and classifyId
     * were already set by their pickers.
     */
    private void sendRequest() {
        mContactsBean.realName = mViewBinding.fivContactName.getInputText();
        mContactsBean.mobilePhone = mViewBinding.fivContactMobile.getInputText();
        mContactsBean.email = mViewBinding.fivContactEmail.getInputText();
        mContactsBean.telephone = mViewBinding.fivContactOfficePhone.getInputText();
        mContactsBean.otherContacts = mViewBinding.fivContactOtherContactInfo.getInputText();
        mContactsBean.fax = mViewBinding.fivContactFax.getInputText();
        mContactsBean.postCode = mViewBinding.fivContactPostCode.getInputText();
        mContactsBean.duty = mViewBinding.fivContactDuty.getInputText();
        mContactsBean.homeTelephone = mViewBinding.fivContactHomePhone.getInputText();
        mContactsBean.homeAddress = mViewBinding.fivContactHomeAddress.getInputText();
        mContactsBean.workName = mViewBinding.fivContactCompanyName.getInputText();
        mContactsBean.workAddress = mViewBinding.fivContactCompanyAddress.getInputText();
        mContactsBean.remark = mViewBinding.fivContactRemark.getInputText();
        if (TextUtils.isEmpty(getIntent().getStringExtra("data_id"))) {
            mViewModel.addContact(RequestBody.create(new Gson().toJson(mContactsBean).getBytes())).observe(this, new Observer<EmptyData>() {
                @Override
                public void onChanged(EmptyData data) {
                    // A null result is treated as failure: nothing is shown and the screen stays
                    // open; on success a REFRESH_DATA event tells listening lists to reload before
                    // finishing.
                    if (data != null) {
                        ToastUtils.show("保存成功");
                        EventBean<String> eventBean = new EventBean<>("event.action.REFRESH_DATA");
                        EventBus.getDefault().post(eventBean);
                        finish();
                    }
                }
            });
        } else {
            mViewModel.updateContact(mContactsBean.id, RequestBody.create(new Gson().toJson(mContactsBean).getBytes())).observe(this, new Observer<EmptyData>() {
                @Override
                public void onChanged(EmptyData data) {
                    if (data != null) {
                        ToastUtils.show("保存成功");
                        EventBean<String> eventBean = new EventBean<>("event.action.REFRESH_DATA");
                        EventBus.getDefault().post(eventBean);
                        finish();
                    }
                }
            });
        }
    }

    /**
     * Loads the contact for the current type and id; only a non-null result replaces mContactsBean
     * and redraws the form in detail mode.
     */
    private void queryDetail() {
        mViewModel.queryContact(type, id, true).observe(this, new Observer<ContactsBean>() {
            @Override
            public void onChanged(ContactsBean data) {
                if (data != null) {
                    mContactsBean = data;
                    updateUI(false);
                }
            }
        });
    }

    /**
     * Applies editable to the title button and all fields, then either creates an empty bean
     * (isAdd) or shows the loaded one; setInfo runs before fields are hidden, so hidden views
     * still get their values.
     */
    private void updateUI(boolean isAdd) {
        mViewBinding.tbTitle.getRightView().setVisibility(editable ? View.VISIBLE : View.GONE);
        updateComponent(
                mViewBinding.fivContactName,
                mViewBinding.fsvContactGender,
                mViewBinding.fivContactMobile,
                mViewBinding.fsvContactGroup,
                mViewBinding.fivContactEmail,
                mViewBinding.fivContactOfficePhone,
                mViewBinding.fivContactPostCode,
                mViewBinding.fivContactDuty,
                mViewBinding.fivContactHomePhone,
                mViewBinding.fivContactHomeAddress,
                mViewBinding.fivContactCompanyName,
                mViewBinding.fivContactCompanyAddress,
                mViewBinding.fivContactPost,
                mViewBinding.fivContactRank,
                mViewBinding.fivContactDirectSuperior,
                mViewBinding.fivContactOtherContactInfo,
                mViewBinding.fivContactFax,
                mViewBinding.fivContactRemark
        );
        if (isAdd) {
            mContactsBean = new ContactsBean();
            // A new contact starts as gender 0, shown as undisclosed, so saving without opening
            // the gender sheet still sends a valid code.
            mContactsBean.gender = 0;
            mViewBinding.fsvContactGender.setSelectText("保密");
        } else {
            setInfo();
        }
        // In read-only mode the header-type fields are hidden and the remaining fields become
        // long-press-to-copy instead of editable.
        if (!editable) {
            setViewsGone(mViewBinding.fivContactName,
                    mViewBinding.fsvContactGender,
                    mViewBinding.fivContactMobile,
                    mViewBinding.fivContactEmail,
                    mViewBinding.fivContactOfficePhone,
                    mViewBinding.fsvContactGroup);
            setLongClickToCopy(mViewBinding.fivContactPost,
                    mViewBinding.fivContactRank,
                    mViewBinding.fivContactDirectSuperior,
                    mViewBinding.fivContactOtherContactInfo,
                    mViewBinding.fivContactFax,
                    mViewBinding.fivContactPostCode,
                    mViewBinding.fivContactDuty,
                    mViewBinding.fivContactHomePhone,
                    mViewBinding.fivContactHomeAddress,
                    mViewBinding.fivContactCompanyName,
                    mViewBinding.fivContactCompanyAddress,
                    mViewBinding.fivContactRank);
        }
    }

    /**
     * Writes mContactsBean into the form; the type decides whether the personal fields or the
     * organization fields (post, grade, manager) are filled.
     */
    private void setInfo() {
        mViewBinding.fivContactName.setInputText(mContactsBean.realName);
        String gender = "保密";
        // Codes 1 and 2 give male and female; any other value, 0 included, shows as undisclosed.
        if (mContactsBean.gender == 1) {
            gender = "男";
        } else if (mContactsBean.gender == 2) {
            gender = "女";
        }
        mViewBinding.fsvContactGender.setSelectText(gender);
        mViewBinding.fivContactMobile.setInputText(mContactsBean.mobilePhone);
        mViewBinding.fsvContactGroup.setTitleText(editable ? "选择分组" : "分组");
        mViewBinding.fsvContactGroup.setSelectText(mContactsBean.classifyName);
        mViewBinding.fivContactEmail.setInputText(mContactsBean.email);
        mViewBinding.fivContactOfficePhone.setInputText(mContactsBean.telephone);
        if ("3".equals(type)) {
            mViewBinding.fivContactPostCode.setInputText(mContactsBean.postCode);
            mViewBinding.fivContactDuty.setInputText(mContactsBean.duty);
            mViewBinding.fivContactHomePhone.setInputText(mContactsBean.homeTelephone);
            mViewBinding.fivContactHomeAddress.setInputText(mContactsBean.homeAddress);
            mViewBinding.fivContactCompanyName.setInputText(mContactsBean.workName);
            mViewBinding.fivContactCompanyAddress.setInputText(mContactsBean.workAddress);
            mViewBinding.fivContactOtherContactInfo.setInputText(mContactsBean.otherContacts);
            mViewBinding.fivContactFax.setInputText(mContactsBean.fax);
            mViewBinding.fivContactRemark.setInputText(mContactsBean.remark);
        } else {
            mViewBinding.fivContactPost.setInputText(mContactsBean.postNames);
            mViewBinding.fivContactRank.setInputText(mContactsBean.gradeNames);
            mViewBinding.fivContactDirectSuperior.setInputText(mContactsBean.manager);
        }
        // Runs last so the masked number from SecurityUtil.formatPhoneNumber replaces the raw
        // mobile number that was set above.
        if ("1".equals(mContactsBean.mobileHilding)) {
            mViewBinding.fivContactMobile.setInputText(SecurityUtil.formatPhoneNumber(mContactsBean.mobilePhone));
        }
    }

    private void setViewsGone(View... views) {
        for (View v : views) {
            v.setVisibility(View.GONE);
        }
    }

    /**
     * Sets each form view to the current editable state; views that are neither FormSelectView nor
     * FormInputView are skipped.
     */
    private void updateComponent(View... views) {
        for (View view : views) {
            if (view instanceof FormSelectView) {
                FormSelectView formSelectView = (FormSelectView) view;
                formSelectView.setShowArrowIcon(editable);
                formSelectView.setEditable(editable);
                // Read-only select rows drop the arrow, the title suffix and the hint, and use the
                // detail title color.
                if (!editable) {
                    formSelectView.showTitleSuffix(false);
                    formSelectView.setSelectHint("");
                }
                if (!editable) {
                    formSelectView.setTitleTextColor(getResources().getColor(R.color.detail_view_only_title_color));
                }
            } else if (view instanceof FormInputView) {
                FormInputView formInputView = (FormInputView) view;
                formInputView.setEditable(editable);
                if (!editable) {
                    formInputView.showTitleSuffix(false);
                    formInputView.setInputHint("");
                }
                // Read-only input rows switch to a horizontal label-and-value layout with a 100dp
                // minimum title width and fixed margins; these setters come before restyle() and
                // the title color change.
                if (!editable) {
                    formInputView.setOrientation(LinearLayout.HORIZONTAL);
                    formInputView.setTitleTextMinWidth(Utils.dp2px(100));
                    formInputView.setInputMarginEnd(Utils.dp2px(16));
                    formInputView.getEditText().setGravity(Gravity.CENTER_VERTICAL);
                    formInputView.setInputMarginTop(Utils.dp2px(8));
                    formInputView.setInputMarginBottom(Utils.dp2px(8));
                    formInputView.setTitleMarginTop(Utils.dp2px(16));
                    formInputView.setTitleMarginBottom(Utils.dp2px(16));
                    formInputView.restyle();
                    formInputView.setTitleTextColor(getResources().getColor(R.color.detail_view_only_title_color));
                }
            }
        }
    }

    /**
     * Keeps the EditText enabled but unfocusable and not clickable, so no keyboard opens, while
     * long presses still reach the copy listener.
     */
    private void setLongClickToCopy(View... views) {
        for (View view : views) {
            if (view instanceof FormInputView) {
                FormInputView formInputView = (FormInputView) view;
                formInputView.getEditText().setEnabled(true);
                formInputView.getEditText().setFocusable(false);
                formInputView.getEditText().setFocusableInTouchMode(false);
                formInputView.getEditText().setClickable(false);
                formInputView.getEditText().setLongClickable(true);
                formInputView.getEditText().setOnLongClickListener(getOnLongClickListener(formInputView));
                // The same listener goes on the container too, so a long press on the title area
                // also offers copying.
                formInputView.setOnLongClickListener(getOnLongClickListener(formInputView));
            }
        }
    }

    /**
     * Reads the text when the press happens, not when the listener is built, so it copies what is
     * shown at that moment; empty text opens no menu.
     */
    private View.OnLongClickListener getOnLongClickListener(FormInputView formInputView) {
        return view -> {
            String content = formInputView.getInputText();
            if (!TextUtils.isEmpty(content)) {
                MaterialDialog materialDialog = new MaterialDialog.Builder(mActivity)
                        .items("复制")
                        .itemsCallback((dialog, view1, which, text) -> {
                            copyStr(content);
                        })
                        .build();
                MaterialDialogUtils.restyle(mActivity, materialDialog);
                materialDialog.show();
            }
            // Returns true in every case, so the long press is consumed even when nothing was
            // copied.
            return true;
        };
    }

    /**
     * Registered as a field initializer because AndroidX requires registerForActivityResult to be
     * called before the activity is started; it updates both the bean's classifyId and the shown
     * group name.
     */
    ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            ArrayList<SelectResultBean> dataList = result.getData().getParcelableArrayListExtra("dataList");
            if (dataList != null && dataList.size() == 1) {
                mParentGroupBean = dataList.get(0);
                mContactsBean.classifyId = mParentGroupBean.getId();
                mViewBinding.fsvContactGroup.setSelectText(dataList.get(0).getName());
            }
        }
    });

    /**
     * Accepts only 11 digits starting with 1 and a second digit from 3 to 9; for example
     * "13812345678" passes, while "12812345678" and a 10-digit number fail.
     */
    private boolean isPhoneNum(String phoneNum) {
        if (phoneNum.length() < 11) return false;
        String regex = "1[3-9]\\d{9}";
        return Pattern.matches(regex, phoneNum);
    }

}
