/*
 * Binds each RankBean to a leaderboard row, deriving the rank from the row's adapter position
 * rather than from the bean. The first three ranks show a medal image and later ranks show the
 * number as text. When the adapter was built with stu_id of -1, every row also gets a gray
 * background and darker text colors. The student's name, total score and avatar are filled in for
 * every row.
 */
package com.jalvavik.xzh.student.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalvavik.xzh.R;
import com.jalvavik.xzh.base.bean.RankBean;
import com.jalvavik.xzh.manager.GlideImageLoadManager;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * 排行榜数据
 */
public class RankAdapter extends BaseQuickAdapter<RankBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Used for resource lookups (drawables, colors) and for loading the avatar.
     */
    private Context context;
    private onItemShow onShow;
    /**
     * Only compared with -1 in convert. It is fixed at construction, so every row uses the same
     * color scheme.
     */
    private int stu_id;

    public RankAdapter(int layoutResId, @Nullable List<RankBean> data, Context context, int stu_id) {
        super(layoutResId, data);
        this.context = context;
        this.stu_id = stu_id;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, RankBean rankBean) {
        // A null bean leaves the row showing whatever it was last bound to.
        if (rankBean == null) {
            return;
        }
        // Adapter positions start at 0, so one is added below to get a 1-based rank.
        int position = holder.getAdapterPosition();
        ImageView iv_head = holder.getView(R.id.iv_head);
        ImageView iv_ranking = holder.getView(R.id.iv_ranking);
        View viewt = holder.getView(R.id.viewt);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv = holder.getView(R.id.tv);
        TextView tv_score = holder.getView(R.id.tv_score);
        TextView tv_ranking = holder.getView(R.id.tv_ranking);
        position += 1;
        // The computed rank overwrites the bean's own rank, so the shown rank follows list order:
        // adapter position 0 becomes "1", position 3 becomes "4".
        rankBean.setRank(position + "");
        // There is no else branch, so any other stu_id keeps the colors defined in the layout.
        if (stu_id == -1) {
            tv_ranking.setBackground(context.getResources().getDrawable(R.drawable.gray_bg_4dp));
            tv_ranking.setTextColor(context.getResources().getColor(R.color.color_333333));
            tv_name.setTextColor(context.getResources().getColor(R.color.color_333333));
            tv_score.setTextColor(context.getResources().getColor(R.color.color_c49043));
            tv.setTextColor(context.getResources().getColor(R.color.color_c49043));
            viewt.setBackgroundColor(Color.parseColor("#e8e8e8"));
        }
        // The rank is switched on as a string. "1", "2" and "3" swap in the matching medal icon
        // and hide the text rank; for example "4" falls to default, which hides the icon and shows
        // the text.
        switch (position + "") {
            case "1":
                iv_ranking.setImageResource(R.mipmap.mine_icon_performance_top1);
                iv_ranking.setVisibility(View.VISIBLE);
                tv_ranking.setVisibility(View.GONE);
                break;
            case "2":
                iv_ranking.setImageResource(R.mipmap.mine_icon_performance_top2);
                iv_ranking.setVisibility(View.VISIBLE);
                tv_ranking.setVisibility(View.GONE);
                break;
            case "3":
                iv_ranking.setImageResource(R.mipmap.mine_icon_performance_top3);
                iv_ranking.setVisibility(View.VISIBLE);
                tv_ranking.setVisibility(View.GONE);

                break;
            default:
                iv_ranking.setVisibility(View.GONE);
                tv_ranking.setVisibility(View.VISIBLE);

                break;
        }
        // The text is set even for the top three, where the view is hidden.
        tv_ranking.setText(rankBean.getRank());
        tv_name.setText(rankBean.getStu_name());
        tv_score.setText(rankBean.getTotal() + "");
        // The avatar URL is handed to GlideImageLoadManager.headImage, which loads it into
        // iv_head.
        GlideImageLoadManager.headImage(context, rankBean.getApp_url(), iv_head);

    }

    /**
     * 自己的item显示
     */
    public void setMyItemShowListener(onItemShow onShow){
        this.onShow = onShow;
    }


    /**
     * 自己的item显示
     */
    public interface onItemShow{
        void showItem(RankBean rankBean);
    }
}
