/*
 * Lets the user recommend an information submission, given by the "infoId" intent extra, to people
 * chosen in SelectPeopleActivity. Tapping the recommend field opens the picker through launcher
 * and passes the current ids as "select_data_id". The result callback rebuilds selectId as a
 * comma-joined id string and sets a summary label. Confirming checks the reason and the selection,
 * then posts a JSON body through SubmissionViewModel.recommend. On a non-null result it shows a
 * toast, may post an EventBus event, and finishes.
 */
package com.alvito.oa.enterprise.feature.submission;

import android.app.Activity;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.gson.Gson;
import com.alvito.oa.enterprise.base.BaseViewModelActivity;
import com.alvito.oa.enterprise.data.model.EventType;
import com.alvito.oa.enterprise.data.model.SelectPeopleResultBean;
import com.alvito.oa.enterprise.databinding.ActivityInformationRecommendBinding;
import com.alvito.oa.enterprise.feature.select.SelectPeopleActivity;
import com.alvito.oa.enterprise.utils.DoubleClickUtil;
import com.alvito.oa.enterprise.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 信息推荐
 */
public class InformationRecommendActivity extends BaseViewModelActivity<ActivityInformationRecommendBinding, SubmissionViewModel> {

    private String infoId;
    /**
     * Comma-joined ids of the chosen people; empty means nothing is chosen, which the confirm
     * handler rejects.
     */
    private String selectId = "";
    /**
     * Registered as a field initializer because AndroidX only accepts result registrations before
     * the activity reaches STARTED.
     */
    ActivityResultLauncher<Intent> launcher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
        // Results other than RESULT_OK, such as a cancel, keep the previous selection and label.
        if (result.getResultCode() == Activity.RESULT_OK) {
            try {
                // Cleared first, so a result with no data or an empty list ends with no selection
                // instead of the old ids.
                selectId = "";
                if (result.getData() != null) {
                    ArrayList<SelectPeopleResultBean> selectList = result.getData().getParcelableArrayListExtra("dataList");
                    if (selectList != null&&selectList.size()>0) {
                        String name = "";
                        for (int i = 0; i < selectList.size(); i++) {
                            // The label always uses the first entry's name, while ids come from
                            // every entry: ids 7 and 9 give selectId "7,9," and the label "<first
                            // name>等2人".
                            name = selectList.get(0).getName();
                            selectId = selectId + selectList.get(i).getId() + ",";
                        }
                        if (selectList.size() > 1)
                            mViewBinding.fsvRecommend.setSelectText(name + "等" + selectList.size() + "人");
                        else
                            mViewBinding.fsvRecommend.setSelectText(name);
                        // Drops the trailing comma, "7,9," becomes "7,9"; the list is non-empty
                        // here, so at least one comma exists.
                        selectId = selectId.substring(0, selectId.length() - 1);
                        // Returns so the label clear below runs only when nothing was picked.
                        return;
                    }
                }
                mViewBinding.fsvRecommend.setSelectText("");
            } catch (Exception e) {
                e.printStackTrace();
                selectId = "";
                mViewBinding.fsvRecommend.setSelectText("");
            }
        }
    });

    @Override
    protected ActivityInformationRecommendBinding getViewBinding(LayoutInflater layoutInflater) {
        return ActivityInformationRecommendBinding.inflate(layoutInflater);
    }

    @Override
    protected Class<SubmissionViewModel> getViewModelClass() {
        return SubmissionViewModel.class;
    }

    @Override
    protected void initView() {
        super.initView();
        dealTitleBar("信息推荐");
        // The id is required; finishing and returning early means no listeners get wired.
        infoId = getIntent().getStringExtra("infoId");
        if (TextUtils.isEmpty(infoId)) {
            ToastUtils.show("信息报送ID不存在");
            finish();
            return;
        }
        // Limits the recommend reason to 200 characters.
        mViewBinding.fivReason.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        initLiner();
    }

    private void initLiner() {
        mViewBinding.fsvRecommend.setOnEventListener((view, i) -> {
            Intent intent = new Intent(mActivity, SelectPeopleActivity.class);
            intent.putExtra("select_data_id", selectId);
            launcher.launch(intent);
        });
        mViewBinding.tvOk.setOnClickListener(v -> {
            // Continues only when fastDoubleClick returns true, so rapid repeat taps do not send
            // duplicate requests.
            if (!DoubleClickUtil.fastDoubleClick(v))
                return;
            if (mViewBinding.fivReason.getInputText().length() == 0) {
                ToastUtils.show("请输入推荐原因");
                return;
            }
            if (TextUtils.isEmpty(selectId)) {
                ToastUtils.show("请选择推荐人员");
                return;
            }
            // Body fields: infoId, receiveUids as the comma-joined id string, recommendReason, and
            // remindTypes as a list that is ["SYSTEM"] when the checkbox is ticked and empty
            // otherwise.
            Map<String, Object> map = new HashMap<>();
            map.put("infoId", infoId);
            map.put("receiveUids", selectId);
            map.put("recommendReason", mViewBinding.fivReason.getInputText());
            List<String> message = new ArrayList<>();
            if (mViewBinding.cbSystem.isChecked())
                message.add("SYSTEM");
            map.put("remindTypes", message);
            // Each confirm tap adds a new observer tied to this activity's lifecycle; a null
            // result is ignored and the screen stays open.
            mViewModel.recommend(RequestBody.create(new Gson().toJson(map).getBytes())).observe(mActivity, result -> {
                if (result != null) {
                    ToastUtils.show("推荐成功");
                    // The event is posted only when the caller passed "submission_type"; it
                    // carries that value and "collection_recommend".
                    if (getIntent().hasExtra("submission_type"))
                        EventBus.getDefault().post(new EventType(getIntent().getStringExtra("submission_type"), "collection_recommend", ""));
                    finish();
                }
            });
        });
    }
}
