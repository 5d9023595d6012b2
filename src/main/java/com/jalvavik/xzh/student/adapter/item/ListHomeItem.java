/*
 * Binds one class card in the home list. itemData reads the HomeListBean inside a HomeInfo and
 * picks one status branch from the bean's state checks. That branch sets the status badge, the
 * three action buttons and the course sub-list. Every branch rewrites visibility, selection and
 * enablement, because the same holder is reused for different rows. Button clicks open the
 * sign-up, make-up or leave screen with the class id. In the in-class and finished states,
 * initRecyclview fills a nested list whose item clicks are routed by item type to exercise,
 * result, survey or exam screens.
 */
package com.jalvavik.xzh.student.adapter.item;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalvavik.xzh.R;
import com.jalvavik.xzh.base.bean.HomeInfo;
import com.jalvavik.xzh.base.bean.HomeListBean;
import com.jalvavik.xzh.base.bean.HomeListItemBean;
import com.jalvavik.xzh.base.listenview.IBaseAdapterItem;
import com.jalvavik.xzh.manager.GlideImageLoadManager;
import com.jalvavik.xzh.manager.ToastUtils;
import com.jalvavik.xzh.student.adapter.CourseAdapter;
import com.jalvavik.xzh.student.adapter.common.BaseAdapterItem;
import com.jalvavik.xzh.student.home.activity.BuKeActivity;
import com.jalvavik.xzh.student.home.activity.LeaveActivity;
import com.jalvavik.xzh.student.home.activity.SignUpActivity;
import com.jalvavik.xzh.student.me.activity.ExamSureActivity;
import com.jalvavik.xzh.student.me.activity.ExerciseResultActivity;
import com.jalvavik.xzh.student.me.activity.ExercixeActivity;
import com.jalvavik.xzh.student.me.activity.StatisfyActivity;
import com.jalvavik.xzh.utils.DateUtil;
import com.jalvavik.xzh.utils.StringUtils;

import java.util.List;

/**
 * Supplies the layout id and the binding for HomeInfo rows. context is inherited from
 * BaseAdapterItem and is used for resources, image loading and starting screens.
 */
public class ListHomeItem extends BaseAdapterItem implements IBaseAdapterItem<HomeInfo> {

    public ListHomeItem(Context context) {
        super(context);
    }


    @Override
    public int itemLayoutId() {
        return R.layout.item_list_class;
    }

