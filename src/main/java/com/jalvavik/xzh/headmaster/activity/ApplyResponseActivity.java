/*
 * Shows an approval screen for one class, with two ApplyTFragment pages of kinds 1 and 2 in a
 * ViewPager2 that changes page only through the bottom navigation. MeVM loads the class list and
 * hands it back through a TeacherMeView callback, which stores it for the term drop-down. Picking
 * an entry in that drop-down replaces class_id, updates the label and posts the new id on RxBus as
 * an ApplyMessageFresh event. start puts both extras that initParam reads back, so it is the way
 * to open this screen with its data.
 */
package com.jalvavik.xzh.headmaster.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager2.widget.ViewPager2;

import com.jalvavik.xzh.R;
import com.jalvavik.xzh.SchoolmasterApp;
import com.jalvavik.xzh.base.BaseActivity;
import com.jalvavik.xzh.base.bean.ApplyMessageFresh;
import com.jalvavik.xzh.base.bean.ClassInfo;
import com.jalvavik.xzh.base.bus.RxBus;
import com.jalvavik.xzh.base.listenview.TeacherMeView;
import com.jalvavik.xzh.databinding.ActivityApplyClassBinding;
import com.jalvavik.xzh.headmaster.mme.ApplyTFragment;
import com.jalvavik.xzh.headmaster.viewmd.MeVM;
import com.jalvavik.xzh.student.adapter.common.BaseViewPagerAdapter;
import com.jalvavik.xzh.student.modelfactory.ViewModelFactory;
import com.jalvavik.xzh.widget.nav.TabListButton;
import com.jalvavik.xzh.widget.popwindow.DropPopMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * 审批页
 */
public class ApplyResponseActivity extends BaseActivity<ActivityApplyClassBinding, MeVM> {
    /**
     * Currently selected class: set from the launch intent, then replaced each time an entry is
     * picked in the drop-down.
     */
    private String class_id;
    private String term_name;
    /**
     * Filled by the view model callback and null until getClassList answers; the drop-down
     * receives whatever this holds at the moment of the tap.
     */
    private List<ClassInfo> termClassList;

    /**
     * The extras go under the keys class_id and term_name, the same keys initParam reads.
     */
    public static void start(Context context, String class_id, String term_name) {
        Intent intent = new Intent(context, ApplyResponseActivity.class);
        intent.putExtra("class_id", class_id);
        intent.putExtra("term_name", term_name);
        context.startActivity(intent);
    }

    @Override
    public void initParam() {
        super.initParam();
        class_id = getIntent().getStringExtra("class_id");
        term_name = getIntent().getStringExtra("term_name");
    }

    @Override
    public MeVM initViewModel() {
        // MeVM is scoped to this activity through the shared factory, so it is kept across
        // configuration changes.
        ViewModelFactory factory = ViewModelFactory.getInstance(SchoolmasterApp.getInstance());
        return ViewModelProviders.of(this, factory).get(MeVM.class);
    }

    @Override
    public void initData() {
        super.initData();

        setBackIconMargin(this, binding.clTop, 1);

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.tvName.setText("审批");

        // The callback is registered here, before getClassList is called at the end of initData,
        // so the list has a listener to land in.
        viewModel.setMeView(new TeacherMeView() {

            @Override
            public void getCLassList(List<ClassInfo> list) {
                termClassList = list;
            }
        });
        if (term_name.isEmpty()) {
            binding.tvTerm.setText("全部");
        } else {
            binding.tvTerm.setText(term_name);
        }
        BaseViewPagerAdapter adapter = new BaseViewPagerAdapter(this);
        binding.viewPage.setAdapter(adapter);
        binding.viewPage.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // Swiping is turned off, so pages change only through the navigation listener below.
        binding.viewPage.setUserInputEnabled(false);
        // With only two pages, a limit of 2 keeps both built, so switching does not recreate
        // either fragment.
        binding.viewPage.setOffscreenPageLimit(2);
        List<Fragment> list = new ArrayList<>();
        // Both pages receive the class id held at this moment; later picks are announced by the
        // RxBus event posted in the drop-down handler.
        list.add(ApplyTFragment.newInstance(1, class_id));
        list.add(ApplyTFragment.newInstance(2, class_id));
        adapter.setData(list);
        binding.fagNav.setOnNavigationReselectListener(new TabListButton.OnNavigationReselectListener() {
            @Override
            public void onReselect(int position) {
                binding.viewPage.setCurrentItem(position);
            }
        });


        binding.tvTerm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DropPopMenu popMenu = new DropPopMenu(ApplyResponseActivity.this);
                popMenu.setTriangleIndicatorViewColor(Color.WHITE);
                popMenu.setBackgroundResource(R.drawable.white_bg_4dp);
                popMenu.setItemTextColor(Color.BLACK);
                // Read on each tap, so the menu is told the most recently picked class rather than
                // the launch value.
                popMenu.setNowTermId(class_id);
                popMenu.setOnItemClickListener(new DropPopMenu.OnItemClickListener() {

                    @Override
                    public void onItemClick(
                            AdapterView<?> parent, View view, int position, long id, ClassInfo data) {
                        // class_id is replaced before the event is built, so the event carries the
                        // new id and the next opening of the menu marks this entry.
                        class_id = data.getId();
                        RxBus.getDefault().post(new ApplyMessageFresh(class_id));
                        binding.tvTerm.setText(data.getTerm_name());
                    }
                });

                popMenu.setMenuList(termClassList);
                popMenu.show(binding.tvTerm);
            }
        });
        viewModel.getClassList();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_apply_class;
    }

    @Override
    public int initVariableId() {
        return 2;
    }
}
