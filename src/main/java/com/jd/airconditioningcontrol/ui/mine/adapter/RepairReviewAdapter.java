/*
 * Binds each reply from RepairDetailBean.DataDTO.getReplyResponses to a row of the given layout.
 */
package com.jd.airconditioningcontrol.ui.mine.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jd.airconditioningcontrol.R;
import com.jd.airconditioningcontrol.ui.mine.bean.RepairDetailBean;

import java.util.List;

/**
 * Replies to a repair request: who, when and what.
 */
public class RepairReviewAdapter extends BaseQuickAdapter<RepairDetailBean.DataDTO.ReplyResponsesDTO, BaseViewHolder> {

    /**
     * The context is not stored.
     */
    public RepairReviewAdapter(Context context, int layoutResId, List<RepairDetailBean.DataDTO.ReplyResponsesDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RepairDetailBean.DataDTO.ReplyResponsesDTO item) {
        // Name, time and content are all set on every bind, so a recycled row keeps no earlier
        // reply's text. The content view id uses a tw_ prefix rather than tv_.
        holder
                .setText(R.id.tv_repair_detail_name, item.getName())
                .setText(R.id.tv_repair_detail_time, item.getTime())
                .setText(R.id.tw_repair_detail_content, item.getContent());
    }
}
