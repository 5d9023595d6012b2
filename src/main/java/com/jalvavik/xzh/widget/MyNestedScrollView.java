/*
 * A NestedScrollView with no behaviour beyond its base class; it offers only the two-argument
 * constructor that layout inflation uses.
 */
package com.jalvavik.xzh.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * 试题页的滚动容器。
 */
public class MyNestedScrollView extends NestedScrollView {

    public MyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
