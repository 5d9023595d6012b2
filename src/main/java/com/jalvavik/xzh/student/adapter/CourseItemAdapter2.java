/*
 * Lists one day's tasks as a timeline. Each row shows the start time as hours and minutes, a fixed
 * title and icon for its task type, and a click target. The type string selects one of five cases:
 * survey, exam, plan, exercise or transition. The exam status then picks one of two looks. Status
 * "2" uses the _nor/_norm icons, and a tap only shows a short toast. Any other status uses the
 * _fin icons and the normal icon, and a tap passes the item to the listener. The divider line is
 * hidden on the last row only.
 */
package com.jalvavik.xzh.student.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvavik.xzh.R;
import com.jalvavik.xzh.base.bean.HomeListItemBean;
import com.jalvavik.xzh.manager.ToastUtils;
import com.jalvavik.xzh.utils.DateUtil;

import java.util.List;

public class CourseItemAdapter2 extends RecyclerView.Adapter<CourseItemAdapter2.Holder> {

    private Context context;
    /**
     * Held by reference, so the caller's later changes show once the adapter is notified. Null
     * gives zero rows.
     */
    private List<HomeListItemBean.DataDTO.DataDTO2> data;
    /**
     * Checked on every click. When null, taps on tasks whose status is not "2" do nothing.
     */
    private OnSelectClickListener clickListener;

    public void setOnItemClickeListener(OnSelectClickListener onItemClickeListener) {
        this.clickListener = onItemClickeListener;
    }

