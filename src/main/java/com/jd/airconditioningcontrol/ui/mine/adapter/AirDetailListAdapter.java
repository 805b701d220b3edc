/*
 * Binds each AirHistoryBean.DataDTO to a row built from the given layout. BaseQuickAdapter calls
 * convert for each row it shows, both fresh and recycled.
 */
package com.jd.airconditioningcontrol.ui.mine.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jd.airconditioningcontrol.R;
import com.jd.airconditioningcontrol.ui.mine.bean.AirHistoryBean;

import java.util.List;

/**
 * Maintenance history rows on a timeline; the line above the dot is hidden on the first row.
 */
public class AirDetailListAdapter extends BaseQuickAdapter<AirHistoryBean.DataDTO, BaseViewHolder> {

    /**
     * The context is not kept. The layout must contain the three view ids that convert uses.
     */
    public AirDetailListAdapter(Context context, int layoutResId, List<AirHistoryBean.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AirHistoryBean.DataDTO item) {
        // INVISIBLE rather than GONE keeps the row's space, so the dots stay aligned. The VISIBLE
        // branch is needed because a recycled view may come from position 0.
        holder.getView(R.id.view_air_detail_top_view)
                .setVisibility(holder.getLayoutPosition() == 0 ? View.INVISIBLE : View.VISIBLE);
        holder
                .setText(R.id.view_air_detail_time, item.getTime())
                .setText(R.id.view_air_detail_type, item.getType());
    }
}
