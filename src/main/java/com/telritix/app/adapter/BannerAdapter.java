/*
 * Turns each BannerItem into one banner page, using one page layout whatever the view type.
 * Binding writes the item's name and loads its icon into the page.
 */
package com.telritix.app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qqs888.xyz.R;
import com.zhpan.bannerview.BaseBannerAdapter;

import banner.BannerItem;

/** A banner page: the item's picture with its name. */
public class BannerAdapter extends BaseBannerAdapter<BannerItem> {

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_banner;
    }

    @Override
    protected void bindData(BaseViewHolder<BannerItem> holder, BannerItem data, int position, int pageSize) {
        ((TextView) holder.findViewById(R.id.name)).setText(data.name);
        // Glide.with(itemView) scopes the load to the page's view. centerCrop fills the image and
        // trims the overflow.
        Glide.with(holder.itemView).load(data.icon).centerCrop().into((ImageView) holder.findViewById(R.id.img));
    }
}
