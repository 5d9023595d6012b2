/*
 * Binds one credit record per row. Each row shows a teacher and course title, the credit value, a
 * head image and a location-and-date line. The date counts as missing when it is zero and the city
 * when it is null, which gives four cases for the time text.
 */
package com.jalvavik.xzh.student.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalvavik.xzh.R;
import com.jalvavik.xzh.base.bean.CreditBean;
import com.jalvavik.xzh.manager.GlideImageLoadManager;
import com.jalvavik.xzh.utils.DateUtil;
import com.jalvavik.xzh.utils.StringUtils;

import java.util.List;

public class CreditAdapter extends BaseQuickAdapter<CreditBean, BaseViewHolder> implements LoadMoreModule {
    private Context context;


    public CreditAdapter(int layoutResId, List<CreditBean> data,Context context1) {
        super(layoutResId, data);
        this.context=context1;
    }

    @Override
    protected void convert(BaseViewHolder helper, CreditBean item) {
        if(item==null) return;
        final ImageView ivHead = helper.getView(R.id.iv_head);
        final TextView tvTitle = helper.getView(R.id.tv_title);
        final TextView tvScore = helper.getView(R.id.tv_score);
        final TextView tvTime = helper.getView(R.id.tv_time);
        // With both city and date the text is the city, " | ", then the date. With only the date
        // it is the date, with only the city it is the city, and with neither it is a fixed
        // placeholder. For example, a null city with date 0 shows the placeholder.
        if(item.getCity_name()!=null && item.getSclass_start_date()!=0){
            tvTime.setText(item.getCity_name()+" | "+DateUtil.getStrTime2(item.getSclass_start_date(),null));
        }else if(item.getSclass_start_date()!=0){
            tvTime.setText(DateUtil.getStrTime2(item.getSclass_start_date(),null));
        }else if(item.getCity_name()!=null){
            tvTime.setText(item.getCity_name());
        }else {
            tvTime.setText("待定");
        }

        // A null teacher name becomes the text "null" through concatenation. The course name
        // passes through StringUtils.getTitle first.
        tvTitle.setText(item.getTeacher_name()+" | "+ StringUtils.getTitle(item.getCourse_name()));
        // Prefixing "" turns the credit value into a String for setText.
        tvScore.setText(""+item.getCredit());
        GlideImageLoadManager.headImage(context,item.getProduct_image(),ivHead);

    }

}
