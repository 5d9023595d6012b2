/*
 * Wraps content children and switches between showing them and showing one of three built-in state
 * views: a loading spinner with text, an empty-data message and an error message. The state views
 * are created in init. show then sets every child's visibility, treating any child that is not one
 * of the three state views as content. The layout starts in the content state.
 */
package com.jalvavik.xzh.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalvavik.xzh.R;

/**
 * 包住内容视图的容器：显示内容，或加载中 / 空数据 / 出错 三种状态之一。
 */
public class EmptyLayout extends FrameLayout {
    private LinearLayout loadingView;
    private TextView emptyView;
    private TextView errorView;

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        loadingView = new LinearLayout(context);
        loadingView.setOrientation(LinearLayout.VERTICAL);
        loadingView.setGravity(Gravity.CENTER);
        loadingView.addView(new ProgressBar(context));
        loadingView.addView(stateText(context, "加载中..."));
        // Each state view fills the whole layout, so its centred text sits in the middle of the
        // area the content would use.
        addView(loadingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        emptyView = stateText(context, "暂无数据");
        addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        errorView = stateText(context, "加载失败，请稍后重试");
        addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // At this point only the three state views exist, so this hides them; children added later
        // from the layout keep their default visibility and show as content.
        showContent();
    }

    private TextView stateText(Context context, String text) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(getResources().getColor(R.color.color_999999));
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    /**
     * A null stateView means content: the state views are hidden and every other child is shown.
     * Otherwise only the given state view is visible and every other child, content included, is
     * GONE.
     */
    private void show(View stateView) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isState = child == loadingView || child == emptyView || child == errorView;
            if (stateView == null) {
                child.setVisibility(isState ? GONE : VISIBLE);
            } else {
                child.setVisibility(child == stateView ? VISIBLE : GONE);
            }
        }
    }

    public void showContent() {
        show(null);
    }

    public void showLoading() {
        show(loadingView);
    }

    public void showEmpty() {
        show(emptyView);
    }

    public void showError() {
        show(errorView);
    }

    /**
     * Only the empty-state text can be changed; the loading and error texts are fixed.
     */
    public void setEmptyText(String text) {
        emptyView.setText(text);
    }
}
