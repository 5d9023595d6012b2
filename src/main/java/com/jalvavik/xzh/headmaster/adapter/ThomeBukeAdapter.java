/*
 * Binds BukeBean items to rows showing the nested user's name, company and avatar. The row's root
 * layout is registered as a child click view, so row taps reach the library's child-click callback
 * rather than a listener set here.
 */
package com.jalvavik.xzh.headmaster.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalvavik.xzh.R;
import com.jalvavik.xzh.base.bean.BukeBean;
import com.jalvavik.xzh.base.bean.ListUserBean;
import com.jalvavik.xzh.manager.GlideImageLoadManager;

import java.util.List;

public class ThomeBukeAdapter extends BaseQuickAdapter<BukeBean, BaseViewHolder>
        implements LoadMoreModule{

    private Context context;

    public ThomeBukeAdapter(int layoutResId, List<BukeBean> data, Context context) {
        super(layoutResId, data);
        this.context=context;
        addChildClickViewIds(R.id.item_root_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, BukeBean item) {
        // A null item leaves the row unbound.
        if (item==null)
            return;

        TextView tv_name=helper.findView(R.id.tv_name);
        TextView tv_company=helper.findView(R.id.tv_company);
        ImageView iv_head=helper.findView(R.id.iv_head);

        // All shown data comes from the nested user, not from BukeBean itself.
        ListUserBean bean=item.getUser();

        // With no user, the row's views are cleared and the method returns.
        if (bean==null) {
            tv_name.setText("");
            tv_company.setText("");
            GlideImageLoadManager.headImage(context, null, iv_head);
            return;
        }


        // Name, company and avatar come straight from the user.
        tv_name.setText(bean.getName());
        tv_company.setText(bean.getCompany());
        GlideImageLoadManager.headImage(context, bean.getAvatar(),iv_head);
    }
}
