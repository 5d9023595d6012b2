/*
 * Headmaster profile screen that shows the cached name and avatar, picks a current class and term,
 * and lists that class's entries in a RecyclerView. initData registers two callbacks on MeVM and,
 * last of all, calls getClassList. The class-list callback picks the last class and calls
 * getHomeMustList, whose results come back through the BaseListView methods. class_id and
 * term_name are shared by the apply, member, score and photo actions, and choosing a term in the
 * popup changes them. The member and score actions show a toast while no class is known.
 */
package com.jalvavik.xzh.headmaster.mme;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.jalvavik.xzh.R;
import com.jalvavik.xzh.SchoolmasterApp;
import com.jalvavik.xzh.base.AppConstant;
import com.jalvavik.xzh.base.BaseFragment;
import com.jalvavik.xzh.base.bean.ClassInfo;
import com.jalvavik.xzh.base.bean.SmallClassBean;
import com.jalvavik.xzh.base.bean.User;
import com.jalvavik.xzh.base.listenview.BaseListView;
import com.jalvavik.xzh.base.listenview.TeacherMeView;
import com.jalvavik.xzh.databinding.FgMemBinding;
import com.jalvavik.xzh.headmaster.activity.ApplyResponseActivity;
import com.jalvavik.xzh.headmaster.activity.StudentScoreActivity;
import com.jalvavik.xzh.headmaster.adapter.MeAdapter;
import com.jalvavik.xzh.headmaster.viewmd.MeVM;
import com.jalvavik.xzh.manager.GlideImageLoadManager;
import com.jalvavik.xzh.manager.SpHelper;
import com.jalvavik.xzh.manager.ToastUtils;
import com.jalvavik.xzh.student.me.activity.ContactActivity;
import com.jalvavik.xzh.student.me.activity.PhotoActivity;
import com.jalvavik.xzh.student.me.activity.SettingActivity;
import com.jalvavik.xzh.student.modelfactory.ViewModelFactory;
import com.jalvavik.xzh.widget.popwindow.DropPopMenu;

import java.util.List;

public class MeFg extends BaseFragment<FgMemBinding, MeVM> implements BaseListView<SmallClassBean> {


    private MeAdapter homeInfoAdapter;
    /**
     * Stays null until a class list arrives; the member and score buttons check this before
     * opening their screens.
     */
    private String class_id;

    /**
     * Null until the class list arrives, and handed to the term popup on every tap.
     */
    private List<ClassInfo> termClassList;
    private String term_name;

    @Override
    public MeVM initViewModel() {
        return ViewModelProviders.of(this, ViewModelFactory.getInstance(SchoolmasterApp.getInstance())).get(MeVM.class);
    }


    @Override
    public void initData() {
        super.initData();
        setBackIconMargin(getActivity(), binding.clTop, 1);
        // With this registration, list results come back through onRefreshSuccess, onNoData and
        // noNetConnect.
        viewModel.setMustView(this);
        viewModel.setMeView(new TeacherMeView() {
            @Override
            public void getCLassList(List<ClassInfo> classInfos) {
                termClassList = classInfos;
                // An empty list leaves class_id null and loads nothing.
                if (termClassList.size() > 0) {
                    // The last entry becomes current; with three classes that is index 2.
                    ClassInfo classInfo = termClassList.get((termClassList.size() - 1));
                    class_id = classInfo.getId();
                    term_name = classInfo.getTerm_name();
                    binding.tvTerm.setText(classInfo.getTerm_name());
                    viewModel.getHomeMustList(class_id);
                }


            }
        });
        User user = SpHelper.INSTANCE.decodeParcelable(AppConstant.user, User.class);
        if (user != null) {
            User.CrmTeacherInfoDTO crmUserInfo = user.getCrmTeacherInfo();
            if (crmUserInfo != null) {
                binding.tvName.setText("" + crmUserInfo.getName());
                GlideImageLoadManager.headImage(getContext(), crmUserInfo.getAvatar(), binding.ivHead);
            }

        }

        binding.tvApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current class and term, both null before the class list arrives.
                ApplyResponseActivity.start(getActivity(), class_id, term_name);
            }
        });


        // A span count of 1 lays the rows out in a single column.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        // 设置适配器
        homeInfoAdapter = new MeAdapter(R.layout.item_list_classme, null, getActivity());
        // The photo screen opens for the selected class; the row position is not used.
        homeInfoAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.tv_photo) {
                    PhotoActivity.start(getActivity(), class_id);
                }

            }
        });


        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(homeInfoAdapter);

        binding.tvMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (class_id != null) {
                    ContactActivity.start(getActivity(), class_id, term_name);
                } else {
                    ToastUtils.showShort("未显示有关班级，请从新登陆");
                }

            }
        });

        binding.tvScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (class_id != null) {
                    StudentScoreActivity.start(getActivity(), class_id);
                } else {
                    ToastUtils.showShort("未显示有关班级，请从新登陆");
                }

            }
        });

        binding.tvTerm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is built on each tap, and setNowTermId marks the current class in
                // it.
                DropPopMenu popMenu = new DropPopMenu(getActivity());
                popMenu.setTriangleIndicatorViewColor(Color.WHITE);
                popMenu.setBackgroundResource(R.drawable.white_bg_4dp);
                popMenu.setItemTextColor(Color.BLACK);
                popMenu.setNowTermId(class_id);
                // 点击事件
                popMenu.setOnItemClickListener(new DropPopMenu.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View itemView, int position, long id, ClassInfo classBean) {
                        class_id = classBean.getId();
                        term_name = classBean.getTerm_name();
                        binding.tvTerm.setText(classBean.getTerm_name());
                        // Clearing the rows and showing the loading state before the request keeps
                        // the old term's rows from showing under the new term.
                        homeInfoAdapter.setNewInstance(null);
                        binding.emptyLayout.showLoading();
                        viewModel.getHomeMustList(class_id);
                    }
                });
                // The popup gets the list from getCLassList, or null if the list has not arrived
                // yet.
                popMenu.setMenuList(termClassList);
                popMenu.show(binding.tvTerm);

            }
        });


        binding.ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SettingActivity.class);
                intent.putExtra("role", "headmaster");
                getActivity().startActivity(intent);
            }
        });

        // Runs after every view and listener is set up, so the callbacks it triggers find them
        // ready.
        viewModel.getClassList();


    }


    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fg_mem;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    /**
     * An empty result switches to the empty view and leaves the adapter as it was; otherwise it
     * replaces the rows and ends loading more.
     */
    @Override
    public void onRefreshSuccess(List<SmallClassBean> datas) {
        if (datas.size() == 0) {
            binding.emptyLayout.showEmpty();
        } else {
            binding.emptyLayout.showContent();
            if (homeInfoAdapter != null) {
                homeInfoAdapter.setNewInstance(datas);
            }
            // Called after the new rows are set, so the load-more footer ends on the current data.
            showNoMore();
        }
    }

    /**
     * Left empty: the list arrives in one response, so there is no second page to append.
     */
    @Override
    public void onLoadMoreSuccess(List<SmallClassBean> datas) {
    }

    @Override
    public void onLoadMoreFailed() {
    }

    /**
     * Relies on initData having created the adapter before any result arrives.
     */
    @Override
    public void showNoMore() {
        homeInfoAdapter.getLoadMoreModule().loadMoreEnd();
    }

    @Override
    public void onNoData() {
        binding.emptyLayout.showEmpty();
    }

    /**
     * A missing connection shows the error state rather than the empty one.
     */
    @Override
    public void noNetConnect() {
        binding.emptyLayout.showError();
    }
}
