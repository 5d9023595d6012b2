/*
 * Binds ThomeList class summaries into load-more rows. Each row shows a teacher and class title,
 * the term, the date range, two reminder badges, six count fields, the product image and a
 * circular progress of signed over total. Tapping the row opens THomeActivity for the item's
 * sclass_id.
 */
package com.jalvavik.xzh.headmaster.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalvavik.xzh.R;
import com.jalvavik.xzh.base.bean.ThomeList;
import com.jalvavik.xzh.headmaster.activity.THomeActivity;
import com.jalvavik.xzh.manager.GlideImageLoadManager;
import com.jalvavik.xzh.utils.AppUtils;
import com.jalvavik.xzh.utils.DateUtil;
import com.jalvavik.xzh.utils.StringUtils;
import com.jalvavik.xzh.widget.CircularProgressView;

import java.util.List;

public class ThomeAdapter extends BaseQuickAdapter<ThomeList, BaseViewHolder>
        implements LoadMoreModule {

    private Context context;

    public ThomeAdapter(int layoutResId, List<ThomeList> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ThomeList item) {
        // A null item leaves the row unbound.
        if (item == null) {
            return;
        }

        ImageView iv_head = helper.getView(R.id.iv_head);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_term = helper.getView(R.id.tv_term);

        RelativeLayout rl_num = helper.getView(R.id.rl_num);
        ConstraintLayout item_root_layout =  helper.getView(R.id.item_root_layout);

        RelativeLayout rl_num1 = helper.getView(R.id.rl_bm);
        RelativeLayout rl_num2 = helper.getView(R.id.rl_ubm);
        RelativeLayout rl_num3 = helper.getView(R.id.rl_leave);
        RelativeLayout rl_num4 = helper.getView(R.id.rl_buke);
        RelativeLayout rl_num5 = helper.getView(R.id.rl_ubk);

        TextView num = helper.getView(R.id.tv_num);
        TextView num1 = helper.getView(R.id.tv_bm);
        TextView num2 = helper.getView(R.id.tv_ubm);
        TextView num3 = helper.getView(R.id.tv_leave);
        TextView num4 = helper.getView(R.id.tv_buke);
        TextView num5 = helper.getView(R.id.tv_ubk);

        TextView remin_buke = helper.getView(R.id.tv_remin_buke);
        TextView remin_leave = helper.getView(R.id.tv_remin_leave);

        CircularProgressView pb_view = helper.getView(R.id.pb_view);


        // The title is the teacher name, " | ", then the class name after StringUtils.getTitle.
        tv_title.setText(item.getTeacher_name()+" | "+StringUtils.getTitle(item.getSclass_name()));


        tv_term.setText(item.getTerm_name());

        // tv_time shows the dates only when both the start and end dates are non-zero.
        if (0!=item.getSclass_start_date()&&0!=item.getSclass_end_date()) {
            // The start date uses DateUtil's format for a null pattern and the end date uses
            // "MM.dd", joined by "-".
            String time = DateUtil.getStrTime2(item.getSclass_start_date(), null) + "-" +
                    DateUtil.getStrTime2(item.getSclass_end_date(), "MM.dd");
            tv_time.setText("开课时间：" + time);
        } else {
            // The text is cleared so a recycled row does not keep an earlier item's dates.
            tv_time.setText("");
        }

        // Each badge is hidden when its count is null or "0" and otherwise shows the count text,
        // for example "3". Both branches set visibility because rows are recycled.
        if (item.getBuke_remin_num()==null||"0".equals(item.getBuke_remin_num())){
            remin_buke.setVisibility(View.GONE);
        }else {
            remin_buke.setVisibility(View.VISIBLE);
            remin_buke.setText(item.getBuke_remin_num());
        }

        if (item.getLeave_remin_num()==null||"0".equals(item.getLeave_remin_num())){
            remin_leave.setVisibility(View.GONE);
        }else {
            remin_leave.setVisibility(View.VISIBLE);
            remin_leave.setText(item.getLeave_remin_num());
        }

        // The counts are strings from the item and are shown as they are.
        num.setText(item.getTotal_num());
        num1.setText(item.getSigned_num());
        num2.setText(item.getNot_signed_num());

        num3.setText(item.getAbsent_num());
        num4.setText(item.getBk_num());
        num5.setText(item.getWait_bk_num());

        GlideImageLoadManager.headImage(context, item.getProduct_image(), iv_head);


        // A total of exactly "0" shows 0% and skips the division.
        if ("0".equals(item.getTotal_num())){
            pb_view.setProgress(0);
            pb_view.setText("0%");
        }else {
            // Both the signed and total counts must parse as numbers. A null or non-numeric string
            // makes Float.parseFloat throw while the row is bound.
            float m= Float.parseFloat(item.getSigned_num());
            float n= Float.parseFloat(item.getTotal_num());
            // AppUtils.chuFa is called with signed, total and 2, and its result becomes the
            // progress value.
            double bi=AppUtils.chuFa(m,n,2);
            // The chuFa result is multiplied by 100 and rounded, so 0.29 gives 29.
            int percent= (int) Math.round(bi*100);
            pb_view.setProgress(percent);
            pb_view.setText(percent + "%");
        }


        item_root_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens THomeActivity with 0 as the second argument and the item's sclass_id.
                THomeActivity.start(context,0,item.getSclass_id());
            }
        });


    }


}
