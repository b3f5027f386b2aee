/*
 * A four-digit code entry. An inflated layout holds a hidden EditText and four TextViews; the
 * EditText takes the digits, and every text change copies them one per box and informs the
 * listener. The listener gets onSuccess with the full code or onInput for any shorter state.
 * Tapping the layout focuses the EditText and asks for the soft keyboard.
 */
package com.alvito.oa.enterprise.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvito.oa.enterprise.databinding.PhoneCodeBinding;

/**
 * 验证码输入框：一个隐藏的输入框接收输入，四个格子逐位显示
 */
public class PhoneCode extends RelativeLayout {
    private static final int CODE_LENGTH = 4;

    private PhoneCodeBinding mBinding;
    private TextView[] mCodeViews;
    private OnInputListener onInputListener;

    public PhoneCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBinding = PhoneCodeBinding.inflate(LayoutInflater.from(context), this, true);
        mCodeViews = new TextView[]{mBinding.tvCode1, mBinding.tvCode2, mBinding.tvCode3, mBinding.tvCode4};
        mBinding.etCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter caps input at CODE_LENGTH, which also truncates pasted text.
        // afterTextChanged therefore never sees more than four characters, so mCodeViews can be
        // indexed by character position.
        mBinding.etCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        mBinding.etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < CODE_LENGTH; i++) {
                    // Every box is rewritten on each change, so deleting clears the trailing
                    // boxes: with "12" the boxes show 1, 2, empty, empty.
                    mCodeViews[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
                if (onInputListener != null) {
                    // onSuccess fires whenever the text reaches four characters, including after a
                    // delete and retype. Anything shorter, including empty text, goes to onInput.
                    if (s.length() == CODE_LENGTH) {
                        onInputListener.onSuccess(s.toString());
                    } else {
                        onInputListener.onInput();
                    }
                }
            }
        });
        // Tapping any box focuses the hidden field and brings up the keyboard.
        setOnClickListener(v -> {
            mBinding.etCode.requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // The field was focused on the line above, because showSoftInput acts on the view that
            // currently has focus.
            imm.showSoftInput(mBinding.etCode, 0);
        });
    }

    public void setOnInputListener(OnInputListener listener) {
        // A null listener is allowed; text changes then only update the boxes.
        onInputListener = listener;
    }

    public interface OnInputListener {
        // 四位验证码输入完整
        void onSuccess(String code);

        // 输入未完成（输入或删除）
        void onInput();
    }
}
