/*
 * Fills a row of the given layout from each ReocrdRepairListBean.DataDTO as BaseQuickAdapter binds
 * it. No clicks or state are handled here.
 */
package com.jd.airconditioningcontrol.ui.mine.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jd.airconditioningcontrol.R;
import com.jd.airconditioningcontrol.ui.mine.bean.ReocrdRepairListBean;

import java.util.List;

/**
 * Repair request rows: fault type, time, state and address.
 */
public class AirRepairAdapter extends BaseQuickAdapter<ReocrdRepairListBean.DataDTO, BaseViewHolder> {

    /**
     * The context argument is ignored, and only the layout id and the list are passed to
     * BaseQuickAdapter.
     */
    public AirRepairAdapter(Context context, int layoutResId, List<ReocrdRepairListBean.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ReocrdRepairListBean.DataDTO item) {
        // All four texts are set on every bind, so a recycled row never shows an earlier request's
        // values.
        holder
                .setText(R.id.tv_repair_record_title, item.getFaultType())
                .setText(R.id.tv_repair_record_time, item.getTime())
                .setText(R.id.tv_repair_record_state, item.getState())
                .setText(R.id.tv_repair_record_address, item.getAddress());
    }
}
