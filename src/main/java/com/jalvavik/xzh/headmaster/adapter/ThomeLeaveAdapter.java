/*
 * Binds each leave record to a list row, showing the record's user name, company and avatar, with
 * the avatar loaded through the shared image-load helper. Each row registers its root layout for
 * child clicks, so a tap anywhere on a row reaches the adapter's child-click listener rather than
 * its item-click listener. The adapter also implements the load-more module, so its list can be
 * extended page by page.
 */
package com.jalvavik.xzh.headmaster.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalvavik.xzh.R;
import com.jalvavik.xzh.base.bean.LeaveBean;
import com.jalvavik.xzh.base.bean.ListUserBean;
import com.jalvavik.xzh.manager.GlideImageLoadManager;

import java.util.List;

public class ThomeLeaveAdapter extends BaseQuickAdapter<LeaveBean, BaseViewHolder> implements LoadMoreModule {


    /**
     * Kept only so the image loader has a context for the avatar request.
     */
    private Context context;

    public ThomeLeaveAdapter(int layoutResId, List<LeaveBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
        // The root layout is registered once, here, and applies to every row the adapter creates.
        addChildClickViewIds(R.id.item_root_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, LeaveBean item) {

        // A null item leaves the row's views untouched, so a recycled row keeps what it last
        // showed.
        if (item != null) {
            TextView tv_name = helper.findView(R.id.tv_name);
            TextView tv_company = helper.findView(R.id.tv_company);
            ImageView iv_head = helper.findView(R.id.iv_head);
            ListUserBean listUserBean = item.getUser();
            // With no user, the row's views are cleared, so a recycled row keeps none of its
            // previous contents.
            if (listUserBean != null) {
                tv_name.setText(listUserBean.getName());
                tv_company.setText(listUserBean.getCompany());
                GlideImageLoadManager.headImage(context, listUserBean.getAvatar(), iv_head);
            } else {
                tv_name.setText("");
                tv_company.setText("");
                GlideImageLoadManager.headImage(context, null, iv_head);
            }
        }

    }
}
