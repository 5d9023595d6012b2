/*
 * Tabbed container of three TabListTeacherFg pages that share one type and class id and differ
 * only in the codes "1", "2" and "3". The type and class id come from the arguments set in
 * newInstance and are read in initParam, which has to run before initData builds the pages. The
 * tab strip and the ViewPager2 are kept in step both ways. An RxBus subscription records the class
 * id carried by each ApplyMessageFresh event, and onDestroy removes it.
 */
package com.jalvavik.xzh.headmaster.mme;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.jalvavik.xzh.R;
import com.jalvavik.xzh.SchoolmasterApp;
import com.jalvavik.xzh.base.BaseFragment;
import com.jalvavik.xzh.base.bean.ApplyMessageFresh;
import com.jalvavik.xzh.base.bus.RxBus;
import com.jalvavik.xzh.base.bus.RxSubscriptions;
import com.jalvavik.xzh.databinding.FgTeacherTabBinding;
import com.jalvavik.xzh.headmaster.viewmd.MeVM;
import com.jalvavik.xzh.student.adapter.common.BaseViewPagerAdapter;
import com.jalvavik.xzh.student.modelfactory.ViewModelFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class ApplyTFragment extends BaseFragment<FgTeacherTabBinding, MeVM> {


    private BaseViewPagerAdapter adapter;
    private TabLayout tabLayout;
    private int type;
    private String class_id;
    private Disposable mSubscription;

    /**
     * Stores both values as arguments, so they are still there when the system recreates the
     * fragment.
     */
    public static ApplyTFragment newInstance(int type, String class_id) {
        ApplyTFragment fragment = new ApplyTFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("class_id", class_id);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public MeVM initViewModel() {
        return ViewModelProviders.of(this, ViewModelFactory.getInstance(SchoolmasterApp.getInstance())).get(MeVM.class);
    }


    @Override
    public void initParam() {
        super.initParam();
        // Needs the arguments set by newInstance; a missing type reads as 0.
        type = getArguments().getInt("type");
        class_id = getArguments().getString("class_id");
    }

    @Override
    public void initData() {
        super.initData();
        adapter = new BaseViewPagerAdapter(getActivity());
        binding.viewPage.setAdapter(adapter);
        binding.viewPage.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        tabLayout = binding.tabLayout;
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

        // A limit of 3 keeps all three pages alive, so switching tabs does not rebuild their
        // lists.
        binding.viewPage.setOffscreenPageLimit(3);
        binding.viewPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                tabLayout.setScrollPosition(position, positionOffset, true);
            }

            @Override
            public void onPageSelected(int position) {
                // The tab follows the page, so a later tap on the previous tab counts as a selection.
                tabLayout.selectTab(tabLayout.getTabAt(position));
            }
        });

        // The pages are created once, each with the class id known at this point.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(TabListTeacherFg.newInstance(type, "1", class_id));
        fragmentList.add(TabListTeacherFg.newInstance(type, "2", class_id));
        fragmentList.add(TabListTeacherFg.newInstance(type, "3", class_id));

        adapter.setData(fragmentList);

        // Events are delivered on the main thread, so the field is written on the same thread as
        // the UI code that reads it.
        mSubscription = RxBus.getDefault().toObservable(ApplyMessageFresh.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ApplyMessageFresh>() {
                    @Override
                    public void accept(ApplyMessageFresh applyMessageFresh) throws Exception {
                        // Only this field changes; the three existing pages keep the class id they
                        // were created with.
                        class_id = applyMessageFresh.class_id;
                    }
                });
        // Registered with the shared holder so that onDestroy can remove exactly this
        // subscription.
        RxSubscriptions.add(mSubscription);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the add in initData and ends event delivery once the fragment is destroyed.
        RxSubscriptions.remove(mSubscription);
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fg_teacher_tab;
    }

    @Override
    public int initVariableId() {
        return 2;
    }
}
