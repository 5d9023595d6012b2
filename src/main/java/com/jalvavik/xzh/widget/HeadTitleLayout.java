/*
 * Builds a title bar in code: a back icon pinned left, optional back text to its right, a
 * full-width centred title, and a right-hand text menu pinned right. The back icon, back text and
 * right menu start GONE and become visible through their setters. rBackHide records whether the
 * last call was a hide or a show of the back views. Sizes given in dp are converted with dp().
 */
package com.jalvavik.xzh.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvavik.xzh.R;

/**
 * 页面标题栏：左侧返回图标（可带文字），居中标题，右侧文字菜单。
 */
public class HeadTitleLayout extends RelativeLayout {
    private ImageView ivBack;
    private TextView tvBack;
    private TextView tvTitle;
    private TextView btnRight;
    private boolean rBackHide;

    public HeadTitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        int dp12 = dp(12);

        ivBack = new ImageView(context);
        // The back text is placed with RIGHT_OF this view's id, so the icon needs a generated id
        // before that rule is added.
        ivBack.setId(View.generateViewId());
        ivBack.setPadding(dp12, dp12, dp12, dp12);
        ivBack.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ivBack.setVisibility(GONE);
        // This is a 44dp-wide tap target; 12dp of padding on each side leaves 20dp for the icon.
        LayoutParams backParams = new LayoutParams(dp(44), LayoutParams.MATCH_PARENT);
        backParams.addRule(ALIGN_PARENT_LEFT);
        backParams.addRule(CENTER_VERTICAL);
        addView(ivBack, backParams);

        tvBack = new TextView(context);
        tvBack.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvBack.setTextColor(getResources().getColor(R.color.color_333333));
        tvBack.setGravity(Gravity.CENTER_VERTICAL);
        tvBack.setVisibility(GONE);
        LayoutParams backTextParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        backTextParams.addRule(RIGHT_OF, ivBack.getId());
        addView(tvBack, backTextParams);

        tvTitle = new TextView(context);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvTitle.setTextColor(getResources().getColor(R.color.color_333333));
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvTitle.setSingleLine(true);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        tvTitle.setGravity(Gravity.CENTER);
        // The title fills the whole bar, so its text is centred on the bar rather than between the
        // side views. The 88dp padding on both sides keeps long titles clear of the side areas,
        // and they are ellipsized at the end instead.
        tvTitle.setPadding(dp(88), 0, dp(88), 0);
        LayoutParams titleParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(tvTitle, titleParams);

        btnRight = new TextView(context);
        btnRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        btnRight.setTextColor(getResources().getColor(R.color.color_333333));
        btnRight.setGravity(Gravity.CENTER_VERTICAL);
        btnRight.setPadding(dp12, 0, dp(16), 0);
        btnRight.setVisibility(GONE);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        addView(btnRight, rightParams);
    }

    private int dp(float value) {
        // Rounds to the nearest pixel; for example, 44dp at density 2.75 gives 121.0 + 0.5, which
        // truncates to 121.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setTitleTextColor(int color) {
        tvTitle.setTextColor(color);
    }

    public void setBackButton(int iconRes, OnClickListener listener) {
        ivBack.setImageResource(iconRes);
        ivBack.setOnClickListener(listener);
        // Showing the icon also reveals the back text when that text is already set.
        showBackButton();
    }

    public void setBackButtonWithText(int iconRes, String text, OnClickListener listener) {
        // The same listener handles taps on both the icon and the text.
        setBackButton(iconRes, listener);
        tvBack.setText(text);
        tvBack.setOnClickListener(listener);
        tvBack.setVisibility(VISIBLE);
    }

    /**
     * The left menu reuses the back icon slot, so this replaces any back icon and its listener.
     */
    public void setLeftMenu(int iconRes, OnClickListener listener) {
        setBackButton(iconRes, listener);
    }

    public void setRightMenu(String text, OnClickListener listener) {
        btnRight.setText(text);
        btnRight.setOnClickListener(listener);
        btnRight.setVisibility(VISIBLE);
    }

    public void hideBackButton() {
        // Hides both back views; the flag can be read back through isRbackHide.
        rBackHide = true;
        ivBack.setVisibility(GONE);
        tvBack.setVisibility(GONE);
    }

    public void showBackButton() {
        rBackHide = false;
        ivBack.setVisibility(VISIBLE);
        // The back text reappears only when it has text, so a plain back icon stays on its own.
        if (tvBack.getText().length() > 0) {
            tvBack.setVisibility(VISIBLE);
        }
    }

    public boolean isRbackHide() {
        return rBackHide;
    }

    /**
     * @param colorRes 颜色资源 id
     */
    public void setBackColor(int colorRes) {
        // Takes a colour resource id and resolves it, while setHeadBackGround takes a colour value
        // directly.
        setBackgroundColor(getResources().getColor(colorRes));
    }

    /**
     * @param color 颜色值
     */
    public void setHeadBackGround(int color) {
        setBackgroundColor(color);
    }

    /**
     * Exposes the views so callers can change the icon or the menu text after using the setters.
     */
    public ImageView getIvBack() {
        return ivBack;
    }

    public TextView getBtnRight() {
        return btnRight;
    }
}
