/*
 * Screen for filing a follow-up (续报) to an existing information submission, identified by the
 * infoId intent extra. initView shows the parent's title and company read-only, loads the urgency
 * options into urgencyList through the view model, and wires the listeners in initLiner. The
 * urgency picker sets urgencyId, and the date picker writes the formatted deadline into fsvDate.
 * commit later reads both back along with the reason text. commit validates the fields, serialises
 * them as JSON with parentId set to infoId and infoType 2, and closes the screen when the view
 * model delivers a non-null result.
 */
package com.alvito.oa.enterprise.feature.submission;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.github.gzuliyujiang.wheelpicker.DatimePicker;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DatimeWheelLayout;
import com.google.gson.Gson;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.base.BaseViewModelActivity;
import com.alvito.oa.enterprise.data.model.UrgencyBean;
import com.alvito.oa.enterprise.databinding.ActivityContinueBinding;
import com.alvito.oa.enterprise.utils.AndroidPickerUtils;
import com.alvito.oa.enterprise.utils.DoubleClickUtil;
import com.alvito.oa.enterprise.utils.TimeUtils;
import com.alvito.oa.enterprise.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class ContinueActivity extends BaseViewModelActivity<ActivityContinueBinding, SubmissionViewModel> {

    /**
     * Starts empty and is replaced by the getUrgency observer. Until that result arrives, the
     * urgency picker has no options to show.
     */
    private List<UrgencyBean> urgencyList = new ArrayList<>();

    /**
     * Holds the id of the last urgency picked. If the user never picks one, commit still sends
     * this initial value, because it does not check the field.
     */
    private String urgencyId = "";

    private String infoId;

    @Override
    protected ActivityContinueBinding getViewBinding(LayoutInflater inflater) {
        return ActivityContinueBinding.inflate(inflater);
    }

    @Override
    protected Class<SubmissionViewModel> getViewModelClass() {
        return SubmissionViewModel.class;
    }

    @Override
    protected void initView() {
        super.initView();
        dealTitleBar("续报");
        // A follow-up cannot exist without its parent id. finish plus return skips all the
        // remaining view setup.
        infoId = getIntent().getStringExtra("infoId");
        if (TextUtils.isEmpty(infoId)) {
            ToastUtils.show("信息报送ID不存在");
            finish();
            return;
        }
        mViewBinding.fivTitle.getEditText().setMinLines(1);
        mViewBinding.fivTitle.setInputText(getIntent().getStringExtra("submission_title"));
        mViewBinding.fivTitle.setEditable(false);
        mViewBinding.fivCompany.setInputText(getIntent().getStringExtra("submission_company"));
        mViewBinding.fivCompany.setEditable(false);
        // Caps the reason text at 200 characters while it is typed.
        mViewBinding.fivReason.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        mViewModel.getUrgency().observe(this, result -> {
            // A null result leaves the current list in place instead of clearing it.
            if (null != result) {
                urgencyList = result;
            }
        });
        initLiner();
    }

    private void initLiner() {
        mViewBinding.fsvUrgency.setOnEventListener((v, type) -> {
            urgencyDialog();
        });
        mViewBinding.fsvDate.setOnEventListener((v, type) -> {
            timeDialog();
        });
        mViewBinding.tvOk.setOnClickListener(v -> {
            // commit runs only when fastDoubleClick returns true for this view.
            if (!DoubleClickUtil.fastDoubleClick(v)) {
                return;
            }
            commit();
        });
    }

    private void timeDialog() {
        DatimePicker picker = new DatimePicker(this, R.style.ActionSheetDialogStyle);
        DatimeWheelLayout wheelLayout = picker.getWheelLayout();
        wheelLayout.setDateMode(0);
        wheelLayout.setTimeMode(0);
        // The wheel runs from the current moment to 100 years ahead, so earlier times cannot be
        // scrolled to. commit still re-checks the deadline, because time passes between picking
        // and submitting.
        wheelLayout.setRange(DatimeEntity.now(), DatimeEntity.yearOnFuture(100));
        Calendar ca = null;
        if (null != ca) {
            DatimeEntity entity = new DatimeEntity();
            entity.setDate(DateEntity.target(ca.get(Calendar.YEAR), ca.get(Calendar.MONTH) + 1, ca.get(Calendar.DATE)));
            entity.setTime(TimeEntity.target(ca.get(Calendar.HOUR_OF_DAY), ca.get(Calendar.MINUTE), 0));
            wheelLayout.setDefaultValue(entity);
        }
        wheelLayout.setDateLabel("年", "月", "日");
        wheelLayout.setTimeLabel("时", "分", "");
        picker.setOnDatimePickedListener((year, month, day, hour, minute, second) -> {
            DatimeEntity entity = new DatimeEntity();
            entity.setDate(DateEntity.target(year, month, day));
            entity.setTime(TimeEntity.target(hour, minute, second));
            // Uses the same "yyyy-MM-dd HH:mm" pattern that commit uses for the current time, so
            // the two strings can be compared at minute precision.
            String text = TimeUtils.getTime(entity.toTimeInMillis(), "yyyy-MM-dd HH:mm");
            mViewBinding.fsvDate.setSelectText(text);

        });
        AndroidPickerUtils.restylePicker(picker);
        picker.show();
    }


    private void urgencyDialog() {
        OptionPicker picker = new OptionPicker(this, R.style.ActionSheetDialogStyle);
        List<String> list = new ArrayList<>();
        // Display names are collected in urgencyList order, so the picked position indexes
        // straight back into urgencyList in the listener.
        for (UrgencyBean bean : urgencyList) {
            list.add(bean.fullName);
        }
        picker.setData(list);
        // Preselects the option that matches the text already shown, so reopening the picker
        // starts at the current choice.
        picker.setDefaultValue(mViewBinding.fsvUrgency.getSelectText());
        picker.setOnOptionPickedListener((position, item) -> {
            urgencyId = urgencyList.get(position).id;
            mViewBinding.fsvUrgency.setSelectText(urgencyList.get(position).fullName);
        });
        AndroidPickerUtils.restylePicker(picker);
        picker.show();
    }

    private void commit() {
        // The deadline is the only required choice besides the reason; urgency is not validated.
        if (TextUtils.isEmpty(mViewBinding.fsvDate.getSelectText())) {
            ToastUtils.show("请选择截止时间");
            return;
        }
        //截止时间大于当前的时间
        if (TimeUtils.compareDate(TimeUtils.getCurrentDate("yyyy-MM-dd HH:mm"), mViewBinding.fsvDate.getSelectText())
                == 3) {
            ToastUtils.show("截止时间应大于当前时间");
            return;
        }
        if (TextUtils.isEmpty(mViewBinding.fivReason.getInputText())) {
            ToastUtils.show("请输入发起原因");
            return;
        }
        // Gson serialises this map directly, so the keys and value types become the JSON field
        // names and types of the request body.
        Map<String, Object> map = new HashMap<>();
        map.put("urgencyId", urgencyId);
        map.put("parentId", infoId);
        map.put("infoType", 2);
        map.put("expirationDate", mViewBinding.fsvDate.getSelectText());
        map.put("content", mViewBinding.fivReason.getInputText());
        List<String> message = new ArrayList<>();
        // The list is sent even when empty; it only contains "SYSTEM" if the checkbox is ticked.
        if (mViewBinding.cbSystem.isChecked()) {
            message.add("SYSTEM");
        }
        map.put("channelEnumList", message);
        // The JSON is sent as raw bytes. The screen closes only on a non-null result; otherwise it
        // stays open with the entered values intact, so the user can submit again.
        mViewModel.continueSubmission(RequestBody.create(new Gson().toJson(map).getBytes())).observe(this, result -> {
            if (result != null) {
                finish();
            }
        });
    }
}
