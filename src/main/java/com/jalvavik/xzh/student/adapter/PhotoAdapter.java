/*
 * Binds album cards, each showing its class's teacher, product, header image and dates, plus up to
 * four preview thumbnails. convert() fills the class details from CrmSclassDTO or blanks them,
 * clears all four preview slots through Glide, and then loads the previews in order. The root view
 * is registered as a child-click target, so taps reach the list's child-click listener rather than
 * being handled here.
 */
package com.jalvavik.xzh.student.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalvavik.xzh.R;
import com.jalvavik.xzh.base.GlideApp;
import com.jalvavik.xzh.base.bean.CrmSclassDTO;
import com.jalvavik.xzh.base.bean.PhotooBean;
import com.jalvavik.xzh.manager.GlideImageLoadManager;
import com.jalvavik.xzh.utils.DateUtil;

import java.util.List;

/**
 * 学生端相册适配器
 */
public class PhotoAdapter extends BaseQuickAdapter<PhotooBean, BaseViewHolder> implements LoadMoreModule {
    private Context context;

    public PhotoAdapter(int layoutResId, List<PhotooBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
        // Registering item_root_layout means taps are delivered through BaseQuickAdapter's
        // child-click callback, which the owning screen sets.
        addChildClickViewIds(R.id.item_root_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, PhotooBean item) {
        if (item == null) {
            return;
        }
        ImageView ivHead = helper.getView(R.id.iv_head);
        ImageView ivType1 = helper.getView(R.id.iv_img1);
        ImageView ivType2 = helper.getView(R.id.iv_img2);
        ImageView ivType3 = helper.getView(R.id.iv_img3);
        ImageView ivType4 = helper.getView(R.id.iv_img4);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvYear = helper.getView(R.id.tv_year);
        TextView tvShare = helper.getView(R.id.tv_share);
        TextView tvMonth = helper.getView(R.id.tv_month);

        item.getCreated_at();
        CrmSclassDTO crmSclassDTO = item.getCrmSclass();
        // Without class info, a reused card shows no title, header image or dates.
        if (crmSclassDTO != null) {
            tvTitle.setText(crmSclassDTO.getTeacher_name() + " | " + crmSclassDTO.getProduct_name());
            GlideImageLoadManager.originImage(context, crmSclassDTO.getImage(), ivHead);
            // The year and the start day both come from kk_date, and the end day comes from
            // js_date. All three are parsed as long timestamps from strings.
            String year = DateUtil.getStrTime2(Long.parseLong(crmSclassDTO.getKk_date()), "yyyy");
            String start = DateUtil.getStrTime2(Long.parseLong(crmSclassDTO.getKk_date()), "MM.dd");
            String end = DateUtil.getStrTime2(Long.parseLong(crmSclassDTO.getJs_date()), "MM.dd");
            tvYear.setText(year);
            // The range is stacked over three lines, for example a start "03.01" and an end
            // "03.05" display as "03.01", "-", "03.05".
            tvMonth.setText(start + "\n-\n" + end);
        } else {
            tvTitle.setText("");
            GlideImageLoadManager.originImage(context, null, ivHead);
            tvYear.setText("");
            tvMonth.setText("");
        }
        List<String> list = item.getPreview();
        // Previews fill the slots in order, one per image, and a list longer than four shows its
        // first four. Slots left unused are emptied, so a reused card shows no other album's.
        for (ImageView slot : new ImageView[]{ivType1, ivType2, ivType3, ivType4}) {
            // Clearing through Glide cancels any pending load for the slot as well as emptying it,
            // so a slow earlier request cannot land on a reused card.
            GlideApp.with(context).clear(slot);
        }
        if (list != null && list.size() > 0) {
            // The branches load min(size, 4) previews into slots 1 to 4 in order. For example, two
            // previews fill slots 1 and 2 and leave slots 3 and 4 cleared.
            if (list.size() >= 4) {
                GlideImageLoadManager.originImage(context, list.get(0), ivType1);
                GlideImageLoadManager.originImage(context, list.get(1), ivType2);
                GlideImageLoadManager.originImage(context, list.get(2), ivType3);
                GlideImageLoadManager.originImage(context, list.get(3), ivType4);
            } else if (list.size() == 3) {
                GlideImageLoadManager.originImage(context, list.get(0), ivType1);
                GlideImageLoadManager.originImage(context, list.get(1), ivType2);
                GlideImageLoadManager.originImage(context, list.get(2), ivType3);
            } else if (list.size() == 2) {
                GlideImageLoadManager.originImage(context, list.get(0), ivType1);
                GlideImageLoadManager.originImage(context, list.get(1), ivType2);
            } else if (list.size() == 1) {
                GlideImageLoadManager.originImage(context, list.get(0), ivType1);
            }
        }
    }

}
