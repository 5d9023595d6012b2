/*
 * Shows the logged-in student's credits. A dashboard header shows name, class, credit total and
 * avatar, and below it a tab bar and pager hold a rank list and a credit history. `initData` reads
 * `class_id` and `stu_id` from the stored `User` and asks the view model for member info. The
 * answer comes back through the `RankView` callback `getRankTop`. That callback fills the header
 * from the first entry and only then creates the two pages. Until it arrives the pager is empty.
 * Tabs and pager are synced both ways, and the navigation bar is painted black once the window is
 * attached.
 */
package com.jalvavik.xzh.student.me.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.jalvavik.xzh.R;
import com.jalvavik.xzh.SchoolmasterApp;
import com.jalvavik.xzh.base.AppConstant;
import com.jalvavik.xzh.base.BaseActivity;
import com.jalvavik.xzh.base.bean.CreditBean;
import com.jalvavik.xzh.base.bean.RankBean;
import com.jalvavik.xzh.base.bean.User;
import com.jalvavik.xzh.base.listenview.RankView;
import com.jalvavik.xzh.databinding.ActivityMeCreditBinding;
import com.jalvavik.xzh.manager.GlideImageLoadManager;
import com.jalvavik.xzh.manager.SpHelper;
import com.jalvavik.xzh.manager.ToastUtils;
import com.jalvavik.xzh.student.adapter.common.BaseViewPagerAdapter;
import com.jalvavik.xzh.student.me.fragment.CreditListFragment;
import com.jalvavik.xzh.student.me.fragment.RankListFragment;
import com.jalvavik.xzh.student.modelfactory.ViewModelFactory;
import com.jalvavik.xzh.student.viewmodel.MeViewModel;

import java.util.ArrayList;
import java.util.List;

public class CreditActivity extends BaseActivity<ActivityMeCreditBinding, MeViewModel> implements RankView {

    private BaseViewPagerAdapter adapter;
    private TabLayout tabLayout;
    /**
     * Both ids are copied from the stored user. `class_id` is used again later when the rank page
     * is created.
     */
    private String class_id, stu_id;

    public static void start(Context context) {
        Intent intent = new Intent(context, CreditActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_me_credit;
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
        // The back-icon margin is applied to the whole custom header layout, because this screen
        // uses its own back button `ivBack` instead of the title bar's.
        setBackIconMargin(this, binding.headTitleLayout, 1);
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Registers this activity for rank results before `getMemberInfo` is called, so the reply
        // has somewhere to land.
        viewModel.setRankView(this);

        binding.ttTltle.setText("我的学分");
        User user = SpHelper.INSTANCE.decodeParcelable(AppConstant.user, User.class);
        if (user != null) {
            User.CrmUserInfoDTO crmUserInfo = user.getCrmUserInfo();
            class_id = crmUserInfo.getClass_id();
            stu_id = crmUserInfo.getStu_id();
            // The member info request goes out even when `class_id` is "0". That case only adds a
            // toast and does not stop the request.
            viewModel.getMemberInfo(stu_id);
            if ("0".equals(class_id))
                ToastUtils.showShort("您当前暂未分配班级");
        }

        // The adapter starts with no pages, and `getRankTop` supplies them once member info
        // arrives.
        adapter = new BaseViewPagerAdapter(this);
        binding.viewPage.setAdapter(adapter);
        binding.viewPage.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        tabLayout = binding.tabLayout;
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab position is used as the page index, matching the order rank list then credit
                // list set in `getRankTop`.
                binding.viewPage.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        binding.viewPage.registerOnPageChangeCallback(
                new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                        // Passing the fractional offset moves the indicator smoothly between tabs
                        // as the page is dragged.
                        tabLayout.setScrollPosition(position, positionOffset, true);
                    }

                    // Selecting the tab fires `onTabSelected`, which asks the pager for the page
                    // it is already on.
                    @Override
                    public void onPageSelected(int position) {
                        // The tab follows the page, so a later tap on the previous tab counts as a selection.
                        tabLayout.selectTab(tabLayout.getTabAt(position));
                    }
                }
        );

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.tabLayout.removeOnTabSelectedListener(null);
    }

    @Override
    public void getRankList(List<RankBean> data) {

    }

    @Override
    public void getCreditList(List<CreditBean> data) {

    }

    /**
     * Only the first entry is used. An empty list leaves the header unchanged and the pager
     * without pages.
     */
    @Override
    public void getRankTop(List<RankBean> data) {
        if (data.size() > 0) {
            RankBean listDTO = data.get(0);
            binding.tvTitle.setText(listDTO.getStu_name());
            binding.tvSub.setText(listDTO.getClass_name());
            // The dashboard view is given the entry's total credit to display.
            binding.dash.setCreditValue(listDTO.getTotal());
            GlideImageLoadManager.headImage(this, listDTO.getApp_url(), binding.ivTopHead);

            List<Fragment> fragments = new ArrayList<>();
            // The same headmaster id goes to both pages in two forms: `intValue()` for the rank
            // list and its decimal string for the credit list. For example, id 42 becomes 42 and
            // "42".
            fragments.add(RankListFragment.newInstance(class_id, listDTO.getHeadmaster_id().intValue()));
            fragments.add(CreditListFragment.newInstance("" + listDTO.getHeadmaster_id()));
            // Pages exist only from this point, so the tabs have nothing to show until the first
            // non-empty reply.
            adapter.setData(fragments);
        }
    }

    @Override
    public void showEmptyLayout() {

    }

    @Override
    public void Error() {

    }

    /**
     * Runs once the window is attached, so `getWindow()` returns a live window to style.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // `setNavigationBarColor` exists only from API 21 (Lollipop), so older devices keep the
        // default navigation bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.setNavigationBarColor(Color.parseColor("#000000"));
        }
    }
}
