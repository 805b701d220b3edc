/*
 * Fills each row of a family list with the family's name and a line counting its members and
 * zones. The adapter keeps the list both in the base class's mData and in its own data field.
 * setmDate points both at a new list and redraws, while Clear empties the list in place.
 */
package com.jd.airconditioningcontrol.ui.home.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jd.airconditioningcontrol.R;
import com.jd.airconditioningcontrol.ui.login.bean.UserFamilyListBean;

import java.util.ArrayList;
import java.util.List;

public class FamilyListAdapter extends BaseQuickAdapter<UserFamilyListBean.DataDTO, BaseViewHolder> {

    List<UserFamilyListBean.DataDTO> data = new ArrayList<>();
    Context context;

    public FamilyListAdapter(Context context, int layoutResId, List<UserFamilyListBean.DataDTO> dataDTOList) {
        super(layoutResId, dataDTOList);
        data = dataDTOList;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, UserFamilyListBean.DataDTO dataDTO) {

        // For example, memberNum 3 and devNum 2 give "成员：3人      分区：2个".
        holder
                .setText(R.id.tv_family_list_name, dataDTO.getFamilyName())
                .setText(R.id.tv_family_list_number, "成员：" + dataDTO.getMemberNum() + "人      " + "分区：" + dataDTO.getDevNum() + "个");


    }

    /**
     * Clears the list object itself, so whoever passed that list in sees it emptied too. The
     * notify then redraws an empty list.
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
