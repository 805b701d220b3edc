/*
 * Binds each HelpMainListBean.DataDTO to a row of the given layout and shows only its title; the
 * Id is not displayed.
 */
package com.jd.airconditioningcontrol.ui.mine.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jd.airconditioningcontrol.R;
import com.jd.airconditioningcontrol.ui.mine.bean.HelpMainListBean;

import java.util.List;

/**
 * Help article titles.
 */
public class HelpMainAdapter extends BaseQuickAdapter<HelpMainListBean.DataDTO, BaseViewHolder> {

    /**
     * The context is unused, and BaseQuickAdapter keeps the list and the layout id.
     */
    public HelpMainAdapter(Context context, int layoutResId, List<HelpMainListBean.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, HelpMainListBean.DataDTO item) {
        holder.setText(R.id.tv_help_main_title, item.getTitle());
    }
}
