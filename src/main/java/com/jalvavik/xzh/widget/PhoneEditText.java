/*
 * After every text change, passes the full text and a validity flag to the registered listener.
 * Validity follows veriCode at the time of the change: either a strict 11-digit number starting
 * with 1, or just non-empty. Calling setVeriCode does not notify the listener again; the new rule
 * applies from the next edit.
 */
package com.jalvavik.xzh.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 手机号输入框。setVeriCode(true) 时只有以 1 开头的 11 位数字算有效号码，否则非空即有效；
 * 每次文字变化都通知监听者。
 */
public class PhoneEditText extends AppCompatEditText {
    private boolean veriCode;
    private OnPhoneEditTextChangeListener onPhoneEditTextChangeListener;

    public PhoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // With no listener set, changes are ignored and validity is not computed.
                if (onPhoneEditTextChangeListener != null) {
                    String text = s.toString();
                    onPhoneEditTextChangeListener.onTextChange(text, isValid(text));
                }
            }
        });
    }

    private boolean isValid(String text) {
        if (veriCode) {
            // matches requires the whole string to fit the pattern, so "12345678901" passes, while
            // "1234567890" (10 digits) or the same digits with a space in front fail.
            return text.matches("1\\d{10}");
        }
        return !text.isEmpty();
    }

    public void setVeriCode(boolean veriCode) {
        this.veriCode = veriCode;
    }

    public void setOnPhoneEditTextChangeListener(OnPhoneEditTextChangeListener listener) {
        this.onPhoneEditTextChangeListener = listener;
    }

    public interface OnPhoneEditTextChangeListener {
        void onTextChange(String text, boolean success);
    }
}
