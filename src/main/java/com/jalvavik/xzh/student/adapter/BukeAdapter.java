/*
 * Binds one make-up class application per row and supports the library's load-more. The original
 * class fills the title, the cover and the tap target. The status string picks which state views
 * show. Status "1" shows only the text state. Status "2" shows the `icon_apply_pass` image and,
 * when a new class is attached, that class's date range and city. Any other value, null included,
 * shows the `icon_apply_refuse` image and the apply reason. Every branch sets the visibility of
 * all four state views, so a reused row never keeps the layout of an earlier item.
 */
package com.jalvavik.xzh.student.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalvavik.xzh.R;
import com.jalvavik.xzh.base.bean.BukeBean;
import com.jalvavik.xzh.manager.GlideImageLoadManager;
import com.jalvavik.xzh.student.home.activity.BuKeActivity;
import com.jalvavik.xzh.utils.DateUtil;

import java.util.List;

public class BukeAdapter extends BaseQuickAdapter<BukeBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Used both for loading the cover with Glide and as the context that starts BuKeActivity.
     */
    private Context context;


    public BukeAdapter(int layoutResId, List<BukeBean> data, Context context1) {
        super(layoutResId, data);
        this.context = context1;
    }

    @Override
    protected void convert(BaseViewHolder helper, BukeBean item) {
        // A null item returns before any view is touched.
        if (item == null) return;
        final ImageView ivHead = helper.getView(R.id.iv_head);
        final TextView tvTitle = helper.getView(R.id.tv_title);
        final TextView tvTime = helper.getView(R.id.tv_time);
        final TextView tvState = helper.getView(R.id.tv_state);
        final ImageView ivState = helper.getView(R.id.iv_state);
        final ConstraintLayout clBuke = helper.getView(R.id.cl_buke);
        final TextView tvBukeTime = helper.getView(R.id.tv_buke_time);
        final TextView tvBukePlace = helper.getView(R.id.tv_buke_place);

        final TextView tvReson = helper.getView(R.id.tv_reson);
        LinearLayout llReson = helper.getView(R.id.ll_reson);

        ConstraintLayout itemRootLayout = helper.getView(R.id.item_root_layout);

        // Title, cover image and the click to the class page come from the original class; without
        // one a reused row shows neither and opens nothing.
        BukeBean.OriginCrmSclassDTO originCrmSclass = item.getOriginCrmSclass();
        if (originCrmSclass != null) {
            tvTitle.setText(originCrmSclass.getName());
            // created_at is appended as-is after a fixed label. The same text is set in both
            // branches, so the time shows even without an original class.
            tvTime.setText("申请时间：" + item.getCreated_at());
            GlideImageLoadManager.originImage(context, originCrmSclass.getImage(), ivHead);
            itemRootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is replaced on every bind, so a tap always opens the class of
                    // the row now shown. The id reaches BuKeActivity as a string.
                    BuKeActivity.start(BukeAdapter.this.context, originCrmSclass.getId() + "");
                }
            });
        } else {
            tvTitle.setText("");
            tvTime.setText("申请时间：" + item.getCreated_at());
            GlideImageLoadManager.originImage(context, null, ivHead);
            itemRootLayout.setOnClickListener(null);
        }
        // Comparing against the literal first lets a null status fall through to the last branch
        // instead of throwing.
        if ("1".equals(item.getStatus())) {
            tvState.setVisibility(View.VISIBLE);
            ivState.setVisibility(View.GONE);
            clBuke.setVisibility(View.GONE);
            llReson.setVisibility(View.GONE);
        } else if ("2".equals(item.getStatus())) {
            // INVISIBLE hides the text state but keeps its space in the layout, unlike GONE.
            tvState.setVisibility(View.INVISIBLE);
            ivState.setVisibility(View.VISIBLE);
            llReson.setVisibility(View.GONE);
            ivState.setImageResource(R.mipmap.icon_apply_pass);
            BukeBean.NewCrmSclassDTO newCrmSclass = item.getNewCrmSclass();
            if (newCrmSclass != null) {
                clBuke.setVisibility(View.VISIBLE);
                // Both dates are narrowed with intValue() and formatted with a null pattern
                // argument. The text reads start, " - ", end.
                tvBukeTime.setText(DateUtil.getStrTime2(newCrmSclass.getKk_date().intValue(), null) + " - " + DateUtil.getStrTime2(newCrmSclass.getJs_date().intValue(), null));
                tvBukePlace.setText(newCrmSclass.getCity_name());
            } else {
                // Without a new class the details block is hidden, so a reused row does not show
                // the dates of an earlier item.
                clBuke.setVisibility(View.GONE);
            }
        } else {
            tvState.setVisibility(View.INVISIBLE);
            ivState.setVisibility(View.VISIBLE);
            ivState.setImageResource(R.mipmap.icon_apply_refuse);
            clBuke.setVisibility(View.GONE);
            llReson.setVisibility(View.VISIBLE);
            tvReson.setText(item.getApply_reason());
        }

    }

}
