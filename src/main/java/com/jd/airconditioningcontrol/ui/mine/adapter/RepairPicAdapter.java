/*
 * Each String in the list is an image URL, which Glide loads into the row's ImageView when the row
 * is bound.
 */
package com.jd.airconditioningcontrol.ui.mine.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jd.airconditioningcontrol.R;

import java.util.List;

/**
 * Photos of a repair request, loaded from their URLs.
 */
public class RepairPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Kept because Glide.with needs it. The other adapters here ignore their context.
     */
    Context context;

    public RepairPicAdapter(Context context, int layoutResId, List<String> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, String url) {
        ImageView iv = holder.getView(R.id.rv_repair_detail_head);
        // into(iv) replaces any earlier load still pending on a recycled ImageView.
        Glide.with(context).load(url).into(iv);
    }
}
