/*
 * An AppCompatEditText with no behaviour beyond its base class; it offers only the two-argument
 * constructor that layout inflation uses.
 */
package com.jalvavik.xzh.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 多行说明输入框。
 */
public class MyEdittext extends AppCompatEditText {

    public MyEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
