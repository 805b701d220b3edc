/*
 * Shows family members as rows with a round avatar, a nickname and a power label. Avatars load
 * through Glide from each member's head image URL and fall back to a built-in picture. The list is
 * held in both mData and data. setmDate replaces it and redraws, and Clear empties the list object
 * in place.
 */
package com.jd.airconditioningcontrol.ui.home.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jd.airconditioningcontrol.R;
import com.jd.airconditioningcontrol.ui.home.bean.FamilyDetailBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class FamilyMemberAdapter extends BaseQuickAdapter<FamilyDetailBean.DataDTO.FamilyMembersDTO, BaseViewHolder> {

    List<FamilyDetailBean.DataDTO.FamilyMembersDTO> data = new ArrayList<>();
    Context context;

    public FamilyMemberAdapter(Context context, int layoutResId, List<FamilyDetailBean.DataDTO.FamilyMembersDTO> familyMembersDTOS) {
        super(layoutResId, familyMembersDTOS);
        data = familyMembersDTOS;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, FamilyDetailBean.DataDTO.FamilyMembersDTO familyMembersDTO) {
        // The avatar view is a RoundedImageView, so the loaded picture is shown clipped to its
        // rounded shape.
        RoundedImageView rv = holder.getView(R.id.rv_family_member_head);
        RequestOptions options = new RequestOptions()
                //地址为空时显示的默认图
                .fallback(R.drawable.icon_mine_head)
                //加载错误之后的错误图
                .error(R.drawable.icon_mine_head);
        //加载头像到ImageView
        Glide.with(context).load(familyMembersDTO.getHeadImageUrl()).apply(options).into(rv);


        // The power label goes into the view whose id is rv_family_member_power.
        holder
                .setText(R.id.tv_family_member_name, familyMembersDTO.getNickName())
                .setText(R.id.rv_family_member_power, familyMembersDTO.getPower());


    }

    /**
     * Empties the same list object that the caller passed in, then redraws.
     */
    public void Clear() {
        data.clear();
        this.notifyDataSetChanged();
    }

    /**
     * Shows this list: the base adapter and this field both take it.
     */
    public void setmDate(List<FamilyDetailBean.DataDTO.FamilyMembersDTO> datas) {
        this.data = datas;
        mData = datas;
        this.notifyDataSetChanged();
    }

}
