/*
 * Lets the user choose the people to share a schedule with and their permission level, then
 * submits the share either as a new record or as an edit of an existing one. initView picks the
 * mode: a ScheduleSharerBean passed under "data_bean" means edit, and otherwise a fresh bean with
 * power 1 is created. People are picked through SelectPeopleActivity via the result launcher,
 * which writes the chosen ids into the same bean. The title bar's right view serializes that bean
 * to JSON and sends it through the view model. On a non-null response it posts a refresh event on
 * the default EventBus and closes the screen.
 */
package com.alvito.oa.enterprise.feature.schedule;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.Observer;

import com.google.gson.GsonBuilder;
import com.hjq.bar.TitleBar;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.base.BaseViewModelActivity;
import com.alvito.oa.enterprise.data.model.EventBean;
import com.alvito.oa.enterprise.data.model.ScheduleSharerBean;
import com.alvito.oa.enterprise.data.model.SelectPeopleResultBean;
import com.alvito.oa.enterprise.databinding.ActivityScheduleAddSharerBinding;
import com.alvito.oa.enterprise.feature.select.SelectPeopleActivity;
import com.alvito.oa.enterprise.net.common.EmptyData;
import com.alvito.oa.enterprise.utils.DoubleClickUtil;
import com.alvito.oa.enterprise.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class ScheduleSharerActivity extends BaseViewModelActivity<ActivityScheduleAddSharerBinding, ScheduleViewModel> implements View.OnClickListener{
    private static final String TAG = "ScheduleSharerActivity";

    /**
     * The one bean that the picker result, the radio group and the submit handler all read and
     * write; it is set in initView, so the launcher callback and onClick depend on initView having
     * run first.
     */
    private ScheduleSharerBean mSharerBean;
    /**
     * True only when an existing bean arrived in the intent; it chooses the update call over the
     * add call and stops the name label from reopening the picker.
     */
    boolean isUpdate = false;
    /**
     * Registered as a field initializer, which meets the Activity Result API rule that launchers
     * be registered before the activity is started.
     */
    ActivityResultLauncher<Intent> launcher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if(result.getResultCode() == RESULT_OK && result.getData() != null){
                    ArrayList<SelectPeopleResultBean> selectList = null;
                    try{
                        // Reading the list is wrapped so that a malformed extra leaves selectList
                        // null and falls into the "no one selected" branch.
                        selectList = result.getData().getParcelableArrayListExtra("dataList");
                    }catch (Exception e){e.printStackTrace();}
                    if(selectList != null && selectList.size() > 0){
                        List<String> idList = new ArrayList<>();
                        StringBuilder builder = new StringBuilder();
                        // For example, picking Ann with id 7 and Bo with id 9 gives idList [7, 9]
                        // and the label "Ann,Bo" once the trailing comma is cut.
                        for(SelectPeopleResultBean peopleResultBean : selectList){
                            idList.add(peopleResultBean.getId());
                            builder.append(peopleResultBean.getName());
                            builder.append(",");
                        }
                        if(builder.length() > 0){
                            builder.deleteCharAt(builder.length() - 1);
                        }
                        // The picked ids replace any earlier selection rather than being merged
                        // with it.
                        mSharerBean.shareUids = idList;
                        mViewBinding.ivSelectPeople.setVisibility(View.GONE);
                        mViewBinding.tvSelectPeople.setVisibility(View.VISIBLE);
                        mViewBinding.tvSelectPeople.setText(builder);
                    }else{
                        ToastUtils.show("没有选择人员");
                        mViewBinding.ivSelectPeople.setVisibility(View.VISIBLE);
                        mViewBinding.tvSelectPeople.setVisibility(View.GONE);
                        mViewBinding.tvSelectPeople.setText("");
                    }
                }
            });

    @Override
    protected ActivityScheduleAddSharerBinding getViewBinding(LayoutInflater layoutInflater) {
        return ActivityScheduleAddSharerBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Class<ScheduleViewModel> getViewModelClass() {
        return ScheduleViewModel.class;
    }

    @Override
    protected void initView() {
        super.initView();
        TitleBar titleBar = dealTitleBar("添加共享人");
        titleBar.getRightView().setOnClickListener(view -> {
            // The handler carries on only when DoubleClickUtil.fastDoubleClick returns true;
            // otherwise the tap is ignored.
            if(!DoubleClickUtil.fastDoubleClick(view)){
                return;
            }
            if(isUpdate){
                // Gson with serializeNulls writes every field of the bean, nulls included, as the
                // request body, and the edit is addressed by the bean's own id.
                mViewModel.updateScheduleSharer(mSharerBean.id, RequestBody.create(new GsonBuilder().serializeNulls().create().toJson(mSharerBean).getBytes()))
                        .observe(mActivity, new Observer<EmptyData>() {
                            @Override
                            public void onChanged(EmptyData emptyData) {
                                if(emptyData != null){
                                    ToastUtils.show("编辑成功");
                                    // The edited bean travels with the refresh event, whereas the
                                    // add branch posts the event with no data.
                                    EventBean<ScheduleSharerBean> eventBean = new EventBean<>("event.action.REFRESH_DATA");
                                    eventBean.setData(mSharerBean);
                                    EventBus.getDefault().post(eventBean);
                                    finish();
                                }
                            }
                        });
            }else{
                // Only the add path checks for an empty selection; an edit submits whatever
                // shareUids the bean holds.
                if(mSharerBean.shareUids == null || mSharerBean.shareUids.isEmpty()){
                    ToastUtils.show("请添加共享人");
                    return;
                }
                mViewModel.addScheduleSharer(RequestBody.create(new GsonBuilder().serializeNulls().create().toJson(mSharerBean).getBytes()))
                        .observe(this, new Observer<EmptyData>() {
                            @Override
                            public void onChanged(EmptyData emptyData) {
                                if(emptyData != null){
                                    ToastUtils.show("添加成功");
                                    EventBean<ScheduleSharerBean> eventBean = new EventBean<>("event.action.REFRESH_DATA");
                                    EventBus.getDefault().post(eventBean);
                                    finish();
                                }
                            }
                        });
            }
        });
        // Anything other than a ScheduleSharerBean under "data_bean", including a missing extra,
        // puts the screen in add mode.
        Object obj = getIntent().getSerializableExtra("data_bean");
        if(obj instanceof ScheduleSharerBean){
            mSharerBean = (ScheduleSharerBean) obj;
            isUpdate = true;
            // Edit mode shows the stored shareRealName instead of names from the picker; power 1
            // checks the view-only button, and any other value checks create-and-edit.
            mViewBinding.tvSelectPeople.setText(mSharerBean.shareRealName);
            if(1 == mSharerBean.power){
                mViewBinding.rbView.setChecked(true);
            }else{
                mViewBinding.rbCreateAndEdit.setChecked(true);
            }
        }else{
            mSharerBean = new ScheduleSharerBean();
            // New shares start at power 1 until the radio group reports a change.
            mSharerBean.power = 1;
        }
        // In edit mode the name label shows and the add icon hides; in add mode it is the reverse
        // until a pick succeeds.
        mViewBinding.tvSelectPeople.setVisibility(isUpdate ? View.VISIBLE : View.GONE);
        mViewBinding.ivSelectPeople.setVisibility(isUpdate ? View.GONE : View.VISIBLE);
        // power: 1 = view only, 2 = create and edit
        mViewBinding.rgScope.setOnCheckedChangeListener((group, checkedId) -> {
            // Any checked id other than rb_view maps to power 2.
            if(checkedId == R.id.rb_view){
                mSharerBean.power = 1;
            }else{
                mSharerBean.power = 2;
            }
        });
        mViewBinding.ivSelectPeople.setOnClickListener(this);
        mViewBinding.tvSelectPeople.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The add icon always opens the picker, but the name label opens it only in add mode, so
        // an edit cannot change the people.
        if(view == mViewBinding.ivSelectPeople || (view == mViewBinding.tvSelectPeople && !isUpdate)){
            Intent intent = new Intent(this, SelectPeopleActivity.class);
            // Ids picked earlier are passed as one comma-joined string under "select_data_id",
            // e.g. [7, 9] becomes "7,9".
            if(mSharerBean != null && mSharerBean.shareUids != null && !mSharerBean.shareUids.isEmpty()){
                StringBuilder builder = new StringBuilder();
                for(String id : mSharerBean.shareUids){
                    builder.append(id);
                    builder.append(",");
                }
                if(builder.length() > 0){
                    builder.deleteCharAt(builder.length() - 1);
                }
                intent.putExtra("select_data_id", builder.toString());
            }
            launcher.launch(intent);
        }
    }
}
