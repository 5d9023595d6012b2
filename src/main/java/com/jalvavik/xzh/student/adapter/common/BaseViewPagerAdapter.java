/*
 * Serves a fixed list of caller-built fragments to a ViewPager2. setData swaps in the list and
 * refreshes the pager. Until then, the count is 0.
 */
package com.jalvavik.xzh.student.adapter.common;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class BaseViewPagerAdapter extends FragmentStateAdapter {
    private List<Fragment> fragments ;

    public BaseViewPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public void setData(List<Fragment> list){
        fragments = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the list's own instance; position must be below the list size.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
