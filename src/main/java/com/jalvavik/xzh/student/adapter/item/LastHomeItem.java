/*
 * Binds a class card from HomeInfo.getItemLast. The bean's state checks pick one of six layouts,
 * tested in order: noStart, waitSign, waitClass, inClass, absentClass, and otherwise finished. The
 * pre-class and absent states show the three buttons (报名, 请假, 补课), with their selected and enabled
 * flags set per state and by the qj and bk values. The in-class and finished states hide the
 * buttons and show a nested task list from initRecyclview. Title, position line, deadline,
 * listeners and cover image are then set the same way for every state.
 */
package com.jalvavik.xzh.student.adapter.item;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public class LastHomeItem extends BaseAdapterItem implements IBaseAdapterItem<HomeInfo> {

    public LastHomeItem(Context context) {
        super(context);
    }


    @Override
    public int itemLayoutId() {
        return R.layout.item_list_class;
    }

    @Override
    public void itemData(BaseViewHolder holder, HomeInfo homeInfo) {
        // Missing data returns before any view is touched, so the holder keeps whatever it showed
        // before.
        if (homeInfo == null
                || homeInfo.getItemLast() == null) {
            return;
        }
        HomeListBean itemBean = homeInfo.getItemLast();

        TextView tv_must = holder.getView(R.id.tv_must);
        TextView tv_select = holder.getView(R.id.tv_select);
        TextView tv_do = holder.getView(R.id.tv_do);
        TextView tv_type = holder.getView(R.id.tv_type);
        TextView tv_time = holder.getView(R.id.tv_time);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_sub = holder.getView(R.id.tv_sub);
        TextView tv_position = holder.getView(R.id.tv_position);
        ImageView iv_head = holder.getView(R.id.iv_head);
        TextView tv_state = holder.getView(R.id.tv_state);

        RelativeLayout rl_view = holder.getView(R.id.rl_view);
        RecyclerView rv_course = holder.getView(R.id.rv_course);
        // The waitClass and absentClass branches read qj and bk from this state, so there state,
        // qj and bk must be non-null.
        HomeListBean.StateDTO state = itemBean.getState();
        List<HomeListItemBean.DataDTO> data = itemBean.getData();

        // A rebound card gets its labels back: only some branches set 已报名/已请假/已申请.
        tv_must.setText("报名");
        // The labels are reset on each bind because recycled holders may still carry 已报名, 已请假 or
        // 已申请 from another card.
        tv_select.setText("请假");
        tv_do.setText("补课");

        // Only the first check that passes applies. Every branch sets tv_time and rl_view
        // visibility itself, so a recycled holder never keeps another state's layout.
        if (itemBean.noStart()) {
            /**
             * 未开课
             */
            tv_time.setVisibility(View.VISIBLE);
            rl_view.setVisibility(View.GONE);

            tv_state.setText("未开课");
            tv_state.setBackground(context.getResources().getDrawable(R.drawable.gray_bg_4dp));
            tv_must.setVisibility(View.VISIBLE);
            tv_select.setVisibility(View.VISIBLE);
            tv_do.setVisibility(View.VISIBLE);
            tv_must.setSelected(false);
            tv_select.setSelected(false);
            tv_do.setSelected(false);
            // In the not-started state all three buttons are visible but disabled, so taps never
            // reach their listeners.
            tv_must.setEnabled(false);
            tv_select.setEnabled(false);
            tv_do.setEnabled(false);
        } else if (itemBean.waitSign()) {
            /**
             * 未报名--出现时间
             */
            tv_time.setVisibility(View.VISIBLE);
            rl_view.setVisibility(View.GONE);

            tv_must.setVisibility(View.VISIBLE);
            tv_select.setVisibility(View.VISIBLE);
            tv_do.setVisibility(View.VISIBLE);
            tv_state.setText("待报名");
            tv_state.setBackground(context.getResources().getDrawable(R.drawable.c48243_bg_4dp));
            // Awaiting sign-up: sign-up and leave are highlighted and enabled, and make-up is disabled.
            tv_must.setSelected(true);
            tv_select.setSelected(true);
            tv_must.setEnabled(true);
            tv_select.setEnabled(true);
            tv_do.setSelected(false);
            tv_do.setEnabled(false);
        } else if (itemBean.waitClass()) {
            /**
             *待上课
             */
            tv_time.setVisibility(View.GONE);
            rl_view.setVisibility(View.GONE);
            tv_must.setVisibility(View.VISIBLE);
            tv_select.setVisibility(View.VISIBLE);
            tv_do.setVisibility(View.VISIBLE);
            tv_state.setText("待上课");
            tv_state.setBackground(context.getResources().getDrawable(R.drawable.c48243_bg_4dp));
            // The tv_must listener compares against this label to show "您已报名" instead of opening
            // sign-up again.
            tv_must.setText("已报名");
            tv_must.setEnabled(true);
            tv_must.setSelected(true);
            tv_do.setSelected(false);
            tv_do.setEnabled(false);
            // qj sets the leave button: 0 is disabled, 1 is enabled and selected, and any other
            // value, such as 2, is disabled with the label 已请假.
            if (state.getQj().intValue() == 0) {
                //请假未开启
                tv_select.setSelected(false);
                tv_select.setEnabled(false);
            } else if (state.getQj().intValue() == 1) {
                //请假开启
                tv_select.setSelected(true);
                tv_select.setEnabled(true);
            } else {
                //   已请假
                tv_select.setSelected(false);
                tv_select.setEnabled(false);
                tv_select.setText("已请假");
            }

        } else if (itemBean.inClass()) {
            /**
             * 上课中
             */

            tv_state.setText("开课中");
            tv_state.setBackground(context.getResources().getDrawable(R.drawable.c48243_bg_4dp));
            tv_must.setVisibility(View.GONE);
            tv_select.setVisibility(View.GONE);
            tv_do.setVisibility(View.GONE);
            rl_view.setVisibility(View.VISIBLE);
            tv_time.setVisibility(View.GONE);

            // The nested list shows the class's task items, and the course name is passed on for
            // use in page titles.
            initRecyclview(rv_course, data, itemBean.getCourse_name());
        } else if (itemBean.absentClass()) {
            /**
             * 待补课---补课
             */
            rl_view.setVisibility(View.GONE);
            tv_time.setVisibility(View.GONE);
            tv_state.setText("待补课");

            tv_state.setBackground(context.getResources().getDrawable(R.drawable.c48243_bg_4dp));
            tv_must.setVisibility(View.VISIBLE);
            tv_select.setVisibility(View.VISIBLE);
            tv_do.setVisibility(View.VISIBLE);
            tv_must.setSelected(false);
            tv_select.setSelected(false);
            tv_must.setEnabled(false);
            tv_select.setEnabled(false);

            // bk sets the make-up button the same way: 0 is disabled, 1 is enabled and selected,
            // and any other value is disabled with the label 已申请.
            if (state.getBk().intValue() == 0) {
                //补课未开启
                tv_do.setSelected(false);

                tv_do.setEnabled(false);
            } else if (state.getBk().intValue() == 1) {
                //补课开启
                tv_do.setSelected(true);
                tv_do.setEnabled(true);


            } else {
                //   已申请补课
                tv_do.setSelected(false);
                tv_do.setEnabled(false);
                tv_do.setText("已申请");
            }

        } else {
            /**
             * 已上课结束
             */
            tv_state.setText("已上课");
            tv_time.setVisibility(View.GONE);

            tv_state.setBackground(context.getResources().getDrawable(R.drawable.gray_bg_4dp));
            tv_must.setVisibility(View.GONE);
            tv_select.setVisibility(View.GONE);
            tv_do.setVisibility(View.GONE);
            rl_view.setVisibility(View.VISIBLE);
            initRecyclview(rv_course, data, itemBean.getCourse_name());
        }
        // The title joins the teacher and StringUtils.getTitle of the course name with " | ".
        tv_title.setText(itemBean.getSclass_teacher() + " | " + StringUtils.getTitle(itemBean.getCourse_name()));
        tv_sub.setText(itemBean.getSclass_name());

        // fenge builds the position line. It starts with the address when that is not blank, then
        // adds the date range, joined with " | " only when an address is present.
        String fenge = "";
        if (!StringUtils.isTrimEmpty(itemBean.getSclass_address())) {
            fenge = itemBean.getSclass_address();
        }
        // If either date is the string "0", no range is added. Otherwise both dates are parsed as
        // longs, and a non-numeric value throws NumberFormatException.
        if (("0".equals(itemBean.getSclass_start_date())) || ("0".equals(itemBean.getSclass_end_date()))) {

        } else {
            if (fenge.isEmpty()) {
                // The start date uses DateUtil's format for a null pattern, and the end date uses
                // MM.dd; with no address the line is just "start-end".
                fenge = fenge + DateUtil.getStrTime2(Long.parseLong(itemBean.getSclass_start_date()), null) + "-" + DateUtil.getStrTime2(Long.parseLong(itemBean.getSclass_end_date()), "MM.dd");
            } else {
                fenge = fenge + " | " + (DateUtil.getStrTime2(Long.parseLong(itemBean.getSclass_start_date()), null) + "-" + DateUtil.getStrTime2(Long.parseLong(itemBean.getSclass_end_date()), "MM.dd"));
            }
        }
        tv_position.setText(fenge);
        // The deadline is the start value minus 24*60*60 = 86400, for example 200000 becomes
        // 113600, formatted as MM月dd日. It is set in every state, even when tv_time is hidden, and
        // a "0" start date still reaches this parse.
        tv_time.setText("报名截止日期：" + DateUtil.getStrTime2(Long.parseLong(itemBean.getSclass_start_date()) - (24 * 60 * 60), "MM月dd日"));

        // The listeners are reattached on every bind and capture this bind's itemBean, so a
        // recycled card always opens its current class id.
        tv_must.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This checks the label instead of the state; only the waitClass branch sets 已报名,
                // so only that state gets the toast.
                if ("已报名".equals(tv_must.getText())) {
                    ToastUtils.showShort("您已报名");
                } else {
                    // Appending "" turns the class id into the String that SignUpActivity.start
                    // receives.
                    SignUpActivity.start(context, itemBean.getSclass_id() + "");
                }

            }
        });
        tv_do.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BuKeActivity.start(context, itemBean.getSclass_id() + "");
            }
        });
        tv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LeaveActivity.start(context, itemBean.getSclass_id() + "");
            }
        });

        // The cover image is loaded last and in every state, replacing the image left by a
        // recycled holder.
        GlideImageLoadManager.originImage(context, itemBean.getProduct_image(), iv_head);

    }

    //嵌套子列表  作业

    private void initRecyclview(RecyclerView rv, List<HomeListItemBean.DataDTO> data, String course_name) {

        // Null or empty data hides only the inner list, while rl_view stays as the caller set it.
        if (data == null || data.size() == 0) {
            rv.setVisibility(View.GONE);
        } else {
            rv.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            // A new layout manager and adapter are built on every bind of a non-empty list.
            CourseAdapter courseAdapter = new CourseAdapter(R.layout.item_item_uni_course, context);

            //类型 exercise（课后练习）、survey（满意度）、exam（考试） 、transition（转训）、plan（落地方案）
            courseAdapter.setOnItemClickeListener(new CourseAdapter.OnSelectClickListener() {
                @Override
                public void clickListener(HomeListItemBean.DataDTO.DataDTO2 item) {

                    if (item != null) {
                        List<HomeListItemBean.DataDTO.DataDTO2.ExamResultDTO> examResult = item.getExamResult();
                        // An examStatus of "2" blocks every type with its own expired toast. For
                        // transition, plan and exercise, a non-empty examResult opens
                        // ExerciseResultActivity and otherwise ExercixeActivity, titled with
                        // course_name plus a type label. A null type throws in the string switch,
                        // and unknown types do nothing.
                        switch (item.getType()) {
                            case "transition":
                                if ("2".equals(item.getExamStatus())) {
                                    ToastUtils.showShort("转训已过期");
                                } else {
                                    if (item.getExamResult() != null && item.getExamResult().size() > 0) {
                                        ExerciseResultActivity.start(context, course_name + " | " + "课后转训", item.getId(), item.getType());
                                    } else {
                                        ExercixeActivity.start(context, course_name + " | " + "课后转训", item.getId(), item.getType());
                                    }

                                }
                                break;
                            case "survey":
                                if ("2".equals(item.getExamStatus())) {
                                    ToastUtils.showShort("满意度已过期");
                                } else {
                                    // Whatever examResult holds, survey opens StatisfyActivity
                                    // with the item id.
                                    if (examResult == null) {
                                        StatisfyActivity.start(context, "survey", item.getId());
                                    } else {
                                        StatisfyActivity.start(context, "survey", item.getId());
                                    }
                                }
                                break;
                            case "exam":
                                if ("2".equals(item.getExamStatus())) {
                                    ToastUtils.showShort("考试已过期");
                                } else {
                                    // exam passes the bare course name as its title, with no type
                                    // label added.
                                    ExamSureActivity.start(context, course_name, item.getId());
                                }
                                break;
                            case "plan":
                                if ("2".equals(item.getExamStatus())) {
                                    ToastUtils.showShort("落地方案已过期");
                                } else {
                                    if (item.getExamResult() != null && item.getExamResult().size() > 0) {
                                        ExerciseResultActivity.start(context, course_name + " | " + "落地方案", item.getId(), item.getType());
                                    } else {
                                        ExercixeActivity.start(context, course_name + " | " + "落地方案", item.getId(), item.getType());
                                    }
                                }
                                break;
                            case "exercise":
                                if ("2".equals(item.getExamStatus())) {
                                    ToastUtils.showShort("作业已过期");
                                } else {
                                    if (item.getExamResult() != null && item.getExamResult().size() > 0) {
                                        ExerciseResultActivity.start(context, course_name + " | " + "课后练习", item.getId(), item.getType());
                                    } else {
                                        ExercixeActivity.start(context, course_name + " | " + "课后练习", item.getId(), item.getType());
                                    }
                                }
                                break;
                            default:
                                break;
                        }

                    }
                }
            });
            rv.setLayoutManager(linearLayoutManager);
            rv.setAdapter(courseAdapter);
            rv.setHasFixedSize(true);
            // The inner list does not take part in nested scrolling, and setHasFixedSize tells it
            // that adapter changes do not alter its own size.
            rv.setNestedScrollingEnabled(false);
            // The data list is given to the adapter last, after the click listener and the layout
            // manager are in place.
            courseAdapter.setNewInstance(data);
        }

    }
}