    @Override
    public void itemData(BaseViewHolder viewHolder, HomeInfo info) {
        // A null info or a null item list returns without touching any view, so the row keeps
        // whatever the previous bind left in it.
        if (info != null) {
            HomeListBean Bean = info.getItemList();
            if (Bean != null) {
                TextView tv_must = viewHolder.getView(R.id.tv_must);
                TextView tv_select = viewHolder.getView(R.id.tv_select);
                TextView tv_do = viewHolder.getView(R.id.tv_do);
                TextView tv_type = viewHolder.getView(R.id.tv_type);
                TextView tv_time = viewHolder.getView(R.id.tv_time);
                TextView tv_title = viewHolder.getView(R.id.tv_title);
                TextView tv_sub = viewHolder.getView(R.id.tv_sub);
                TextView tv_position = viewHolder.getView(R.id.tv_position);
                ImageView iv_head = viewHolder.getView(R.id.iv_head);

                TextView tv_state = viewHolder.getView(R.id.tv_state);
                RelativeLayout rl_view = viewHolder.getView(R.id.rl_view);

                ConstraintLayout clItem = viewHolder.getView(R.id.cl_item);

                RecyclerView rv_course = viewHolder.getView(R.id.rv_course);


                // state is read only in the waitClass and absentClass branches, and listData only
                // feeds the nested course list.
                HomeListBean.StateDTO state = Bean.getState();
                List<HomeListItemBean.DataDTO> listData = Bean.getData();

                // Shared defaults are reset first because each branch below sets only some of the
                // views; without this, a recycled row could keep another row's background.
                clItem.setBackground(context.getResources().getDrawable(R.drawable.white_bg_4dp));
                // The labels too: only some branches set 已报名/已请假/已申请.
                tv_must.setText("报名");
                tv_select.setText("请假");
                tv_do.setText("补课");

                // The checks run in order and the first true one wins; a bean matching none of
                // them falls into the final else and is shown as "已上课".
                if (Bean.noStart()) {
                    // Before the course starts, all three buttons are shown but unselected and
                    // disabled, so none of them responds to clicks.
                    rl_view.setVisibility(View.GONE);
                    tv_state.setText("未开课");
                    tv_state.setBackground(context.getResources().getDrawable(R.drawable.gray_bg_4dp));
                    tv_must.setVisibility(View.VISIBLE);
                    tv_select.setVisibility(View.VISIBLE);
                    tv_do.setVisibility(View.VISIBLE);
                    tv_must.setSelected(false);
                    tv_select.setSelected(false);
                    tv_do.setSelected(false);
                    tv_must.setEnabled(false);
                    tv_select.setEnabled(false);
                    tv_do.setEnabled(false);

                } else if (Bean.waitSign()) {
                    // While waiting for sign-up, the sign-up and leave buttons are live and
                    // make-up is disabled.
                    rl_view.setVisibility(View.GONE);
                    tv_must.setVisibility(View.VISIBLE);
                    tv_select.setVisibility(View.VISIBLE);
                    tv_do.setVisibility(View.VISIBLE);
                    tv_state.setText("待报名");
                    tv_state.setBackground(context.getResources().getDrawable(R.drawable.c48243_bg_4dp));
                    tv_must.setSelected(true);
                    tv_select.setSelected(true);
                    tv_must.setEnabled(true);
                    tv_select.setEnabled(true);
                    tv_do.setSelected(false);
                    tv_do.setEnabled(false);

                } else if (Bean.waitClass()) {
                    rl_view.setVisibility(View.GONE);
                    tv_must.setVisibility(View.VISIBLE);
                    tv_select.setVisibility(View.VISIBLE);
                    tv_do.setVisibility(View.VISIBLE);
                    tv_state.setText("待上课");
                    tv_state.setBackground(context.getResources().getDrawable(R.drawable.c48243_bg_4dp));
                    // The "已报名" label matters beyond display: the tv_must click handler checks for
                    // it to show a toast instead of opening sign-up again.
                    tv_must.setText("已报名");
                    tv_must.setEnabled(true);
                    tv_must.setSelected(true);
                    tv_do.setSelected(false);
                    tv_do.setEnabled(false);
                    // getQj sets the leave button: 0 disables it, 1 enables it, and any other
                    // value (for example 2) disables it and relabels it "已请假".
                    if (state.getQj() == 0) {
                        tv_select.setSelected(false);
                        tv_select.setEnabled(false);
                    } else if (state.getQj() == 1) {
                        tv_select.setSelected(true);
                        tv_select.setEnabled(true);
                    } else {
                        tv_select.setSelected(false);
                        tv_select.setEnabled(false);
                        tv_select.setText("已请假");
                    }

                } else if (Bean.inClass()) {
                    tv_state.setText("开课中");
                    tv_state.setBackground(context.getResources().getDrawable(R.drawable.c48243_bg_4dp));
                    tv_must.setVisibility(View.GONE);
                    tv_select.setVisibility(View.GONE);
                    tv_do.setVisibility(View.GONE);
                    // In class, the buttons give way to rl_view, which holds the nested course
                    // list built from listData.
                    rl_view.setVisibility(View.VISIBLE);
                    initRecyclview(rv_course, listData, Bean.getCourse_name());

                } else if (Bean.absentClass()) {
                    rl_view.setVisibility(View.GONE);
                    tv_state.setText("待补课");
                    tv_state.setBackground(context.getResources().getDrawable(R.drawable.c48243_bg_4dp));
                    tv_must.setVisibility(View.VISIBLE);
                    tv_select.setVisibility(View.VISIBLE);
                    tv_do.setVisibility(View.VISIBLE);
                    tv_must.setSelected(false);
                    tv_select.setSelected(false);
                    tv_must.setEnabled(false);
                    tv_select.setEnabled(false);

                    // getBk drives the make-up button the same way: 0 disables it, 1 enables it,
                    // and any other value disables it with the label "已申请".
                    if (state.getBk() == 0) {
                        tv_do.setSelected(false);
                        tv_do.setEnabled(false);
                    } else if (state.getBk() == 1) {
                        tv_do.setSelected(true);
                        tv_do.setEnabled(true);
                    } else {
                        tv_do.setSelected(false);
                        tv_do.setEnabled(false);
                        tv_do.setText("已申请");
                    }
                } else {
                    tv_state.setText("已上课");
                    tv_state.setBackground(context.getResources().getDrawable(R.drawable.gray_bg_4dp));
                    tv_must.setVisibility(View.GONE);
                    tv_select.setVisibility(View.GONE);
                    tv_do.setVisibility(View.GONE);
                    rl_view.setVisibility(View.VISIBLE);
                    initRecyclview(rv_course, listData, Bean.getCourse_name());

                }
                // The title is the teacher, then " | ", then StringUtils.getTitle applied to the
                // course name.
                tv_title.setText(Bean.getSclass_teacher() + " | " + StringUtils.getTitle(Bean.getCourse_name()));
                tv_sub.setText(Bean.getSclass_name());

                String address = "";
                // A blank address leaves address as "", so the date range below is shown alone,
                // without a leading " | ".
                if (!StringUtils.isTrimEmpty(Bean.getSclass_address())) {
                    address = Bean.getSclass_address();
                }

                // The range is added only when neither start nor end is the string "0". Both are
                // parsed as longs; the start uses DateUtil's pattern for null and the end uses
                // "MM.dd". For example, address "Room 3" becomes "Room 3 | <start>-<end>".
                if (!"0".equals(Bean.getSclass_start_date()) && !"0".equals(Bean.getSclass_end_date())) {
                    if (address.isEmpty()) {
                        address = DateUtil.getStrTime2(Long.parseLong(Bean.getSclass_start_date()), null) + "-" + DateUtil.getStrTime2(Long.parseLong(Bean.getSclass_end_date()), "MM.dd");
                    } else {
                        address = address + " | " + DateUtil.getStrTime2(Long.parseLong(Bean.getSclass_start_date()), null) + "-" + DateUtil.getStrTime2(Long.parseLong(Bean.getSclass_end_date()), "MM.dd");
                    }
                }
                tv_position.setText(address);


                // tv_time is always hidden, and the "必修课程" header shows only on items flagged
                // isFirst.
                tv_time.setVisibility(View.GONE);
                if (info.isFirst()) {
                    tv_type.setText("必修课程");
                    tv_type.setVisibility(View.VISIBLE);
                } else {
                    tv_type.setVisibility(View.GONE);
                }

                // Listeners are set again on every bind, replacing the old ones, so each one
                // captures this row's Bean. Disabled buttons deliver no clicks, so the state
                // branches above decide which handlers can run.
                tv_must.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("已报名".equals(tv_must.getText())) {
                            ToastUtils.showShort("您已报名");
                        } else {
                            // The class id is turned into a string by appending "".
                            SignUpActivity.start(context, Bean.getSclass_id() + "");
                        }
                    }
                });

