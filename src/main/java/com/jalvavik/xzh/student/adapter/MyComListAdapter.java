/*
 * Binds one row per course task (exam, exercise, survey, transition or plan), taking button text,
 * colours and tap target from the item's exam status and the list-wide type string. convert()
 * resets the score views and the button before branching on ExamDTO.examStatus: status 1 is open,
 * status 3 is ended, and anything else, or a missing exam, counts as not started. Only the open
 * state leaves the row root enabled, so only open rows respond to taps. The click handler uses the
 * same type to choose between a result screen and a fresh attempt, based on whether any exam
 * result exists.
 */
package com.jalvavik.xzh.student.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalvavik.xzh.R;
import com.jalvavik.xzh.base.bean.MyComListBean;
import com.jalvavik.xzh.manager.GlideImageLoadManager;
import com.jalvavik.xzh.student.me.activity.ExamSureActivity;
import com.jalvavik.xzh.student.me.activity.ExerciseResultActivity;
import com.jalvavik.xzh.student.me.activity.ExercixeActivity;
import com.jalvavik.xzh.student.me.activity.StatisfyActivity;
import com.jalvavik.xzh.utils.DateUtil;
import com.jalvavik.xzh.utils.StringUtils;

import java.util.List;

public class MyComListAdapter extends BaseQuickAdapter<MyComListBean, BaseViewHolder> implements LoadMoreModule {
    private Context context;
    /**
     * type is fixed for the whole list at construction, and every row's labels and routing branch
     * on it.
     */
    private String type;
    /**
     * score lives at field level but is written only inside convert(), from the first exam result.
     */
    private String score;

