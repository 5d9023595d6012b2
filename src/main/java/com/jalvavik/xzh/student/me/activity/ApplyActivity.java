/*
 * Shows the user's applications as two swipeable pages under a tab bar. Both pages are
 * `TabListFragment` instances, built with arguments 1 and 2. Tabs and pager are kept in step both
 * ways. Tapping a tab moves the pager, swiping drags the indicator along, and settling on a page
 * selects its tab. The pages are given to the adapter only after both sync listeners are
 * registered.
 */
package com.jalvavik.xzh.student.me.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.jalvavik.xzh.R;
import com.jalvavik.xzh.SchoolmasterApp;
import com.jalvavik.xzh.base.BaseActivity;
import com.jalvavik.xzh.databinding.ActivityMeApplyBinding;
import com.jalvavik.xzh.student.adapter.common.BaseViewPagerAdapter;
import com.jalvavik.xzh.student.me.fragment.TabListFragment;
import com.jalvavik.xzh.student.modelfactory.ViewModelFactory;
import com.jalvavik.xzh.student.viewmodel.MeViewModel;

import java.util.ArrayList;
import java.util.List;

public class ApplyActivity extends BaseActivity<ActivityMeApplyBinding, MeViewModel> {

    private BaseViewPagerAdapter adapter;
    private TabLayout tabLayout;

    /**
     * Opens this screen from any context and passes no extras, because the pages need no outside
     * parameters.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ApplyActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_me_apply;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public MeViewModel initViewModel() {
        return ViewModelProviders.of(this, ViewModelFactory.getInstance(SchoolmasterApp.getInstance())).get(MeViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();
        // Offsets the header's back icon for this activity through the base-class helper.
        setBackIconMargin(this, binding.headTitle, 1);
        binding.headTitle.setLeftMenu(R.mipmap.icon_back_dark, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.headTitle.setTitle("我的申请");

        // The adapter is bound to this activity, so the fragments it holds share the activity's
        // lifecycle.
        adapter = new BaseViewPagerAdapter(this);
        binding.viewPage.setAdapter(adapter);
        binding.viewPage.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        tabLayout = binding.tabLayout;
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position is used directly as the page index, so tab order must match the
                // order of the fragment list below. When `onPageSelected` selects a tab, this call
                // runs again with the page already shown.
                binding.viewPage.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The indicator follows partial swipes. For example, position 0 with offset 0.5 places it
        // halfway between the two tabs. Passing true also updates which tab text looks selected.
        binding.viewPage.registerOnPageChangeCallback(
                new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                        // Without this call the indicator would jump only when a page settles, not
                        // follow the finger during a swipe.
                        tabLayout.setScrollPosition(position, positionOffset, true);
                    }

                    // Runs once the pager settles on a new page, whether the move came from a
                    // swipe or from the tab listener above.
                    @Override
                    public void onPageSelected(int position) {
                        // The tab follows the page, so a later tap on the previous tab counts as a selection.
                        tabLayout.selectTab(tabLayout.getTabAt(position));
                    }
                }
        );

        // The position in this list becomes the page index. Page 0 gets argument 1 and page 1 gets
        // argument 2.
        List<Fragment> data = new ArrayList<>();
        data.add(TabListFragment.newInstance(1));
        data.add(TabListFragment.newInstance(2));
        // Pages are supplied only after both listeners exist, so the tab bar is already listening
        // when the adapter first reports its pages.
        adapter.setData(data);

    }
}
