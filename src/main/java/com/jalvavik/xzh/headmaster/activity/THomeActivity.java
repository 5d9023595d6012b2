/*
 * Shows a class's summary header and five roster tabs, opening on the tab chosen by the caller's
 * position extra. initData builds the tab strip with zero counts and an empty pager, registers
 * this activity with HomeVM and requests the class detail. setClassTopInfo then receives the
 * result: it creates the five pages, opens the starting page, fills the header and signup
 * progress, and writes the real counts into the tabs. Tab labels, pages and counts share one index
 * order, so tapping tab i shows page i.
 */
package com.jalvavik.xzh.headmaster.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.jalvavik.xzh.R;
import com.jalvavik.xzh.SchoolmasterApp;
import com.jalvavik.xzh.base.BaseActivity;
import com.jalvavik.xzh.base.bean.StringBean;
import com.jalvavik.xzh.base.bean.TeacherClassInfo;
import com.jalvavik.xzh.base.bean.ThomeList;
import com.jalvavik.xzh.base.bean.XzGroupInfoBean;
import com.jalvavik.xzh.base.listenview.TDetaileView;
import com.jalvavik.xzh.databinding.ActivityThomeBinding;
import com.jalvavik.xzh.headmaster.adapter.ClassTDetailAdapter;
import com.jalvavik.xzh.headmaster.tabfrgment.THCommonFragment;
import com.jalvavik.xzh.headmaster.tabfrgment.THomeMFragment;
import com.jalvavik.xzh.headmaster.viewmd.HomeVM;
import com.jalvavik.xzh.manager.GlideImageLoadManager;
import com.jalvavik.xzh.student.adapter.common.BaseViewPagerAdapter;
import com.jalvavik.xzh.student.modelfactory.ViewModelFactory;
import com.jalvavik.xzh.utils.AppUtils;
import com.jalvavik.xzh.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class THomeActivity extends BaseActivity<ActivityThomeBinding, HomeVM> implements TDetaileView {

    /**
     * Passed to the view model request and to every page fragment.
     */
    private String sclass_id;
    /**
     * Index 0–4 of the tab to open first. It preselects a tab in initData and picks the pager page
     * once the pages exist.
     */
    private int position;
    private ClassTDetailAdapter classTDetailAdapter;
    private BaseViewPagerAdapter adapter;

    private List<StringBean> topData;

    @Override
    public HomeVM initViewModel() {
        return ViewModelProviders
                .of(this, ViewModelFactory.getInstance(SchoolmasterApp.getInstance())).get(HomeVM.class);
    }

    public static void start(Context context, int position, String sclass_id) {
        Intent intent = new Intent(context, THomeActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("sclass_id", sclass_id);
        context.startActivity(intent);
    }

    @Override
    public void initParam() {
        super.initParam();
        position = getIntent().getIntExtra("position", 0);
        sclass_id = getIntent().getStringExtra("sclass_id");
    }

    @Override
    public void initData() {
        super.initData();
        setBackIconMargin(this, binding.headTitleLayout);
        viewModel.setClassView(this);
        binding.headTitleLayout.setBackButton(R.mipmap.icon_back_dark, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        viewModel.getClassDetail(sclass_id);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.topRc.setLayoutManager(linearLayoutManager);

        topData = new ArrayList<>();
        // Each flag is true only for the tab matching position, so exactly one tab starts selected
        // when position is 0–4 and none otherwise. Counts start as "0" until setClassTopInfo fills
        // them.
        topData.add(new StringBean("本班人数", position == 0, "0"));
        topData.add(new StringBean("未报名", position == 1, "0"));
        topData.add(new StringBean("请假", position == 2, "0"));
        topData.add(new StringBean("补课报名", position == 3, "0"));
        topData.add(new StringBean("待补课", position == 4, "0"));
        classTDetailAdapter = new ClassTDetailAdapter(R.layout.item_top_class, topData, this);
        binding.topRc.setAdapter(classTDetailAdapter);

        classTDetailAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<StringBean> data = classTDetailAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    StringBean tabBean = data.get(i);
                    if (i == position) {//如果是当前选择的项
                        tabBean.setSelect(true);
                    } else {
                        tabBean.setSelect(false);
                    }
                }
                // The list is pushed back through setList so the adapter redraws the selection
                // flags; the pager then moves to the same index.
                classTDetailAdapter.setList(data);
                binding.viewPage.setCurrentItem(position);
            }
        });

        adapter = new BaseViewPagerAdapter(this);
        binding.viewPage.setAdapter(adapter);
        binding.viewPage.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // Swiping is off, so the tab strip is the only way to change page. With an offscreen limit
        // of 5, all five pages stay alive once created.
        binding.viewPage.setUserInputEnabled(false);
        binding.viewPage.setOffscreenPageLimit(5);

    }

    @Override
    public void Error() {

    }

    @Override
    public void setClassTopInfo(ThomeList info) {
        // Pages are built only here, after the class detail arrives; until then the pager adapter
        // has no fragments. The title is shared by the header and every list page.
        String title = StringUtils.getTitle(info.getSclass_name());
        List<Fragment> fragments = new ArrayList<>();
        // Page order must match topData. Index 0 is THomeMFragment, and 1–4 are THCommonFragment
        // pages with keys in the same order as the tab labels.
        fragments.add(THomeMFragment.newInstance(sclass_id));
        fragments.add(THCommonFragment.newInstance(sclass_id, "not_signed", title));
        fragments.add(THCommonFragment.newInstance(sclass_id, "absent", title));
        fragments.add(THCommonFragment.newInstance(sclass_id, "bk", title));
        fragments.add(THCommonFragment.newInstance(sclass_id, "wait_bk", title));
        adapter.setData(fragments);
        // The starting page can only be selected now that the adapter holds pages.
        binding.viewPage.setCurrentItem(position);

        String teacherName = info.getTeacher_name();
        String name = teacherName + " | " + title;
        binding.tvCourseName.setText(name);

        // A total of "0" skips the division, shows 0% and leaves the progress value untouched. Any
        // other total, and the signed count, must parse as a float, or Float.parseFloat throws.
        if (!"0".equals(info.getTotal_num())) {
            // The result of AppUtils.chuFa for signed and total, called with 2, is scaled by 100
            // to a percentage.
            double numDivide = AppUtils.chuFa(Float.parseFloat(info.getSigned_num()),Float.parseFloat(info.getTotal_num()), 2) * 100.0;

            // Rounded before the cast. A ratio of 0.29 becomes 29, shown as "29%".
            int htl = (int) Math.round(numDivide);
            binding.pbView.setProgress(htl);

            binding.pbView.setText(htl+"%");
        }else {
            binding.pbView.setText("0"+"%");
        }

        GlideImageLoadManager.headImage(this, info.getProduct_image(), binding.ivHead);

        //显示各标签人数
        List<StringBean> data = classTDetailAdapter.getData();
        // Index i gets the count field for the tab at the same place in topData. The list has five
        // entries, so each branch runs once.
        for (int i = 0; i < data.size(); i++) {
            StringBean tabBean = data.get(i);
            if (i == 0) {
                tabBean.setNum(info.getTotal_num());
            } else if (i == 1) {
                tabBean.setNum(info.getNot_signed_num());
            } else if (i == 2) {
                tabBean.setNum(info.getAbsent_num());
            } else if (i == 3) {
                tabBean.setNum(info.getBk_num());
            } else if (i == 4) {
                tabBean.setNum(info.getWait_bk_num());
            }
        }
        // setList again so the new counts are drawn.
        classTDetailAdapter.setList(data);
    }

    @Override
    public void setClassItem(List<XzGroupInfoBean> xzGroupInfoBeans) {

    }

    @Override
    public void setClassMebList(List<TeacherClassInfo> teacherClassInfos) {

    }


    @Override
    public void showEmptyLayout() {

    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_thome;
    }

    @Override
    public int initVariableId() {
        return 2;
    }
}
