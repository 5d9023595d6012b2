/*
 * Pages through a caller-supplied list of fragments with the older PagerAdapter. setData replaces
 * the list and notifies the pager, and the count is 0 while no list is set.
 */
package com.jalvavik.xzh.student.adapter.common;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * description : fragment 适配器
 */
public class ViewPagerFmAdapter extends PagerAdapter {
    private List<Fragment>fragments;

    public void setData(List<Fragment> fragments){
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fragments == null? 0:fragments.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // A page matches only when the key object is the page view itself.
        return  view == object;
    }
}
