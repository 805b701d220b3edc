/*
 * Shows a grid or list of zone icons, loading one picture per row from the icon URL. No text is
 * bound. The list is held in both mData and data, and setmDate and Clear replace or empty it.
 */
package com.jd.airconditioningcontrol.ui.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jd.airconditioningcontrol.R;
import com.jd.airconditioningcontrol.ui.home.bean.ZoneIconListBean;

import java.util.ArrayList;
import java.util.List;

public class ZoneIconAdapter extends BaseQuickAdapter<ZoneIconListBean.DataDTO, BaseViewHolder> {

    List<ZoneIconListBean.DataDTO> data = new ArrayList<>();
    Context context;

    public ZoneIconAdapter(Context context, int layoutResId, List<ZoneIconListBean.DataDTO> dataDTOList) {
        super(layoutResId, dataDTOList);
        data = dataDTOList;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, ZoneIconListBean.DataDTO dataDTO) {

        /*
         * 展示分区图标图片
         * */
        ImageView iv = holder.getView(R.id.iv_zone_icon_icon);
        // Glide loads the URL into this row's image view and cancels any earlier request on that
        // view, so a recycled row shows only its own icon.
        Glide.with(context).load(dataDTO.getIconUrl()).into(iv);
    }

    /**
     * Empties the same list the constructor received, then redraws.
     */
    public void Clear() {
        data.clear();
        this.notifyDataSetChanged();
    }

    /**
     * Shows this list: the base adapter and this field both take it.
     */
    public void setmDate(List<ZoneIconListBean.DataDTO> datas) {
        this.data = datas;
        mData = datas;
        this.notifyDataSetChanged();
    }

}
