package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.basepicker.ConfirmPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the AndroidPicker library's OptionPicker (com.github.gzuliyujiang.wheelpicker): a
 * picker dialog with one wheel showing the items' texts.
 */
public class OptionPicker extends ConfirmPicker {

    private NumberPicker wheelView;
    private List<?> data;
    private OnOptionPickedListener onOptionPickedListener;

    public OptionPicker(Activity activity, int themeResId) {
        super(activity, themeResId);
        data = Collections.emptyList();
    }

    @Override
    protected View createBodyView() {
        wheelView = new NumberPicker(getContext());
        wheelView.setWrapSelectorWheel(false);
        return wheelView;
    }

    @Override
    protected void onOk() {
        if (onOptionPickedListener != null && !data.isEmpty()) {
            onOptionPickedListener.onOptionPicked(wheelView.getValue(), data.get(wheelView.getValue()));
        }
    }

    public void setData(List<?> data) {
        this.data = data;
        String[] texts = new String[data.size()];
        for (int i = 0; i < texts.length; i++) {
            // Shows each item's String.valueOf text; the library takes an item's TextProvider text
            // or a set formatter first.
            texts[i] = String.valueOf(data.get(i));
        }
        wheelView.setDisplayedValues(null);
        wheelView.setMinValue(0);
        wheelView.setMaxValue(Math.max(0, texts.length - 1));
        if (texts.length > 0) {
            wheelView.setDisplayedValues(texts);
        }
    }

    /**
     * Turns the wheel to the item equal to the given one, if the data holds it.
     */
    public void setDefaultValue(Object item) {
        int position = data.indexOf(item);
        if (position >= 0) {
            wheelView.setValue(position);
        }
    }

    public void setOnOptionPickedListener(OnOptionPickedListener onOptionPickedListener) {
        this.onOptionPickedListener = onOptionPickedListener;
    }
}
