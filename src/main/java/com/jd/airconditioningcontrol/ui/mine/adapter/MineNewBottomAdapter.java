/*
 * Binds each MineNewBottomBean to a grid tile, using its int icon as a drawable resource and its
 * name as the label.
 */
package com.jd.airconditioningcontrol.ui.mine.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jd.airconditioningcontrol.R;
import com.jd.airconditioningcontrol.ui.mine.bean.MineNewBottomBean;

import java.util.List;

/**
 * Tiles of the mine page's bottom grid: icon and label.
 */
public class MineNewBottomAdapter extends BaseQuickAdapter<MineNewBottomBean, BaseViewHolder> {

    public MineNewBottomAdapter(Context context, int layoutResId, List<MineNewBottomBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MineNewBottomBean item) {
        ImageView iv = holder.getView(R.id.iv_mine_bottom_icon);
        // getIcon must return a drawable resource id stored through setIcon.
        iv.setImageResource(item.getIcon());
        holder.setText(R.id.tv_mine_bottom_name, item.getName());
    }
}
