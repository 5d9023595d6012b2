/*
 * Wires the three entry buttons of the home class row and does not read the HomeInfo it receives.
 * tv_must opens MustClassActivity. tv_select and tv_do each read a stored string from SpHelper
 * (keys AppConstant.xuanxiu and AppConstant.zhixingban) when tapped and open it in WebActivity. If
 * the stored value is null or empty, they show a "敬请期待" toast instead.
 */
package com.jalvavik.xzh.student.adapter.item;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalvavik.xzh.R;
import com.jalvavik.xzh.base.AppConstant;
import com.jalvavik.xzh.base.bean.HomeInfo;
import com.jalvavik.xzh.base.listenview.IBaseAdapterItem;
import com.jalvavik.xzh.main.WebActivity;
import com.jalvavik.xzh.manager.SpHelper;
import com.jalvavik.xzh.manager.ToastUtils;
import com.jalvavik.xzh.student.adapter.common.BaseAdapterItem;
import com.jalvavik.xzh.student.home.activity.MustClassActivity;

public class ClassHomeItem extends BaseAdapterItem implements IBaseAdapterItem<HomeInfo> {

    public ClassHomeItem(Context context) {
        super(context);
    }


    @Override
    public int itemLayoutId() {
        return R.layout.item_home_class;
    }

    @Override
    public void itemData(BaseViewHolder holder, HomeInfo homeInfo) {
        TextView tv_must = holder.getView(R.id.tv_must);
        TextView tv_select = holder.getView(R.id.tv_select);
        TextView tv_do = holder.getView(R.id.tv_do);

        // The listeners are set again on every bind, which replaces any that a recycled holder
        // carried.
        tv_must.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MustClassActivity.start(context);

            }
        });


        tv_do.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link is read on each tap, so a value saved after binding is used without a
                // rebind. A null or empty value means no link is stored, which leads to the toast.
                String zhixingban = SpHelper.INSTANCE.decodeString(AppConstant.zhixingban);
                if (zhixingban == null || zhixingban.isEmpty()) {
                    ToastUtils.showShort("敬请期待");
                } else {
                    WebActivity.start(context, "", zhixingban, false);
                }
            }
        });

        tv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same rule as tv_do applies, with the link stored under AppConstant.xuanxiu.
                String xuanxiu = SpHelper.INSTANCE.decodeString(AppConstant.xuanxiu);
                if (xuanxiu == null || xuanxiu.isEmpty()) {
                    ToastUtils.showShort("敬请期待");
                } else {
                    WebActivity.start(context, "", xuanxiu, false);
                }
            }
        });
    }
}
