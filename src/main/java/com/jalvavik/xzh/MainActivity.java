/*
 * Picks the role's two tab pages, puts them in a ViewPager2 that only the bottom navigation moves,
 * and feeds them the badge count. The count is requested at start and again whenever a
 * ReadMessageFresh arrives on RxBus. showNum keeps the count it is given in num and passes it to
 * each page whose view exists, and a fragment lifecycle callback passes it to pages whose views
 * are made later. The view model gets this activity as its ShowView and UpdateView before the
 * common-link, count and update requests start, and updateView turns an update reply into a
 * dialog.
 */
package com.jalvavik.xzh;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import com.jalvavik.xzh.base.BaseActivity;
import com.jalvavik.xzh.base.bean.ReadMessageFresh;
import com.jalvavik.xzh.base.bean.UpdateBean;
import com.jalvavik.xzh.base.bus.RxBus;
import com.jalvavik.xzh.base.bus.RxSubscriptions;
import com.jalvavik.xzh.base.listenview.ShowView;
import com.jalvavik.xzh.base.listenview.UpdateView;
import com.jalvavik.xzh.databinding.ActivityMainBinding;
import com.jalvavik.xzh.headmaster.mhome.HomeFg;
import com.jalvavik.xzh.headmaster.mme.MeFg;
import com.jalvavik.xzh.student.adapter.common.BaseViewPagerAdapter;
import com.jalvavik.xzh.student.home.HomeFragment;
import com.jalvavik.xzh.student.listener.OnTabReselectListener;
import com.jalvavik.xzh.student.me.MeFragment;
import com.jalvavik.xzh.student.modelfactory.ViewModelFactory;
import com.jalvavik.xzh.student.viewmodel.MainViewModel;
import com.jalvavik.xzh.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * The main shell: home and "me" tabs, a student's (HomeFragment, MeFragment) or a headmaster's
 * (HomeFg, MeFg) by role. It loads the common links, the unread-message count (student) or the
 * pending-approval count (headmaster) for the tabs' badges, and checks for an update.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding, MainViewModel> implements ShowView, UpdateView {

    /**
     * Read from the launch intent in initParam, which BaseActivity runs before initData; "master"
     * picks the headmaster pages, and any other value, null included, picks the student pages.
     */
    private String role;
    /**
     * The two pages in tab order, home at index 0 and me at index 1, matching the navigation
     * titles and the ViewPager2 positions; filled once in initData.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * The RxBus subscription to ReadMessageFresh, added to RxSubscriptions when it is made and
     * removed in onDestroy.
     */
    private Disposable mSubscription;
    /**
     * The last count given to showNum; null until the first one, and while null the lifecycle
     * callback passes nothing on.
     */
    private String num;

    /**
     * Puts role under the "role" extra that initParam reads back.
     */
    public static void start(Context context, String role) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("role", role);
        context.startActivity(intent);
    }

    @Override
    public void initParam() {
        super.initParam();
        role = getIntent().getStringExtra("role");
    }

    @Override
    public MainViewModel initViewModel() {
        // ViewModelProviders ties the view model to this activity, so the same MainViewModel comes
        // back after a configuration change; the factory is built from the instance
        // SchoolmasterApp stores in its onCreate.
        return ViewModelProviders.of(this, ViewModelFactory.getInstance(
                SchoolmasterApp.getInstance())).get(MainViewModel.class);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public int initVariableId() {
        // The id that BaseActivity.onCreate passes to binding.setVariable together with the view
        // model.
        return 3;
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.setView(this);
        viewModel.setUpdateView(this);
        if ("master".equals(role)) {
            fragments.add(new HomeFg());
            fragments.add(new MeFg());
        } else {
            fragments.add(new HomeFragment());
            fragments.add(new MeFragment());
        }
        BaseViewPagerAdapter adapter = new BaseViewPagerAdapter(this);
        // Swiping is off, so the page changes only through the navigation reselect listener below.
        binding.viewPage.setUserInputEnabled(false);
        // With two pages, a limit of 1 keeps the page not shown retained beside the current one.
        binding.viewPage.setOffscreenPageLimit(1);
        binding.viewPage.setAdapter(adapter);
        adapter.setData(fragments);
        // A page whose view comes after the count gets the last count when its view is made.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
                // The false at registration means only fragments of this manager itself are
                // reported, not child fragments, and contains limits this to the two pages; e.g.
                // if showNum("3") found MeFragment without a view, this hands it "3" once its view
                // is made.
                if (num != null && f instanceof OnTabReselectListener && fragments.contains(f)) {
                    ((OnTabReselectListener) f).onTabReselect(num);
                }
            }
        }, false);
        // Titles in the same order as fragments, so a reselected position is also the ViewPager2
        // index.
        binding.fagNav.setTitle("首页", "我的");
        binding.fagNav.setOnNavigationReselectListener(new com.jalvavik.xzh.widget.nav.NavigationButton.OnNavigationReselectListener() {
            @Override
            public void onReselect(int position) {
                // false switches pages without the scroll animation.
                binding.viewPage.setCurrentItem(position, false);
            }
        });
        // Each ReadMessageFresh posted on RxBus reloads the count on the main thread, whatever
        // thread posted it.
        mSubscription = RxBus.getDefault().toObservable(ReadMessageFresh.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(fresh -> loadNum());
        RxSubscriptions.add(mSubscription);

        // These requests start only after the view model has been given both views above.
        viewModel.getCommonLink();
        loadNum();
        viewModel.getUpdateInfo();
    }

    /**
     * Shared by initData and the RxBus subscriber, so every refresh asks for the same count as the
     * first load.
     */
    private void loadNum() {
        if ("master".equals(role)) {
            viewModel.getApplyMessageNum();
        } else {
            viewModel.getMessageNum();
        }
    }

    /**
     * Hands the count to the tab pages that show it as a badge.
     */
    @Override
    public void showNum(String num) {
        // Kept so that pages whose views are created later still get it through the lifecycle
        // callback.
        this.num = num;
        for (Fragment fragment : fragments) {
            // A page without a view yet is skipped here; the lifecycle callback hands it the count
            // later.
            if (fragment instanceof OnTabReselectListener && fragment.getView() != null) {
                ((OnTabReselectListener) fragment).onTabReselect(num);
            }
        }
    }

    @Override
    public void showArchive(boolean show) {
    }

    @Override
    public void updateView(UpdateBean bean) {
        // No dialog when there is no reply or its versionCode is not above
        // DisplayUtil.getVersionCode(), e.g. 12 against 12; 13 against 12 shows it.
        if (bean == null || bean.getVersionCode() <= DisplayUtil.getVersionCode()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle("发现新版本 " + bean.getVersionName())
                .setMessage(bean.getContent())
                .setCancelable(bean.getForce() != 1)
                .setPositiveButton("立即更新", (dialog, which) ->
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getUrl()))));
        // force 1 makes the dialog uncancelable and leaves out the "later" button, so only the
        // update button, which opens the reply's url with ACTION_VIEW, closes it; any other force
        // value gives both buttons.
        if (bean.getForce() != 1) {
            builder.setNegativeButton("以后再说", null);
        }
        builder.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxSubscriptions.remove(mSubscription);
    }
}
