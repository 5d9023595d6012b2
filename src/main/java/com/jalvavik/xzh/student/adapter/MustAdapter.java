/*
 * Binds the student home course cards, choosing buttons and a status badge from the item's class
 * state, and routes taps to sign-up, leave, make-up or follow-up activities. convert() first
 * resets the shared labels, the card background and tv_type. It then tests the bean's state
 * predicates in a fixed order and fills the card for the first one that matches. Running and
 * finished classes show a nested course list built by initRecyclview(), whose item taps open an
 * activity according to each entry's type string. The Context passed to the constructor is used
 * for drawables, image loading and every activity start.
 */
package com.jalvavik.xzh.student.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalvavik.xzh.R;
import com.jalvavik.xzh.base.bean.HomeListBean;
import com.jalvavik.xzh.base.bean.HomeListItemBean;
import com.jalvavik.xzh.manager.GlideImageLoadManager;
import com.jalvavik.xzh.manager.ToastUtils;
import com.jalvavik.xzh.student.home.activity.BuKeActivity;
import com.jalvavik.xzh.student.home.activity.LeaveActivity;
import com.jalvavik.xzh.student.home.activity.SignUpActivity;
import com.jalvavik.xzh.student.me.activity.ExamSureActivity;
import com.jalvavik.xzh.student.me.activity.ExercixeActivity;
import com.jalvavik.xzh.student.me.activity.StatisfyActivity;
import com.jalvavik.xzh.utils.DateUtil;
import com.jalvavik.xzh.utils.StringUtils;

import java.util.List;

/**
 * Implementing LoadMoreModule turns on the list library's load-more support for this adapter. The
 * data type is HomeListBean and each row is reached through BaseViewHolder.
 */
public class MustAdapter extends BaseQuickAdapter<HomeListBean, BaseViewHolder> implements LoadMoreModule {
    private Context context;

