/*
 * Two-tab switcher built from one inflated layout, with an icon and a title for each tab and only
 * static mipmap icons. A tap on either tab area swaps both icons between their selected and
 * unselected images, gives the chosen title one color and the other title a second color, then
 * passes the tab index to the listener. init selects tab 0, so the control starts on its first
 * tab.
 */
package com.jalvavik.xzh.widget.nav;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvavik.xzh.R;

public class TabListButton extends FrameLayout {
    private ImageView mIconView;
    private TextView mTitleView;

    private ImageView mIconView2;
    private TextView mTitleView2;

    private OnNavigationReselectListener mOnNavigationReselectListener;

    public TabListButton(Context context) {
        super(context);
        init();
    }

    public TabListButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TabListButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public TabListButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Runs from every constructor, so the listeners and the initial selection exist however the
     * view is created.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_tab_item, this, true);
        mIconView = findViewById(R.id.nav_iv_icon);
        mTitleView = findViewById(R.id.nav_tv_title);

        mIconView2 = findViewById(R.id.nav_iv_icon2);
        mTitleView2 = findViewById(R.id.nav_tv_title2);

        LinearLayout llTab1 = findViewById(R.id.ll_tab1);
        LinearLayout llTab2 = findViewById(R.id.ll_tab2);
        llTab1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both tabs are updated, so exactly one shows its selected icon after the tap.
                setSelected(true, 0);
                setSelected(false, 1);
                mTitleView.setTextColor(getResources().getColor( R.color.color_333333 ));
                mTitleView2.setTextColor(getResources().getColor(R.color.color_999999));
                if( mOnNavigationReselectListener != null ){
                    mOnNavigationReselectListener.onReselect(0);
                }
            }
        });
        llTab2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelected(true, 1);
                setSelected(false, 0);
                mTitleView2.setTextColor(getResources().getColor( R.color.color_333333 ));
                mTitleView.setTextColor(getResources().getColor( R.color.color_999999));
                if( mOnNavigationReselectListener != null ){
                    mOnNavigationReselectListener.onReselect(1);
                }
            }
        });

        // Tab 0 starts selected; the matching title colors follow.
        setSelected(true, 0);
        setSelected(false, 1);

        mTitleView.setTextColor(getResources().getColor( R.color.color_333333 ));
        mTitleView2.setTextColor(getResources().getColor(R.color.color_999999));

    }

    /**
     * Chooses one of two mipmaps for the given tab. Indices other than 0 and 1 do nothing, and the
     * titles are not recolored here.
     */
    public void setSelected(boolean selected, int index) {
        if (selected) {
            if( index == 0 )
            {
                mIconView.setImageResource( R.mipmap.icon_tab_leaves);
            } else if(index == 1 ){
                mIconView2.setImageResource(R.mipmap.icon_tab_bukes);
            }
        } else {
            if( index == 0 )
            {
                mIconView.setImageResource( R.mipmap.icon_tab_leaven );
            } else if(index == 1 ){
                mIconView2.setImageResource(R.mipmap.icon_tab_buken);
            }
        }
    }


    public void setTitle(String title, String title2) {
        mTitleView.setText(title);
        mTitleView2.setText(title2);
    }


    /**
     * Passing null stops the notifications, but tabs still switch on tap.
     */
    public void setOnNavigationReselectListener(OnNavigationReselectListener onNavigationReselectListener) {
        mOnNavigationReselectListener = onNavigationReselectListener;
    }

    /**
     * Called with 0 or 1 after each tap, including a tap on the tab already selected.
     */
    public interface OnNavigationReselectListener {
        void onReselect(int position);
    }


}