                tv_do.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BuKeActivity.start(context, Bean.getSclass_id() + "");
                    }
                });

                tv_select.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LeaveActivity.start(context, Bean.getSclass_id() + "");
                    }
                });


                // The product image is loaded on every bind so a recycled row shows this item's
                // picture.
                GlideImageLoadManager.originImage(context, Bean.getProduct_image(), iv_head);
            }


        }

    }

    /**
     * Builds a new vertical CourseAdapter on each call. A null or empty list hides rv_course
     * instead, while rl_view stays as the caller set it.
     */
    private void initRecyclview(RecyclerView rv_course, List<HomeListItemBean.DataDTO> listData, String name) {
        if (listData == null || listData.size() == 0) {
            rv_course.setVisibility(View.GONE);
        } else {
            rv_course.setVisibility(View.VISIBLE);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            CourseAdapter mAdapter = new CourseAdapter(R.layout.item_item_uni_course, context);

            mAdapter.setOnItemClickeListener(new CourseAdapter.OnSelectClickListener() {
                @Override
                public void clickListener(HomeListItemBean.DataDTO.DataDTO2 dto) {
                    if (dto != null) {
                        List<HomeListItemBean.DataDTO.DataDTO2.ExamResultDTO> result = dto.getExamResult();

                        // Items are routed by getType, and a type that matches no case does
                        // nothing. In every case, an examStatus of "2" only shows an expiry toast.
                        switch (dto.getType()) {
                            case "plan":
//                                有结果进结果页，否则进答题页
                                if (!"2".equals(dto.getExamStatus())) {
                                    // A non-empty exam result opens the result screen, otherwise
                                    // the answering screen opens. Both receive the title name + "
                                    // | 落地方案", the item id and its type.
                                    if (!(dto.getExamResult() == null) && dto.getExamResult().size() > 0) {
                                        ExerciseResultActivity.start(context, name + " | 落地方案",dto.getId(),dto.getType());
                                    } else {
                                        ExercixeActivity.start(context, name + " | 落地方案",dto.getId(),dto.getType());
                                    }
                                } else {
                                    ToastUtils.showShort("落地方案已过期");
                                }

                                break;

                            // Follows the same result-or-answer rule as "plan", with a different
                            // title suffix and expiry toast.
                            case "exercise":
//                                有结果进结果页，否则进答题页
                                if (!"2".equals(dto.getExamStatus())) {
                                    if (!(dto.getExamResult() == null) && dto.getExamResult().size() > 0) {
                                        ExerciseResultActivity.start(context, name + " | 课后练习",dto.getId(),dto.getType());
                                    } else {
                                        ExercixeActivity.start(context, name + " | 课后练习",dto.getId(),dto.getType());
                                    }
                                } else {
                                    ToastUtils.showShort("作业已过期");
                                }


                                break;

                            case "survey":
//                                满意度直接跳页面
                                if (!"2".equals(dto.getExamStatus())) {
                                    // Both branches start the survey screen with the same
                                    // arguments, so an existing result does not change where the
                                    // click goes.
                                    if (result == null) {
                                        StatisfyActivity.start(context,"survey",dto.getId());
                                    } else {
                                        StatisfyActivity.start(context,"survey",dto.getId());
                                    }
                                } else {
                                    ToastUtils.showShort("满意度已过期");
                                }
                                break;

                            // Follows the same result-or-answer rule as "plan" and "exercise",
                            // with its own suffix and toast.
                            case "transition":
//                                有结果进结果页，否则进答题页
                                if (!"2".equals(dto.getExamStatus())) {
                                    if (!(dto.getExamResult() == null) && dto.getExamResult().size() > 0) {
                                        ExerciseResultActivity.start(context, name + " | 课后转训",dto.getId(),dto.getType());
                                    } else {
                                        ExercixeActivity.start(context, name + " | 课后转训",dto.getId(),dto.getType());
                                    }
                                } else {
                                    ToastUtils.showShort("转训已过期");
                                }
                                break;
                            case "exam":
//                              考试直接进入
                                if (!"2".equals(dto.getExamStatus())) {
                                    // The exam screen gets the bare course name and id; results
                                    // are not checked here.
                                    ExamSureActivity.start(context,name,dto.getId());
                                } else {
                                    ToastUtils.showShort("考试已过期");
                                }
                                break;
                        }
                    }

                }
            }
            );
            rv_course.setLayoutManager(linearLayoutManager);
            rv_course.setAdapter(mAdapter);

            // Fixed size assumes item changes don't resize rv_course. Turning off nested scrolling
            // lets the outer list scroll as one piece.
            rv_course.setHasFixedSize(true);
            rv_course.setNestedScrollingEnabled(false);
            // The data is handed over last, after the layout manager and adapter are attached.
            mAdapter.setNewInstance(listData);
        }
    }

}
