/*
 * Shows a class's scores on two ViewPager2 pages, a rank list and a class ranking, with a
 * TabLayout above them. Tabs and pages are kept in step both ways: selecting a tab moves the
 * pager, scrolling moves the tab indicator, and a settled page selects its tab. The class id from
 * the launch intent is the only input and is passed to both fragments. The ContactView callbacks
 * have empty bodies here.
 */
package com.jalvavik.xzh.headmaster.activity;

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
import com.jalvavik.xzh.base.bean.ContactBean;
import com.jalvavik.xzh.base.listenview.ContactView;
import com.jalvavik.xzh.databinding.ActivityTeacherScoreBinding;
import com.jalvavik.xzh.headmaster.tabfrgment.MClassRankFragment;
import com.jalvavik.xzh.headmaster.viewmd.MeVM;
import com.jalvavik.xzh.student.adapter.common.BaseViewPagerAdapter;
import com.jalvavik.xzh.student.me.fragment.RankListFragment;
import com.jalvavik.xzh.student.modelfactory.ViewModelFactory;

import java.util.ArrayList;
import java.util.List;

public class StudentScoreActivity extends BaseActivity<ActivityTeacherScoreBinding, MeVM> implements ContactView {

    private BaseViewPagerAdapter adapter;
    private TabLayout tabLayout;
    /**
     * Class id read in initParam and passed to both fragments when initData builds the pages.
     */
    private String class_id;


    public static void start(Context context, String class_id) {
        Intent intent = new Intent(context, StudentScoreActivity.class);
        intent.putExtra("class_id", class_id);
        context.startActivity(intent);
    }

    @Override
    public MeVM initViewModel() {
        ViewModelFactory factory = ViewModelFactory.getInstance(SchoolmasterApp.getInstance());
        return ViewModelProviders.of(this, factory).get(MeVM.class);
    }

    @Override
    public void initParam() {
        super.initParam();
        class_id = getIntent().getStringExtra("class_id");
    }

    @Override
    public void initData() {
        super.initData();
        setBackIconMargin(this, binding.headTitle, 1);

        binding.headTitle.setLeftMenu(R.mipmap.icon_back_light, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        adapter = new BaseViewPagerAdapter(this);
        binding.viewPage.setAdapter(adapter);
        binding.viewPage.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);

        tabLayout = binding.tabLayout;
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab taps move the pager; when onPageSelected then selects the same tab again,
                // onTabReselected runs, and its empty body makes that echo harmless.
                binding.viewPage.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {


            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        binding.viewPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Passing the offset lets the indicator slide along with a swipe instead of
                // jumping at the end, and true also updates the selected tab's text.
                tabLayout.setScrollPosition(position, positionOffset, true);
            }

            @Override
            public void onPageSelected(int position) {
                // The tab follows the page, so a later tap on the previous tab counts as a selection.
                tabLayout.selectTab(tabLayout.getTabAt(position));
            }
        });


        List<Fragment> list = new ArrayList<>();
        // List order fixes page positions: 0 is the rank list and 1 the class ranking, matched to
        // the tabs by index.
        list.add(RankListFragment.newInstance(class_id, -1));
        list.add(MClassRankFragment.newInstance(class_id));
        adapter.setData(list);
    }

    @Override
    public void Error() {
    }

    @Override
    public void showEmptyLayout() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.tabLayout.removeOnTabSelectedListener(null);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_teacher_score;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    public void getContact(ContactBean contactBean) {

    }
}
