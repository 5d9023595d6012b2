/*
 * Builds the profile tab. It shows the stored user's avatar, name and class, a fixed grid of five
 * shortcuts, a two-row settings list and several entry points that open other screens. initData
 * reads the cached user first to fill class_id and hash, which the click handlers read later. It
 * then wires the grid, the list and the clicks, and subscribes to an event bus so the avatar
 * changes when an ImgPathPost is posted. The view model calls back through the ShowView methods,
 * and the tab host calls onTabReselect to update the message badge.
 */
package com.jalvavik.xzh.student.me;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jalvavik.xzh.R;
import com.jalvavik.xzh.SchoolmasterApp;
import com.jalvavik.xzh.base.AppConstant;
import com.jalvavik.xzh.base.BaseFragment;
import com.jalvavik.xzh.base.bean.ImgPathPost;
import com.jalvavik.xzh.base.bean.StringImgBean;
import com.jalvavik.xzh.base.bean.User;
import com.jalvavik.xzh.base.bus.RxBus;
import com.jalvavik.xzh.base.bus.RxSubscriptions;
import com.jalvavik.xzh.base.listenview.ClickItemListener;
import com.jalvavik.xzh.base.listenview.ShowView;
import com.jalvavik.xzh.databinding.FrgmentMeBinding;
import com.jalvavik.xzh.main.WebActivity;
import com.jalvavik.xzh.manager.GlideImageLoadManager;
import com.jalvavik.xzh.manager.SpHelper;
import com.jalvavik.xzh.student.adapter.MeTagAdapter;
import com.jalvavik.xzh.student.adapter.common.MineIistAdapter;
import com.jalvavik.xzh.student.listener.OnTabReselectListener;
import com.jalvavik.xzh.student.me.activity.ApplyActivity;
import com.jalvavik.xzh.student.me.activity.ContactActivity;
import com.jalvavik.xzh.student.me.activity.CreditActivity;
import com.jalvavik.xzh.student.me.activity.MeCommonActivity;
import com.jalvavik.xzh.student.me.activity.MessageActivity;
import com.jalvavik.xzh.student.me.activity.PhotoActivity;
import com.jalvavik.xzh.student.me.activity.SettingActivity;
import com.jalvavik.xzh.student.me.activity.UserEditActivity;
import com.jalvavik.xzh.student.modelfactory.ViewModelFactory;
import com.jalvavik.xzh.student.viewmodel.MeViewModel;
import com.jalvavik.xzh.utils.DensityUtil;
import com.jalvavik.xzh.utils.ThreadUtils;
import com.jalvavik.xzh.widget.GridAverageGapItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class MeFragment extends BaseFragment<FrgmentMeBinding, MeViewModel> implements ShowView, OnTabReselectListener {

    /**
     * Class id of the stored user. It is filled in initData and passed to the contact, photo and
     * MeCommonActivity screens.
     */
    private String class_id;
    /**
     * Hash of the stored user. It is appended to the query of the page opened from clMid.
     */
    private String hash;

    /**
     * This array and the icon array are parallel, so entry i of one goes with entry i of the
     * other. Grid click positions 0 to 4 follow this order.
     */
    private String[] title = new String[]{"通讯录", "相册", "学分", "满意度", "申请"};
    private Integer[] icon = new Integer[]{R.mipmap.icon_me_contact, R.mipmap.icon_me_photo, R.mipmap.icon_me_cert, R.mipmap.icon_me_statisfy, R.mipmap.icon_me_apply};

    @Override
    public MeViewModel initViewModel() {
        return ViewModelProviders.of(this, ViewModelFactory.getInstance(SchoolmasterApp.getInstance())).get(MeViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();
        setBackIconMargin(getActivity(), binding.clTop, 1);
        // Registers this fragment as the view model's ShowView before getArchiev runs, so any
        // callback from that request can reach showArchive or showNum.
        viewModel.setMeView(this);
        viewModel.getArchiev();

        // Reads the parcelable User cached under AppConstant.user. If it is missing, class_id and
        // hash stay null and the header keeps its layout defaults.
        User user = SpHelper.INSTANCE.decodeParcelable(AppConstant.user, User.class);

        if (user != null) {
            User.UserInfoDTO userInfo = user.getUserInfo();
            if (userInfo != null) {
                hash = userInfo.getHash();
                GlideImageLoadManager.headImage(getContext(), userInfo.getAvatar(), binding.ivHead);
            }
            User.CrmUserInfoDTO crmUserInfo = user.getCrmUserInfo();
            if (crmUserInfo != null) {
                class_id = crmUserInfo.getClass_id();
                // The class name is joined to a fixed role label with " | ".
                binding.tvPosition.setText(crmUserInfo.getClass_name() + " | 校长");
                binding.tvName.setText(crmUserInfo.getName() + "");
            }
        }
        initCommon();
        initListview();
        initClick();
        // 使用RxBus改变我的头像
        RxSubscriptions.add(RxBus.getDefault().toObservable(ImgPathPost.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ImgPathPost>() {
                    @Override
                    public void accept(final ImgPathPost resourcePostBean) throws Exception {
                        if (resourcePostBean != null) {
                            // The avatar is loaded inside a Runnable handed to
                            // ThreadUtils.runOnUiThread, even though the subscription already
                            // observes on the main thread.
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    GlideImageLoadManager.headImage(getActivity(), resourcePostBean.path, binding.ivHead);
                                }
                            });
                        }
                    }
                }));

    }

    private void initCommon() {
        List<StringImgBean> stringList = new ArrayList<>();
        // The loop runs over the titles and indexes icon by the same position, so icon needs at
        // least as many entries as title.
        for (int i = 0; i < title.length; i++) {
            StringImgBean bean = new StringImgBean();
            bean.title = title[i];
            bean.icon = icon[i];
            stringList.add(bean);
        }
        RecyclerView recyclerView = binding.recyclerView;
        // Four columns for five items give two rows: four items, then one. Vertical scrolling is
        // turned off so the grid sizes itself inside the scrolling page and does not scroll on its
        // own.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.addItemDecoration(new GridAverageGapItemDecoration(DensityUtil.dip2px(getActivity(), 2), DensityUtil.dip2px(getActivity(), 1), DensityUtil.dip2px(getActivity(), 0)));
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        MeTagAdapter tagAdapter = new MeTagAdapter(getActivity(), R.layout.item_me_common);
        tagAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions match the title array. If that array is reordered, these cases must be
                // reordered to match.
                switch (position) {
                    case 0:
                        ContactActivity.start(getActivity(), class_id);
                        break;
                    case 1:
                        PhotoActivity.start(getActivity(), class_id);
                        break;
                    case 2:
                        CreditActivity.start(getActivity());
                        break;
                    case 3:
                        MeCommonActivity.start(getActivity(), "满意度", "survey", class_id);
                        break;
                    case 4:
                        ApplyActivity.start(getActivity());
                        break;
                }
            }
        });
        recyclerView.setAdapter(tagAdapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        tagAdapter.setNewInstance(stringList);
    }

    private void initListview() {
        List<StringImgBean> stringImgBeanList = new ArrayList<>();
        stringImgBeanList.add(new StringImgBean("设置", R.mipmap.icon_me_file));
        stringImgBeanList.add(new StringImgBean("联系我们", R.mipmap.icon_me_file));

        MineIistAdapter mineIistAdapter = new MineIistAdapter(getContext(), R.layout.item_list, stringImgBeanList);

        binding.lvItem.setAdapter(mineIistAdapter);

        mineIistAdapter.setOnItemClickListener(new ClickItemListener() {
            @Override
            public void onLickItem(int pos) {
                switch (pos) {
                    case 0:
                        Intent intent = new Intent(getActivity(), SettingActivity.class);
                        getActivity().startActivity(intent);
                        break;
                    case 1:
                        // ACTION_DIAL only opens the dialer with the number filled in. It does not
                        // place the call, so no call permission is needed.
                        Intent phoneIntent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:400-000-0000");
                        phoneIntent.setData(data);
                        startActivity(phoneIntent);
                        break;
                }

            }
        });
    }

    private void initClick() {
        binding.tvExam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each MeCommonActivity entry pairs a screen title with a type key: "exam",
                // "exercise", "plan", "transition" and, from the grid, "survey". The class id goes
                // with it.
                MeCommonActivity.start(getActivity(), "我的考试", "exam", class_id);
            }
        });

        binding.tvHomework.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MeCommonActivity.start(getActivity(), "我的作业", "exercise", class_id);
            }
        });

        binding.tvPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MeCommonActivity.start(getActivity(), "落地方案", "plan", class_id);
            }
        });

        binding.tvTransform.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MeCommonActivity.start(getActivity(), "转训", "transition", class_id);
            }
        });

        binding.ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), UserEditActivity.class);
                startActivity(intent);
            }
        });

        binding.flMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageActivity.start(getActivity());
            }
        });

        binding.clMid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page address carries the hash read in initData as a query parameter.
                WebActivity.start(getActivity(), "", "https://mobile.example/?hash=" + hash,  true);
            }
        });
    }


    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.frgment_me;
    }


    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void showArchive(boolean isShowArchive) {
        // The logic is inverted: a true flag hides the clMid entry, and false shows it.
        if (isShowArchive) {
            binding.clMid.setVisibility(View.GONE);
        } else {
            binding.clMid.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showNum(String numStr) {

    }

    @Override
    public void onTabReselect(String msgNum) {
        // Only the exact string "0" hides the badge. Any other value, such as "3", shows the badge
        // with that text.
        if ("0".equals(msgNum)) {
            binding.tvNum.setVisibility(View.GONE);
        } else {
            binding.tvNum.setVisibility(View.VISIBLE);
            binding.tvNum.setText(msgNum);
        }
    }


}