    /**
     * The layout id must contain every view that convert() looks up, including rl_view, rv_course
     * and cl_item.
     */
    public MustAdapter(int layoutResId, List<HomeListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * Views are reused, so every visibility, selected, enabled and text value set in one branch
     * has to be set again in the others or reset before the branch runs.
     */
    @Override
    protected void convert(BaseViewHolder helper, HomeListBean itemList) {
        if (itemList != null) {
            TextView tvMust = helper.getView(R.id.tv_must);
            TextView tvSelect = helper.getView(R.id.tv_select);
            TextView tvDo = helper.getView(R.id.tv_do);
            TextView tvType = helper.getView(R.id.tv_type);
            TextView tvTime = helper.getView(R.id.tv_time);
            TextView tvTitle = helper.getView(R.id.tv_title);
            TextView tvSub = helper.getView(R.id.tv_sub);
            TextView tvPosition = helper.getView(R.id.tv_position);
            ImageView ivHead = helper.getView(R.id.iv_head);
            TextView tvState = helper.getView(R.id.tv_state);

            RelativeLayout rlView = helper.getView(R.id.rl_view);
            RecyclerView rvCourse = helper.getView(R.id.rv_course);
            ConstraintLayout clItem = helper.getView(R.id.cl_item);
            // state is read only in the waitClass() and absentClass() branches, where its qj and
            // bk codes decide the leave and make-up buttons.
            HomeListBean.StateDTO state = itemList.getState();
            List<HomeListItemBean.DataDTO> data = itemList.getData();
            tvType.setVisibility(View.GONE);
            clItem.setBackground(context.getResources().getDrawable(R.drawable.white_bg_4dp));
            // Reused rows get their labels back; only some branches set 已报名/已请假/已申请.
            tvMust.setText("报名");
            tvSelect.setText("请假");
            tvDo.setText("补课");
            // The predicates are tried in order and the first true one wins, so a class that is
            // both noStart() and waitSign() is shown as "未开课". When none match, the final else
            // treats the class as "已上课".
            if (itemList.noStart()) {
                //未开课
                rlView.setVisibility(View.GONE);
                tvState.setText("未开课");
                tvState.setBackground(context.getResources().getDrawable(R.drawable.gray_bg_4dp));
                tvMust.setVisibility(View.VISIBLE);
                tvSelect.setVisibility(View.VISIBLE);
                tvDo.setVisibility(View.VISIBLE);

                tvMust.setSelected(false);
                tvSelect.setSelected(false);
                tvDo.setSelected(false);

                // All three buttons stay visible but disabled, so taps on them start nothing.
                tvMust.setEnabled(false);
                tvSelect.setEnabled(false);
                tvDo.setEnabled(false);
            } else if (itemList.waitSign()) {
                //待报名
                rlView.setVisibility(View.GONE);
                tvMust.setVisibility(View.VISIBLE);
                tvSelect.setVisibility(View.VISIBLE);
                tvDo.setVisibility(View.VISIBLE);
                tvState.setText("待报名");
                tvState.setBackground(context.getResources().getDrawable(R.drawable.c48243_bg_4dp));

                // Sign-up and leave are selected and enabled together; make-up stays off until the
                // class reaches the absentClass() state.
                tvMust.setSelected(true);
                tvSelect.setSelected(true);

                tvMust.setEnabled(true);
                tvSelect.setEnabled(true);

                tvDo.setSelected(false);
                tvDo.setEnabled(false);
            } else if (itemList.waitClass()) {
                //待上课
                rlView.setVisibility(View.GONE);
                tvMust.setVisibility(View.VISIBLE);
                tvSelect.setVisibility(View.VISIBLE);
                tvDo.setVisibility(View.VISIBLE);
                tvState.setText("待上课");
                tvState.setBackground(context.getResources().getDrawable(R.drawable.c48243_bg_4dp));
                // The click handler on tv_must reads this label back, so setting "已报名" here is
                // what makes a tap show a toast instead of opening sign-up.
                tvMust.setText("已报名");

                tvMust.setEnabled(true);

                tvMust.setSelected(true);
                tvDo.setSelected(false);
                tvDo.setEnabled(false);
                // qj 0 turns leave off, qj 1 makes it available, and any other code keeps it off
                // and relabels it "已请假". For example, qj 2 shows a disabled "已请假".
                if (state.getQj().intValue() == 0) {
                    tvSelect.setSelected(false);
                    tvSelect.setEnabled(false);
                } else if (state.getQj().intValue() == 1) {
                    tvSelect.setSelected(true);
                    tvSelect.setEnabled(true);
                } else {
                    tvSelect.setSelected(false);
                    tvSelect.setEnabled(false);
                    tvSelect.setText("已请假");
                }
            } else if (itemList.inClass()) {
                //开课中
                tvState.setText("开课中");
                tvState.setBackground(context.getResources().getDrawable(R.drawable.c48243_bg_4dp));
                // While the class is running, the three action buttons are replaced by the rl_view
                // block holding the nested course list.
                tvMust.setVisibility(View.GONE);
                tvSelect.setVisibility(View.GONE);
                tvDo.setVisibility(View.GONE);

                rlView.setVisibility(View.VISIBLE);
                initRecyclview(rvCourse, data, itemList.getCourse_name());
            } else if (itemList.absentClass()) {
                //待补课
                rlView.setVisibility(View.GONE);
                tvState.setText("待补课");
                tvState.setBackground(context.getResources().getDrawable(R.drawable.c48243_bg_4dp));
                tvMust.setVisibility(View.VISIBLE);
                tvSelect.setVisibility(View.VISIBLE);
                tvDo.setVisibility(View.VISIBLE);
                tvMust.setSelected(false);
                tvSelect.setSelected(false);

                tvMust.setEnabled(false);
                tvSelect.setEnabled(false);

                // bk is read the same way as qj above: 0 turns make-up off, 1 enables it, and any
                // other code shows a disabled "已申请".
                if (state.getBk().intValue() == 0) {
                    tvDo.setSelected(false);
                    tvDo.setEnabled(false);
                } else if (state.getBk().intValue() == 1) {
                    tvDo.setSelected(true);
                    tvDo.setEnabled(true);
                } else {
                    tvDo.setSelected(false);
                    tvDo.setEnabled(false);
                    tvDo.setText("已申请");
                }

            } else {
                //已上课
                tvState.setText("已上课");
                // Finished classes get the gray badge, matching "未开课", and show the same nested
                // course list as the running state.
                tvState.setBackground(context.getResources().getDrawable(R.drawable.gray_bg_4dp));
                tvMust.setVisibility(View.GONE);
                tvSelect.setVisibility(View.GONE);
                tvDo.setVisibility(View.GONE);

                rlView.setVisibility(View.VISIBLE);
                initRecyclview(rvCourse, data, itemList.getCourse_name());
            }
            // The title is the teacher, a " | " separator, and the course name as returned by
            // StringUtils.getTitle().
            tvTitle.setText(itemList.getSclass_teacher() + " | " + StringUtils.getTitle(itemList.getCourse_name()));  //课程名称
            tvSub.setText(itemList.getSclass_name());
            String address = "";
            if (!StringUtils.isTrimEmpty(itemList.getSclass_address())) {
                address = itemList.getSclass_address();
            }
            // The date range is added only when neither timestamp is the string "0". The start
            // passes a null pattern and the end passes "MM.dd". For example, an address "Room A"
            // with both dates set gives "Room A | <start>-<end>", while a blank address gives just
            // "<start>-<end>".
            if (!"0".equals(itemList.getSclass_start_date()) && !"0".equals(itemList.getSclass_end_date())) {
                if (address.isEmpty()) {
                    address = DateUtil.getStrTime2(Long.parseLong(itemList.getSclass_start_date()), null) + "-" + DateUtil.getStrTime2(Long.parseLong(itemList.getSclass_end_date()), "MM.dd");
                } else {
                    address = address + " | " + DateUtil.getStrTime2(Long.parseLong(itemList.getSclass_start_date()), null) + "-" + DateUtil.getStrTime2(Long.parseLong(itemList.getSclass_end_date()), "MM.dd");
                }
            }
            tvPosition.setText(address);
            tvTime.setVisibility(View.GONE);
            // This tests the label at tap time, not the state, so it relies on the reset to "报名"
            // at the top of convert().
            tvMust.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("已报名".equals(tvMust.getText())) {
                        ToastUtils.showShort("您已报名");
                    } else {
                        // The class id is turned into a String by prefixing an empty string; the
                        // other two handlers do the same.
                        SignUpActivity.start(context, "" + itemList.getSclass_id());
                    }
                }
            });
            tvDo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BuKeActivity.start(context, "" + itemList.getSclass_id());
                }
            });
            tvSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 请假
                    LeaveActivity.start(context, "" + itemList.getSclass_id());
                }
            });
            // The product image goes into iv_head on every bind, so a reused row never keeps the
            // previous item's picture.
            GlideImageLoadManager.originImage(context, itemList.getProduct_image(), ivHead);
        }

    }

    /**
     * An empty or null list hides the RecyclerView and returns before any adapter is attached.
     * Otherwise a new layout manager and CourseAdapter are created on every call.
     */
    private void initRecyclview(RecyclerView recyclerView, List<HomeListItemBean.DataDTO> list, String name) {
        if (list != null && list.size() != 0) {
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
            return;
        }
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        CourseAdapter paperAdapter = new CourseAdapter(R.layout.item_item_uni_course, context);
        // Tapped entries are routed by their type. "plan", "transition" and "exercise" open the
        // exercise screen with a suffixed title, "survey" opens the satisfaction screen, and
        // "exam" opens the exam confirmation. Any other type does nothing.
        paperAdapter.setOnItemClickeListener(new CourseAdapter.OnSelectClickListener() {
            @Override
            public void clickListener(HomeListItemBean.DataDTO.DataDTO2 item) {
                if (item != null) {
                    switch (item.getType()) {
                        case "plan":
                            ExercixeActivity.start(context, name + " | 课后方案", item.getId(), item.getType());
                            break;
                        case "transition":
                            ExercixeActivity.start(context, name + " | 课后转训", item.getId(), item.getType());
                            break;
                        case "survey":
                            StatisfyActivity.start(context, item.getType(), item.getId());
                            break;
                        case "exam":
                            ExamSureActivity.start(context, name, item.getId());
                            break;
                        case "exercise":
                            ExercixeActivity.start(context, name + " | 课后练习", item.getId(), item.getType());
                            break;
                    }
                }
            }
        });
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(paperAdapter);
        // setNestedScrollingEnabled(false) makes the outer list handle scrolling, so the course
        // list does not scroll inside the card.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);   //禁止滑动
        // The list is handed over only after the adapter is attached.
        paperAdapter.setNewInstance(list);
    }
}