    public CourseItemAdapter2(Context context, List<HomeListItemBean.DataDTO.DataDTO2> data) {
        super();
        this.context = context;
        this.data = data;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the root's layout attributes from the XML, and
        // RecyclerView then gives the row default layout params.
        View view = View.inflate(parent.getContext(), R.layout.item_item_uni_item, null);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final HomeListItemBean.DataDTO.DataDTO2 item = data.get(position);

        // Runs on every bind because holders are reused, so a row that moves up from last place
        // shows its line again. With 3 items, positions 0 and 1 show the line and position 2 hides
        // it.
        if (position == data.size() - 1) {
            holder.line.setVisibility(View.INVISIBLE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }

        //survey 满意度
//       exam 考试
//       plan 落地方案
//       exercise 作业
//       transition 转训
        switch (item.getType()) {
            // A switch on a String throws NullPointerException when the type is null. Each label
            // must match the type text exactly.
            case "survey":
                // start_time is a numeric string parsed as a long and formatted as HH:mm. A
                // non-numeric value throws NumberFormatException. Every case starts with this same
                // conversion.
                holder.time1.setText(DateUtil.getStrTime2(Long.parseLong(item.getStart_time()), "HH:mm"));
                holder.tvTitle.setText("满意度");
                // Comparing against the literal first treats a null status like any value other
                // than "2".
                if ("2".equals(item.getExamStatus())) {
                    holder.ivSelect1.setImageResource(R.mipmap.plan_icon_emba_point_nor);
                    holder.ivImage1.setImageResource(R.mipmap.icon_statisfy_home_norm);
                    // A new listener is set in both branches, so a reused row never keeps the
                    // click behaviour of the previous item.
                    holder.rlGoto.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ToastUtils.showShort("暂未开始");
                        }
                    });
                } else {
                    holder.ivSelect1.setImageResource(R.mipmap.plan_icon_emba_point_fin);
                    holder.ivImage1.setImageResource(R.mipmap.icon_statisfy_home);
                    holder.rlGoto.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // item is this bind's final local, so the callback receives the task
                            // of the row that was tapped.
                            if (clickListener != null) clickListener.clickListener(item);
                        }
                    });
                }
                break;

            // Same two-status pattern as survey, with the exam title and the mine_icon_exam icons.
            case "exam":
                holder.time1.setText(DateUtil.getStrTime2(Long.parseLong(item.getStart_time()), "HH:mm"));
                holder.tvTitle.setText("开始考试");
                if ("2".equals(item.getExamStatus())) {
                    holder.ivSelect1.setImageResource(R.mipmap.plan_icon_emba_point_nor);
                    holder.ivImage1.setImageResource(R.mipmap.mine_icon_exam_norm);
                    holder.rlGoto.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ToastUtils.showShort("暂未开始");
                        }
                    });
                } else {
                    holder.ivSelect1.setImageResource(R.mipmap.plan_icon_emba_point_fin);
                    holder.ivImage1.setImageResource(R.mipmap.mine_icon_exam);
                    holder.rlGoto.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (clickListener != null) clickListener.clickListener(item);
                        }
                    });
                }


                break;
            // Same pattern, with the plan title and the icon_plan_home icons.
            case "plan":
                holder.time1.setText(DateUtil.getStrTime2(Long.parseLong(item.getStart_time()), "HH:mm"));
                holder.tvTitle.setText("上传落地方案");
                if ("2".equals(item.getExamStatus())) {
                    holder.ivSelect1.setImageResource(R.mipmap.plan_icon_emba_point_nor);
                    holder.ivImage1.setImageResource(R.mipmap.icon_plan_home_norm);
                    holder.rlGoto.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ToastUtils.showShort("暂未开始");
                        }
                    });
                } else {
                    holder.ivSelect1.setImageResource(R.mipmap.plan_icon_emba_point_fin);
                    holder.ivImage1.setImageResource(R.mipmap.icon_plan_home);
                    holder.rlGoto.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (clickListener != null) clickListener.clickListener(item);
                        }
                    });
                }


                break;
            // Same pattern, with the exercise title and the icon_homework_home icons.
            case "exercise":
                holder.time1.setText(DateUtil.getStrTime2(Long.parseLong(item.getStart_time()), "HH:mm"));
                holder.tvTitle.setText("完成作业");
                if ("2".equals(item.getExamStatus())) {
                    holder.ivSelect1.setImageResource(R.mipmap.plan_icon_emba_point_nor);
                    holder.ivImage1.setImageResource(R.mipmap.icon_homework_home_norm);
                    holder.rlGoto.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ToastUtils.showShort("暂未开始");
                        }
                    });
                } else {
                    holder.ivSelect1.setImageResource(R.mipmap.plan_icon_emba_point_fin);
                    holder.ivImage1.setImageResource(R.mipmap.icon_homework_home);
                    holder.rlGoto.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (clickListener != null) clickListener.clickListener(item);
                        }
                    });
                }
                break;
            // Same pattern, with the transition title and the icon_transform_home icons.
            case "transition":
                holder.time1.setText(DateUtil.getStrTime2(Long.parseLong(item.getStart_time()), "HH:mm"));
                holder.tvTitle.setText("提交转训");
                if ("2".equals(item.getExamStatus())) {
                    holder.ivSelect1.setImageResource(R.mipmap.plan_icon_emba_point_nor);
                    holder.ivImage1.setImageResource(R.mipmap.icon_transform_home_norm);
                    holder.rlGoto.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ToastUtils.showShort("暂未开始");
                        }
                    });
                } else {
                    holder.ivSelect1.setImageResource(R.mipmap.plan_icon_emba_point_fin);
                    holder.ivImage1.setImageResource(R.mipmap.icon_transform_home);
                    holder.rlGoto.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (clickListener != null) clickListener.clickListener(item);
                        }
                    });
                }


                break;
        }

        holder.itemView.setTag(position);
    }


    @Override
    public int getItemCount() {
        // Null data counts as an empty list instead of failing.
        return data == null ? 0 : data.size();
    }


    /**
     * Looks up the row's views once per holder, so each bind only sets values.
     */
    public class Holder extends RecyclerView.ViewHolder {
        private TextView time1, tvTitle;
        private ImageView ivSelect1, ivImage1;
        /**
         * The row area that receives the per-status click listener.
         */
        RelativeLayout rlGoto;
        private View line;

        public Holder(View itemView) {
            super(itemView);
            time1 = itemView.findViewById(R.id.time1);
            tvTitle = itemView.findViewById(R.id.tv_title);
            ivImage1 = itemView.findViewById(R.id.iv_image);
            ivSelect1 = itemView.findViewById(R.id.iv_select);
            rlGoto = itemView.findViewById(R.id.rl_goto);
            // view2 is the line that onBindViewHolder hides on the last row.
            line = itemView.findViewById(R.id.view2);
        }
    }

    /**
     * Called with the tapped task only when its status is not "2".
     */
    public interface OnSelectClickListener {
        void clickListener(HomeListItemBean.DataDTO.DataDTO2 isBean);
    }

}
