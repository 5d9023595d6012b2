/*
 * Two-tab navigation bar built from one inflated layout, with an icon, a title and a count dot for
 * each tab. Tapping a tab's area marks it selected and the other unselected, recolors both titles,
 * then reports the tab index to the listener, even if that tab was already selected. Selection
 * swaps only the icons: the selected tab plays an animated PNG read from assets, and the other
 * shows a static mipmap. Every constructor ends in init, which leaves tab 0 selected.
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

import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.github.penfeizhou.animation.loader.AssetStreamLoader;
import com.jalvavik.xzh.R;
import com.jalvavik.xzh.SchoolmasterApp;

public class NavigationButton extends FrameLayout {
    private ImageView mIconView;
    private TextView mTitleView;
    private TextView mDot;

    private ImageView mIconView2;
    private TextView mTitleView2;
    private TextView mDot2;

    /**
     * When null, taps still switch tabs but nobody is told.
     */
    private OnNavigationReselectListener mOnNavigationReselectListener;

    public NavigationButton(Context context) {
        super(context);
        init();
    }

    public NavigationButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NavigationButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public NavigationButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // Attaching to this FrameLayout lets the findViewById calls below resolve the layout's
        // children.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_nav_item, this, true);
        mIconView = findViewById(R.id.nav_iv_icon);
        mTitleView = findViewById(R.id.nav_tv_title);
        mDot = findViewById(R.id.nav_tv_dot);

        mIconView2 = findViewById(R.id.nav_iv_icon2);
        mTitleView2 = findViewById(R.id.nav_tv_title2);
        mDot2 = findViewById(R.id.nav_tv_dot2);

        LinearLayout llTab1 = findViewById(R.id.ll_tab1);
        LinearLayout llTab2 = findViewById(R.id.ll_tab2);
        llTab1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icons are swapped first. Title colors are set separately because setSelected
                // does not touch them.
                setSelected(true, 0);
                setSelected(false, 1);
                mTitleView.setTextColor(getResources().getColor( R.color.color_663609 ));
                mTitleView2.setTextColor(getResources().getColor(R.color.color_c5c5c5));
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
                mTitleView2.setTextColor(getResources().getColor( R.color.color_663609 ));
                mTitleView.setTextColor(getResources().getColor( R.color.color_c5c5c5));
                if( mOnNavigationReselectListener != null ){
                    mOnNavigationReselectListener.onReselect(1);
                }
            }
        });

        // Starting state: the first tab is selected, to match the title colors set just below.
        setSelected(true, 0);
        setSelected(false, 1);

        mTitleView.setTextColor(getResources().getColor( R.color.color_663609 ));
        mTitleView2.setTextColor(getResources().getColor(R.color.color_c5c5c5));

    }

    /**
     * Overloads View.setSelected with a tab index. Indices other than 0 and 1 are ignored, and
     * only the icon changes, so the title colors stay as they were.
     */
    public void setSelected(boolean selected, int index) {
        if (selected) {
            if( index == 0 )
            {
                // A new drawable is built from the asset on every selection, using the application
                // context rather than the view's.
                AssetStreamLoader loader = new AssetStreamLoader(  SchoolmasterApp.context() , "apng/emba.png");
                APNGDrawable apngDrawable = new APNGDrawable(loader);
                mIconView.setImageDrawable(apngDrawable);
            } else if(index == 1 ){
                AssetStreamLoader loader = new AssetStreamLoader(  SchoolmasterApp.context() , "apng/mine.png");
                APNGDrawable apngDrawable = new APNGDrawable(loader);
                mIconView2.setImageDrawable(apngDrawable);
            }

        } else {
            if( index == 0 )
            {
                mIconView.setImageResource( R.mipmap.home_icon_emba );
            } else if(index == 1 ){
                mIconView2.setImageResource(R.mipmap.icon_mine);
            }
        }
    }


    public void setTitle(String title, String title2) {
        mTitleView.setText(title);
        mTitleView2.setText(title2);
    }

    /**
     * A count of zero or less hides the dot, but its text is still set to the number.
     */
    public void showRedDot(int num, int index) {

        if( index == 0 )
        {
            mDot.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
            mDot.setText(String.valueOf(num));
        } else if(index == 1 ){
            mDot2.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
            mDot2.setText(String.valueOf(num));
        }


    }

    public void setOnNavigationReselectListener(OnNavigationReselectListener onNavigationReselectListener) {
        mOnNavigationReselectListener = onNavigationReselectListener;
    }

    /**
     * Receives 0 or 1 on every tap of the matching tab.
     */
    public interface OnNavigationReselectListener {
        void onReselect(int position);
    }


}
