/*
 * Binds rows of StringImgBean entries, each a title and an icon; the constructor takes only the
 * layout, so the data is supplied later through the base adapter.
 */
package com.jalvavik.xzh.student.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalvavik.xzh.R;
import com.jalvavik.xzh.base.bean.StringImgBean;

public class MeTagAdapter extends BaseQuickAdapter<StringImgBean, BaseViewHolder> {
    private final Context context;

    public MeTagAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, StringImgBean stringImgBean) {
        ImageView iv = baseViewHolder.getView(R.id.iv_classify);
        TextView tvTitle = baseViewHolder.getView(R.id.tv_title);
        tvTitle.setText(stringImgBean.title);

        // icon is a drawable resource id resolved through the context, so it must name an existing
        // drawable or the lookup throws.
        iv.setImageDrawable(context.getDrawable(stringImgBean.icon));
    }
}
