/*
 * Teacher home screen that shows the cached teacher's name and avatar, then builds one tab and one
 * page for each month the view model returns. initData reads the cached user, registers this
 * fragment as the view model's view and asks for months by teacher id. The view model answers
 * through setMonth, which adds tabs and TeacherTabFragment pages and then hands the pages to the
 * pager adapter. The tab strip and the ViewPager2 are kept in step both ways, and onTabReselect
 * shows or hides the message-count badge.
 */
package com.jalvavik.xzh.headmaster.mhome;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.jalvavik.xzh.R;
import com.jalvavik.xzh.SchoolmasterApp;
import com.jalvavik.xzh.base.AppConstant;
import com.jalvavik.xzh.base.BaseFragment;
import com.jalvavik.xzh.base.bean.User;
import com.jalvavik.xzh.base.listenview.ListStringView;
import com.jalvavik.xzh.databinding.FgHomemBinding;
import com.jalvavik.xzh.headmaster.activity.ApplyResponseActivity;
import com.jalvavik.xzh.headmaster.viewmd.HomeVM;
import com.jalvavik.xzh.manager.GlideImageLoadManager;
import com.jalvavik.xzh.manager.SpHelper;
import com.jalvavik.xzh.student.adapter.common.BaseViewPagerAdapter;
import com.jalvavik.xzh.student.home.fragment.TeacherTabFragment;
import com.jalvavik.xzh.student.listener.OnTabReselectListener;
import com.jalvavik.xzh.student.me.activity.MessageActivity;
import com.jalvavik.xzh.student.modelfactory.ViewModelFactory;

import java.util.ArrayList;
import java.util.List;

public class HomeFg extends BaseFragment<FgHomemBinding, HomeVM> implements ListStringView, OnTabReselectListener {


    /**
     * Created empty in initData; setMonth appends to it without clearing earlier entries.
     */
    private List<Fragment> fragmentList;
    private BaseViewPagerAdapter adapter;
    private TabLayout tabLayout;
    private User.CrmTeacherInfoDTO crmUserInfo;
    /**
     * Set only when cached teacher info exists, and that is also the only case in which months are
     * requested.
     */
    private Integer teacherId;

    @Override
    public HomeVM initViewModel() {
        return ViewModelProviders.of(this, ViewModelFactory.getInstance(SchoolmasterApp.getInstance())).get(HomeVM.class);
    }

    @Override
    public void initData() {
        super.initData();
        setBackIconMargin(getActivity(), binding.clTop, 1);
        // Registering this fragment is what routes the month list back into setMonth.
        viewModel.setMView(this);
        fragmentList = new ArrayList<>();
        // Without a cached user or teacher info the header stays blank, no months are requested
        // and no tabs appear.
        User user = SpHelper.INSTANCE.decodeParcelable(AppConstant.user, User.class);
        if (user != null) {
            crmUserInfo = user.getCrmTeacherInfo();
            if (crmUserInfo != null) {
                // The concatenation turns the name into a String; a null name shows as the text
                // "null".
                binding.tvName.setText("" + crmUserInfo.getName());
                teacherId = crmUserInfo.getId();
                viewModel.getMonth(String.valueOf(teacherId));
                GlideImageLoadManager.headImage(getContext(), crmUserInfo.getAvatar(), binding.ivHead);
            }

        }
        binding.flMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageActivity.start(getActivity());
            }
        });
        adapter = new BaseViewPagerAdapter(getActivity());
        binding.viewPage.setAdapter(adapter);
        binding.viewPage.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        tabLayout = binding.tabLayout;
        // Tapping a tab moves the pager to the page at the same index.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.viewPage.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Page changes drive the tab strip, so swipes and taps end on the same index.
        binding.viewPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Passing the fractional offset makes the indicator follow the finger during a
                // drag, and true also updates which tab text is drawn as selected.
                tabLayout.setScrollPosition(position, positionOffset, true);
            }

            @Override
            public void onPageSelected(int position) {
                // The tab follows the page, so a later tap on the previous tab counts as a selection.
                tabLayout.selectTab(tabLayout.getTabAt(position));
            }
        });

        // A view holds one click listener, so this one is what runs on a tap on flMessage: it
        // opens the apply-response screen with empty class id and term name, and does nothing when
        // no teacher info was cached.
        binding.flMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (crmUserInfo != null) {
                    ApplyResponseActivity.start(getActivity(), "", "");
                }
            }
        });

    }



    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fg_homem;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void showEmptyLayout() {

    }

    /**
     * Adds one tab and one page for each month, in list order, and only then gives the pages to
     * the adapter.
     */
    @Override
    public void setMonth(List<String> monthList) {
        for (int i = 0; i < monthList.size(); i++) {
            String month = monthList.get(i);
            binding.tabLayout.addTab(binding.tabLayout.newTab());
            // Each page gets the raw month string and the teacher id as text.
            fragmentList.add(TeacherTabFragment.newInstance(month, String.valueOf(teacherId)));
            // A month such as "Y-07" splits into two parts and its tab reads "07月"; a string
            // without exactly one hyphen gets a tab with no text.
            String[] arr = month.split("-");
            if (arr.length == 2) {
                // Index i points at the tab just added only while the strip started out empty.
                tabLayout.getTabAt(i).setText(arr[1] + "月");
            }

        }
        adapter.setData(fragmentList);
    }


    @Override
    public void Error() {

    }

    /**
     * "0" hides the badge; any other string is shown as the count.
     */
    @Override
    public void onTabReselect(String msgNum) {
        if ("0".equals(msgNum)) {
            binding.tvNum.setVisibility(View.GONE);
        } else {
            binding.tvNum.setVisibility(View.VISIBLE);
            binding.tvNum.setText(msgNum);
        }
    }
}
