/*
 * Lists the user's families for selection and highlights the family whose devId equals the MAC
 * stored under SpContent.defaultMac. The stored value is read again each time a row is bound, so
 * after it changes, a notifyDataSetChanged is needed to move the highlight. The first row uses
 * top-shaped backgrounds and the others use a second set. The list is held in both mData and data,
 * and setmDate and Clear change it as in the other adapters.
 */
package com.jd.airconditioningcontrol.ui.home.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jd.airconditioningcontrol.R;
import com.jd.airconditioningcontrol.ui.login.bean.UserFamilyListBean;
import com.jd.airconditioningcontrol.util.SP;
import com.jd.airconditioningcontrol.util.SpContent;

import java.util.ArrayList;
import java.util.List;

public class FamilySelectAdapter extends BaseQuickAdapter<UserFamilyListBean.DataDTO, BaseViewHolder> {

    List<UserFamilyListBean.DataDTO> data = new ArrayList<>();
    Context context;

    public FamilySelectAdapter(Context context, int layoutResId, List<UserFamilyListBean.DataDTO> dataDTOList) {
        super(layoutResId, dataDTOList);
        data = dataDTOList;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, UserFamilyListBean.DataDTO dataDTO) {

        LinearLayout linearLayout = holder.getView(R.id.li_select_family_select);
        TextView textView = holder.getView(R.id.tv_select_family_name);
        textView.setText(dataDTO.getFamilyName());


        // "" + turns the stored value into a String before equals. Example: with "AA" stored, row
        // 0 with devId "AA" gets select_top_radio_back and white text. Row 2 with devId "BB" gets
        // select_not_all_radio_back and home_all_pink text.
        if (("" + SP.get(context, SpContent.defaultMac, "")).equals(dataDTO.getDevId())) {
            // getLayoutPosition is the row's current place in the layout, so only the row now
            // shown first gets the top shape.
            if (holder.getLayoutPosition() == 0) {
                linearLayout.setBackgroundResource(R.drawable.select_top_radio_back);
            } else {
                linearLayout.setBackgroundResource(R.drawable.select_all_radio_back);
            }
            textView.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            if (holder.getLayoutPosition() == 0) {
                linearLayout.setBackgroundResource(R.drawable.select_not_top_radio_back);
            } else {
                linearLayout.setBackgroundResource(R.drawable.select_not_all_radio_back);
            }
            textView.setTextColor(context.getResources().getColor(R.color.home_all_pink));
        }

    }

    /**
     * Empties the list object in place, which also empties the caller's list, then redraws.
     */
    public void Clear() {
        data.clear();
        this.notifyDataSetChanged();
    }

    /**
     * Shows this list: the base adapter and this field both take it.
     */
    public void setmDate(List<UserFamilyListBean.DataDTO> datas) {
        this.data = datas;
        mData = datas;
        this.notifyDataSetChanged();
    }

}
