/*
 * Binds make-up-class request rows for a RecyclerView. Each BukeBean fills a card with its make-up
 * section forced visible and its title line hidden, showing the origin class, that class's date
 * range, the applicant and the reason. Tapping a card opens TApplyDetailActivity with that bean.
 * Every text field is written on every bind, with empty text when the origin class or user is
 * missing, so a recycled row never keeps an earlier item's values.
 */
package com.jalvavik.xzh.headmaster.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalvavik.xzh.R;
import com.jalvavik.xzh.base.bean.BukeBean;
import com.jalvavik.xzh.base.bean.ListUserBean;
import com.jalvavik.xzh.headmaster.activity.TApplyDetailActivity;
import com.jalvavik.xzh.manager.GlideImageLoadManager;
import com.jalvavik.xzh.utils.DateUtil;

import java.util.List;

/**
 * Implementing LoadMoreModule lets the list library's load-more support be used with this adapter.
 */
public class BukeTeacherAdapter extends BaseQuickAdapter<BukeBean, BaseViewHolder> implements LoadMoreModule {

    private Context context;

    public BukeTeacherAdapter(int layoutResId, List<BukeBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, BukeBean item) {
        if (item == null) return;
        ImageView iv_head = holder.getView(R.id.iv_head);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_time = holder.getView(R.id.tv_time);
        TextView tv_type = holder.getView(R.id.tv_type);
        TextView tv_reson = holder.getView(R.id.tv_reson);
        TextView tv_user = holder.getView(R.id.tv_user);
        TextView tv_buke_name = holder.getView(R.id.tv_buke_name);
        TextView tv_buke_time = holder.getView(R.id.tv_buke_time);
        ConstraintLayout cl_buke = holder.getView(R.id.cl_buke);
        ConstraintLayout item_root_layout = holder.getView(R.id.item_root_layout);
        // The listener is set again on each bind so a recycled row opens the bean it now shows,
        // not the one it showed before.
        item_root_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TApplyDetailActivity.start(context,item);
            }
        });
        tv_title.setVisibility(View.GONE);
        cl_buke.setVisibility(View.VISIBLE);
        tv_type.setText("补课说明：");

        BukeBean.OriginCrmSclassDTO originCrmSclass = item.getOriginCrmSclass();
        if (originCrmSclass != null) {
            // Teacher name and class name are joined with " | ", so teacher T and class C read "T
            // | C".
            tv_buke_name.setText(originCrmSclass.getTeacher_name() + " | " + originCrmSclass.getName());
            // Created time is shown only when the origin class is present, together with the class
            // fields.
            tv_time.setText(item.getCreated_at());
            // Both dates are unboxed with intValue(), so a present origin class must carry
            // non-null start and end dates. The two formatted values are joined with " - " into
            // one range.
            tv_buke_time.setText(DateUtil.getStrTime2(originCrmSclass.getKk_date().intValue(), null) + " - " + DateUtil.getStrTime2(originCrmSclass.getJs_date().intValue(), null));
        } else {
            tv_buke_name.setText("");
            tv_time.setText("");
            tv_buke_time.setText("");
        }
        ListUserBean user = item.getUser();
        if (user != null) {
            tv_user.setText(user.getName());
            GlideImageLoadManager.headImage(context, user.getAvatar(), iv_head);
        } else {
            tv_user.setText("");
            GlideImageLoadManager.headImage(context, null, iv_head);
        }
        tv_reson.setText(item.getApply_reason());
    }
}
