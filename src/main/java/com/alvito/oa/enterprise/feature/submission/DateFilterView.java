/*
 * A date-range filter panel that offers four quick periods (this week, month, quarter, year) in a
 * grid, plus start and end date fields that open a wheel picker. Tapping a quick period fills both
 * fields, from that period's start up to today, and shows the fields. Picking a date by hand
 * clears the quick choice, keeps start no later than end by swapping when needed, then calls
 * dealQuickSelect to re-tick a matching period. The range is read and restored as one comma-joined
 * string through getRangeTime and setRangeTime. setActivity must be called before the date fields
 * can open a picker.
 */
package com.alvito.oa.enterprise.feature.submission;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.alvito.oa.enterprise.R;
import com.alvito.oa.enterprise.data.model.CommonTypeBean;
import com.alvito.oa.enterprise.databinding.ViewDateFilterBinding;
import com.alvito.oa.enterprise.utils.AndroidPickerUtils;
import com.alvito.oa.enterprise.utils.DividerItemDecoration;
import com.alvito.oa.enterprise.utils.TimeUtils;
import com.alvito.oa.enterprise.utils.Utils;
import com.alvito.oa.enterprise.view.NoMaskDatePicker;

import java.util.ArrayList;
import java.util.List;

public class DateFilterView extends FrameLayout implements View.OnClickListener {

    private Activity mActivity;

    private ViewDateFilterBinding mBinding;
    private TypeSingleChoiceAdapter mAdapter;
    /**
     * Order matters: each index becomes the bean id, the click handler matches on these texts, and
     * dealQuickSelect ticks adapter positions 0 to 3 assuming this same order.
     */
    private final String[] quickSelections = {"本周", "本月", "本季度", "本年度"};

    /**
     * The last dates picked in the wheel, used as its starting value when it reopens. They stay
     * null until a first pick and are not cleared by reset or by a quick selection.
     */
    private DateEntity mStartEntity;
    private DateEntity mEndEntity;

    public DateFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DateFilterView(Context context) {
        this(context, null);
    }