    public MyComListAdapter(int layoutResId, List<MyComListBean> data, Context context, String type) {
        super(layoutResId, data);
        this.context = context;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyComListBean item) {
        if (item == null) {
            return;
        }
        ImageView ivHead = helper.getView(R.id.iv_head);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvBtn = helper.getView(R.id.tv_btn);
        TextView tv = helper.getView(R.id.tv);
        TextView tvScore = helper.getView(R.id.tv_score);
        ConstraintLayout itemRoot = helper.getView(R.id.item_root_layout);
        tvTitle.setText(item.getTeacher_name() + " | " + StringUtils.getTitle(item.getProduct_name()));  //课程名称
        // A kk_date of 0 means no schedule and shows "时间待定". Otherwise the start and end
        // timestamps are formatted through their string form, with the end in "MM.dd".
        if (0L == item.getKk_date()){
            tvTime.setText("时间待定");
        }else {
            tvTime.setText(DateUtil.getStrTime2(Long.parseLong("" + item.getKk_date()), null) + "-" + DateUtil.getStrTime2(Long.parseLong("" + item.getJs_date()), "MM.dd"));
        }
        GlideImageLoadManager.originImage(context, item.getImage(), ivHead);
        // score is reset on every bind, so it only holds the current item's value; a reused row's
        // button is shown again in its layout colour.
        score = null;
        tvScore.setVisibility(View.GONE);
        tv.setVisibility(View.GONE);
        tvBtn.setVisibility(View.VISIBLE);
        tvBtn.setTextColor(context.getResources().getColor(R.color.color_333333));
        MyComListBean.ExamDTO examDTO = item.getExam();
        // Status 1 is the only state that enables itemRoot. Within it, a non-empty result list
        // selects the "view result" presentation, and an empty one selects the "start" wording.
        if (examDTO != null && examDTO.getExamStatus() == 1) {
            itemRoot.setEnabled(true);
            List list = examDTO.getExamResult();
            if (list != null && list.size() > 0) {
                // Only the first result is read. For example, a stored score of 85 shows "85%" for
                // surveys and "得分：85" for exams.
                score = "" + ((MyComListBean.ExamDTO.ExamResultDTO) list.get(0)).getScore();
                if ("survey".equals(type)) {
                    // Surveys hide the button as INVISIBLE rather than GONE, so it still takes up
                    // its layout space while the percentage and its label are shown.
                    tvBtn.setVisibility(View.INVISIBLE);
                    tvScore.setVisibility(View.VISIBLE);
                    tv.setVisibility(View.VISIBLE);
                    tvScore.setText(score + "%");
                } else if ("exam".equals(type)) {
                    tvBtn.setBackground(context.getDrawable(R.drawable.tran_themeline_4dp));
                    tvBtn.setText("得分：" + score);
                    tvBtn.setTextColor(context.getResources().getColor(R.color.color_c49043));
                } else {
                    tvBtn.setBackground(context.getDrawable(R.drawable.theme_bg_4dp));
                    tvBtn.setTextColor(context.getResources().getColor(R.color.white));
                    if ("exercise".equals(type)) {
                        tvBtn.setText("查看作业");
                    } else if ("transition".equals(type)) {
                        tvBtn.setText("查看转训");
                    } else if ("plan".equals(type)) {
                        tvBtn.setText("查看方案");
                    } else {
                        tvBtn.setText("去查看");
                    }
                }
            } else {
                // Unanswered tasks get the theme background and a type-specific start label, with
                // "开始填写" for any type not listed.
                tvBtn.setBackground(context.getDrawable(R.drawable.theme_bg_4dp));
                if ("exam".equals(type)) {
                    tvBtn.setText("开始考试");
                } else if ("exercise".equals(type)) {
                    tvBtn.setText("做作业");
                } else if ("transition".equals(type)) {
                    tvBtn.setText("上传转训");
                } else if ("plan".equals(type)) {
                    tvBtn.setText("提交方案");
                } else {
                    tvBtn.setText("开始填写");
                }
            }
        } else if (examDTO != null && examDTO.getExamStatus() == 3) {
            // Ended and not-started rows disable itemRoot, so the listener set below does not fire
            // for them.
            itemRoot.setEnabled(false);
            tvBtn.setBackground(context.getDrawable(R.drawable.gray_bg_4dp));
            tvBtn.setText("已结束");
        } else {
            tvBtn.setBackground(context.getDrawable(R.drawable.gray_bg_4dp));
            tvBtn.setText("未开始");
            itemRoot.setEnabled(false);
        }
        // The listener is attached on every bind, but it runs only for rows left enabled above.
        itemRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyComListBean.ExamDTO examDTO = item.getExam();
                if (examDTO == null) {
                    return;
                }
                // exercise, plan and transition open ExerciseResultActivity when results exist and
                // ExercixeActivity otherwise, each with its own title suffix. survey always opens
                // StatisfyActivity, exam always opens ExamSureActivity, and any other type does
                // nothing.
                switch (type) {
                    case "exercise":
                        if (examDTO.getExamResult() != null && examDTO.getExamResult().size() > 0) {
                            ExerciseResultActivity.start(context, examDTO.getName() + " | 课后练习", examDTO.getId(), type);
                        } else {
                            ExercixeActivity.start(context, examDTO.getName() + " | 课后练习", examDTO.getId(), type);
                        }
                        break;
                    case "plan":
                        if (examDTO.getExamResult() != null && examDTO.getExamResult().size() > 0) {
                            ExerciseResultActivity.start(context, examDTO.getName() + " | 课后方案", examDTO.getId(), type);
                        } else {
                            ExercixeActivity.start(context, examDTO.getName() + " | 课后方案", examDTO.getId(), type);
                        }
                        break;
                    case "transition":
                        if (examDTO.getExamResult() != null && examDTO.getExamResult().size() > 0) {
                            ExerciseResultActivity.start(context, examDTO.getName() + " | 课后转训", examDTO.getId(), type);
                        } else {
                            ExercixeActivity.start(context, examDTO.getName() + " | 课后转训", examDTO.getId(), type);
                        }
                        break;
                    case "survey":
                        if (examDTO.getExamResult() != null && examDTO.getExamResult().size() > 0) {
                            StatisfyActivity.start(context, "survey", examDTO.getId());
                        } else {
                            StatisfyActivity.start(context, "survey", examDTO.getId());
                        }
                        break;
                    case "exam":
                        ExamSureActivity.start(context, examDTO.getName(), examDTO.getId());
                        break;
                }
            }
        });
    }
}
