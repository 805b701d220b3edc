/*
 * Shows system messages as rows with a time, a title and a content text, each copied as-is from
 * the message object. The list is kept in both the base adapter's mData and the data field.
 * setmDate points both at a new list and redraws, and Clear empties the current list in place.
 */
package com.jd.airconditioningcontrol.ui.home.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jd.airconditioningcontrol.R;
import com.jd.airconditioningcontrol.ui.home.bean.SystemNewsListBean;

import java.util.ArrayList;
import java.util.List;

public class SystemNewsAdapter extends BaseQuickAdapter<SystemNewsListBean.DataDTO, BaseViewHolder> {

    List<SystemNewsListBean.DataDTO> data = new ArrayList<>();
    Context context;


    public SystemNewsAdapter(Context context, int layoutResId, List<SystemNewsListBean.DataDTO> dataDTOList) {
        super(layoutResId, dataDTOList);
        data = dataDTOList;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, SystemNewsListBean.DataDTO dataDTO) {
        /*
         * 系统消息布局处理
         * */

        holder
                .setText(R.id.tv_news_system_time, dataDTO.getTime())
                .setText(R.id.tv_news_system_title, dataDTO.getTitle())
                .setText(R.id.tv_news_system_content, dataDTO.getContent());

    }

    /**
     * Clears the list object the caller passed in, then redraws an empty list.
     */
    public void Clear() {
        data.clear();
        this.notifyDataSetChanged();
    }

    /**
     * Shows this list: the base adapter and this field both take it.
     */
    public void setmDate(List<SystemNewsListBean.DataDTO> datas) {
        this.data = datas;
        mData = datas;
        this.notifyDataSetChanged();
    }

}