    private void init(Context context) {
        // Inflated with attachToRoot true, so the layout becomes this FrameLayout's child.
        mBinding = ViewDateFilterBinding.inflate(LayoutInflater.from(context), this, true);

        List<CommonTypeBean> list = new ArrayList<>();
        int size = quickSelections.length;
        // Builds one bean per quick option with ids "0" to "3", all unchecked.
        for (int i = 0; i < size; i++) {
            CommonTypeBean bean = new CommonTypeBean();
            bean.id = String.valueOf(i);
            bean.fullName = quickSelections[i];
            list.add(bean);
        }
        mAdapter = new TypeSingleChoiceAdapter(list);
        // With three columns the four options fill two rows, three on the first and one on the
        // second.
        mBinding.rvQuickSelection.setLayoutManager(new GridLayoutManager(context, 3));
        mBinding.rvQuickSelection.setNestedScrollingEnabled(false);
        mBinding.rvQuickSelection.addItemDecoration(
                new DividerItemDecoration(
                        context,
                        0,
                        Utils.dp2px(14),
                        R.color.white
                )
        );
        mBinding.rvQuickSelection.setAdapter(mAdapter);
        // Toggles the tapped option and unchecks every other one. For example, if option 0 is
        // checked and option 1 is tapped, option 0 becomes false and option 1 becomes true.
        // Tapping option 1 again sets it false, leaving nothing checked.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            CommonTypeBean bean = mAdapter.getItem(position);
            boolean checked = !bean.isChecked;
            for (CommonTypeBean commonTypeBean : mAdapter.getData()) {
                if (commonTypeBean.id != null && commonTypeBean.id.equals(bean.id)) {
                    commonTypeBean.isChecked = checked;
                } else {
                    commonTypeBean.isChecked = false;
                }
            }
            String fullName = bean.fullName;
            String fm = "yyyy-MM-dd";
            // Reads the flag after the loop above has changed it, so this is the tapped option's
            // new state.
            if (!bean.isChecked) {
                resetTimeLayout();
            } else {
                String curWeekStart = null;
                try {
                    if (quickSelections[0].equals(fullName)) {
                        curWeekStart = TimeUtils.getCurWeekStart(fm);
                    } else if (quickSelections[1].equals(fullName)) {
                        curWeekStart = TimeUtils.getCurMonthStart(fm);
                    } else if (quickSelections[2].equals(fullName)) {
                        curWeekStart = TimeUtils.getCurQuarterStart(fm);
                    } else if (quickSelections[3].equals(fullName)) {
                        curWeekStart = TimeUtils.getCurYearStart(fm);
                    }
                    // The end date is always today, whichever period was chosen; only the start
                    // date depends on the period.
                    String curWeekEnd = TimeUtils.getTime(DateEntity.today().toTimeInMillis(), fm);
                    mBinding.tvStartTime.setText(curWeekStart);
                    mBinding.tvEndTime.setText(curWeekEnd);
                } catch (Exception ignored) {
                }
                // Shown even when the try block threw, in which case the fields may keep their
                // earlier text or be empty.
                mBinding.llTimePickerLayout.setVisibility(View.VISIBLE);
            }
            mAdapter.notifyDataSetChanged();
        });

        mBinding.tvStartTime.setOnClickListener(this);
        mBinding.tvEndTime.setOnClickListener(this);
    }

    public void setTitle(String title) {
        mBinding.tvTitle.setText(title);
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    /**
     * 清除
     */
    public void reset() {
        // Unchecks every quick option and then hides and empties the date fields. The picker's
        // remembered dates are left as they are.
        for (CommonTypeBean data : mAdapter.getData()) {
            data.isChecked = false;
        }
        mAdapter.notifyDataSetChanged();

        resetTimeLayout();
    }

    private void resetTimeLayout() {
        mBinding.tvStartTime.setText(null);
        mBinding.tvEndTime.setText(null);
        mBinding.llTimePickerLayout.setVisibility(View.GONE);
    }

    /**
     * 返回时间范围
     */
    @Nullable
    public String getRangeTime() {
        // Only a visible date layout counts as a range. The result is the start text plus "
        // 00:00:00", a comma, then the end text plus " 23:59:59". A hidden layout gives null.
        if (mBinding.llTimePickerLayout.getVisibility() == View.VISIBLE) {
            return mBinding.tvStartTime.getText().toString() + " 00:00:00,"
                    + mBinding.tvEndTime.getText().toString() + " 23:59:59";
        }
        return null;
    }

    /**
     * 设置范围时间
     */
    public void setRangeTime(String time) {
        // Expects the same comma-joined form that getRangeTime returns; empty or null input
        // changes nothing. The start text is written only when the layout was hidden. The end text
        // is written only when the split gives exactly two parts. Both are reformatted to
        // yyyy-MM-dd before dealQuickSelect re-ticks a matching period.
        if (!TextUtils.isEmpty(time)) {
            String[] times = time.split("[,]");
            String startTime = times[0];
            if (!TextUtils.isEmpty(startTime)) {
                if (mBinding.llTimePickerLayout.getVisibility() != View.VISIBLE) {
                    mBinding.llTimePickerLayout.setVisibility(View.VISIBLE);
                    mBinding.tvStartTime.setText(TimeUtils.getTime(startTime, "yyyy-MM-dd"));
                }
            }

            if (times.length == 2) {
                mBinding.tvEndTime.setText(TimeUtils.getTime(times[1], "yyyy-MM-dd"));
            }

            dealQuickSelect();
        }
    }

    /**
     * 选择时间
     *
     * @param type 1：开始时间 2：结束时间
     */
    private void showDayPicker(int type) {
        // Without an Activity set through setActivity, tapping a date field does nothing.
        if (mActivity != null) {
            NoMaskDatePicker picker = new NoMaskDatePicker(mActivity, R.style.ActionSheetDialogStyle);
            DateWheelLayout wheelLayout = picker.getWheelLayout();
            picker.setOnDatePickedListener((year, month, day) -> {
                DateEntity cur = DateEntity.target(year, month, day);
                String curTime = TimeUtils.getTime(cur.toTimeInMillis(), "yyyy-MM-dd");
                // Unless both fields already show the picked date, every quick option is
                // unchecked, because a hand-picked date no longer matches a preset period.
                if (!(mBinding.tvStartTime.getText().equals(curTime)
                        && mBinding.tvEndTime.getText().equals(curTime))) {
                    for (CommonTypeBean data : mAdapter.getData()) {
                        data.isChecked = false;
                    }
                    mAdapter.notifyDataSetChanged();
                }
                if (type == 1) {
                    // When picking a start date, a result of 3 from compareDate(picked, end) moves
                    // the old end into the start slot and puts the picked date at the end, so the
                    // two are swapped rather than rejected.
                    if (TimeUtils.compareDate(
                            curTime,
                            mBinding.tvEndTime.getText().toString(),
                            "yyyy-MM-dd"
                    ) == 3) {
                        mStartEntity = mEndEntity;
                        mBinding.tvStartTime.setText(mBinding.tvEndTime.getText().toString());
                        mEndEntity = cur;
                        mBinding.tvEndTime.setText(curTime);
                    } else {
                        mStartEntity = cur;
                        mBinding.tvStartTime.setText(curTime);
                    }
                } else {
                    // Mirror of the start case: a result of 3 from compareDate(start, picked)
                    // moves the old start to the end and puts the picked date at the start.
                    if (TimeUtils.compareDate(
                            mBinding.tvStartTime.getText().toString(),
                            curTime,
                            "yyyy-MM-dd"
                    ) == 3) {
                        mEndEntity = mStartEntity;
                        mBinding.tvEndTime.setText(mBinding.tvStartTime.getText().toString());
                        mStartEntity = cur;
                        mBinding.tvStartTime.setText(curTime);
                    } else {
                        mEndEntity = cur;
                        mBinding.tvEndTime.setText(curTime);
                    }
                }

                // Runs after the fields are updated, so a range that matches a period gets that
                // option ticked again.
                dealQuickSelect();
            });

            // 年月日模式
            wheelLayout.setDateMode(0);
            // The wheel spans from a hundred years back to a hundred years ahead.
            wheelLayout.setRange(DateEntity.yearOnFuture(-100), DateEntity.yearOnFuture(100));
            wheelLayout.setDateLabel("年", "月", "日");
            DateEntity defaultValue = DateEntity.today();
            // Type 1 opens at the last picked start date and type 2 at the last picked end date,
            // falling back to today if that slot has never been picked.
            if (type == 1) {
                if (mStartEntity != null) {
                    defaultValue = mStartEntity;
                }
            } else {
                if (mEndEntity != null) {
                    defaultValue = mEndEntity;
                }
            }
            wheelLayout.setDefaultValue(defaultValue);

            AndroidPickerUtils.restylePicker(picker);
            picker.show();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.tvStartTime) {
            showDayPicker(1);
        } else if (v == mBinding.tvEndTime) {
            showDayPicker(2);
        }
    }

    /**
     * 处理时间选择逻辑和快速点击逻辑的冲突
     */
    private void dealQuickSelect() {
        // Acts only when comparing the end date with today returns 1; otherwise the checked states
        // are left untouched. It then compares the start date against the week, month, quarter and
        // year starts in that order and ticks the first one that returns 1, so the narrowest
        // matching period wins. It never unchecks options itself, so callers that want a single
        // tick clear the others first.
        if (TimeUtils.compareDate(
                mBinding.tvEndTime.getText().toString(),
                TimeUtils.getCurrentDate("yyyy-MM-dd"),
                "yyyy-MM-dd"
        ) == 1) {
            // 看开始时间，看在不在范围
            if (TimeUtils.compareDate(mBinding.tvStartTime.getText().toString(),
                    TimeUtils.getCurWeekStart("yyyy-MM-dd"),
                    "yyyy-MM-dd") == 1) {
                // 本周
                mAdapter.getData().get(0).isChecked = true;
            } else if (TimeUtils.compareDate(mBinding.tvStartTime.getText().toString(),
                    TimeUtils.getCurMonthStart("yyyy-MM-dd"),
                    "yyyy-MM-dd") == 1) {
                // 本月
                mAdapter.getData().get(1).isChecked = true;
            } else if (TimeUtils.compareDate(mBinding.tvStartTime.getText().toString(),
                    TimeUtils.getCurQuarterStart("yyyy-MM-dd"),
                    "yyyy-MM-dd") == 1) {
                // 本季度
                mAdapter.getData().get(2).isChecked = true;
            } else if (TimeUtils.compareDate(mBinding.tvStartTime.getText().toString(),
                    TimeUtils.getCurYearStart("yyyy-MM-dd"),
                    "yyyy-MM-dd") == 1) {
                // 本年度
                mAdapter.getData().get(3).isChecked = true;
            }

            mAdapter.notifyDataSetChanged();
        }
    }
}
