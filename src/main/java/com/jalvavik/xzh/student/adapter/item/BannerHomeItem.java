/*
 * Binds the banner row at the top of the home list. itemData collapses the row when the HomeInfo
 * has no banner entries. Otherwise it hands the entries to setLooper and sizes the banner to the
 * screen width less 30dp, with the height from ScreenUtils.getCourseBannerHeight. setLooper fills
 * each page with the entry's image and opens WebActivity for entries whose bind type is "outlink".
 * Auto-play is turned on only when there are at least two entries.
 */
package com.jalvavik.xzh.student.adapter.item;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalvavik.xzh.R;
import com.jalvavik.xzh.base.bean.BannerBean;
import com.jalvavik.xzh.base.bean.HomeInfo;
import com.jalvavik.xzh.base.listenview.IBaseAdapterItem;
import com.jalvavik.xzh.main.WebActivity;
import com.jalvavik.xzh.manager.GlideImageLoadManager;
import com.jalvavik.xzh.student.adapter.common.BaseAdapterItem;
import com.jalvavik.xzh.utils.DensityUtil;
import com.jalvavik.xzh.utils.ScreenUtils;

import java.util.List;

public class BannerHomeItem extends BaseAdapterItem implements IBaseAdapterItem<HomeInfo> {

    public BannerHomeItem(Context context) {
        super(context);
    }


    @Override
    public int itemLayoutId() {
        return R.layout.item_home_banner;
    }

    @Override
    public void itemData(BaseViewHolder holder, HomeInfo homeInfo) {
        // A null list and an empty list both take the else branch, so the row collapses instead of
        // showing an empty banner.
        if (homeInfo.getBannerBeans() != null && homeInfo.getBannerBeans().size() > 0) {

            BGABanner bgaBanner = holder.getView(R.id.bgaBanner);//轮播图

            setLooper(homeInfo.getBannerBeans(), bgaBanner, holder.getView(R.id.item_root_layout));
            // The width is the screen width less 30dp converted to pixels; at a density of 3 on a
            // 1080px-wide screen that is 1080 - 90 = 990px.
            int width = ScreenUtils.getWidth(context) - DensityUtil.dip2px(context, 30);
            int height = (int) ScreenUtils.getCourseBannerHeight(context);
            // The cast requires the banner's parent in item_home_banner to be a LinearLayout; any
            // other parent type throws ClassCastException here.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bgaBanner.getLayoutParams();

            layoutParams.width = width;
            layoutParams.height = height;
            bgaBanner.setLayoutParams(layoutParams);
            // Visibility is set in both branches, so a recycled holder that was hidden for an
            // empty list is shown again.
            setItemVisible(holder, View.VISIBLE);
        } else {
            setItemVisible(holder, View.GONE);
        }
        Log.d("itemData", String.valueOf(holder.getLayoutPosition()));
    }


    /**
     * 轮播
     * 设置到轮播适配器 和点击事件
     *
     * @param bannerBeans
     * @param bgaBanner
     */
    private void setLooper(List<BannerBean> bannerBeans, BGABanner bgaBanner, View view) {
        // Auto-play stays off while the adapter, delegate and data are replaced, and it is
        // switched back on at the end only for two or more entries.
        bgaBanner.setAutoPlayAble(false);

        // Only itemData calls this method, and only with a non-empty list, so this guard does not
        // fire from there.
        if (bannerBeans == null || bannerBeans.isEmpty()) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        bgaBanner.setAdapter(new BGABanner.Adapter<ConstraintLayout, BannerBean>() {
            @Override
            public void fillBannerItem(BGABanner banner, ConstraintLayout cl, BannerBean model, int position) {
                // Every page inflated from item_banner must contain imgView, or the image load
                // gets a null view.
                ImageView imageView = cl.findViewById(R.id.imgView);
                GlideImageLoadManager.originImage(context, model.getImage(), imageView);
            }
        });
        //点击事件
        bgaBanner.setDelegate(new BGABanner.Delegate<ConstraintLayout, BannerBean>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ConstraintLayout itemView, BannerBean model, int position) {
                BannerBean.BindDTO bind = model.getBind();
                if (bind != null) {
                    // Only the type "outlink" acts; it opens bind's value with an empty title.
                    // Other types and a null bind are ignored, but a null type makes the string
                    // switch throw NullPointerException.
                    switch (bind.getType()) {
                        case "outlink":
                            WebActivity.start(context, "", bind.getValue(), false);
                            break;
                    }
                }
            }
        });
        bgaBanner.setAutoPlayAble(bannerBeans.size() > 1);
        // One page is built from item_banner for each entry, and the null tips list means no
        // captions are shown.
        bgaBanner.setData(R.layout.item_banner, bannerBeans, null);
        // With clipping off, children can draw into the banner's padding and past its bounds.
        bgaBanner.setClipToPadding(false);
        bgaBanner.setClipChildren(false);
    }
}
