/*
 * Shows each home-page scene as a name with an icon. A scene that is bright loads its highlighted
 * icon URL, and the others load the normal one. The list lives in both mData and data. setmDate
 * swaps both and redraws, and Clear empties the list in place.
 */
package com.jd.airconditioningcontrol.ui.home.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jd.airconditioningcontrol.R;
import com.jd.airconditioningcontrol.ui.home.bean.HomePageDataBean;

import java.util.ArrayList;
import java.util.List;

public class HomeSceneAdapter extends BaseQuickAdapter<HomePageDataBean.DataDTO.SceneInfoDTO, BaseViewHolder> {

    List<HomePageDataBean.DataDTO.SceneInfoDTO> data = new ArrayList<>();
    Context context;

    public HomeSceneAdapter(Context context, int layoutResId, List<HomePageDataBean.DataDTO.SceneInfoDTO> dataDTOList) {
        super(layoutResId, dataDTOList);
        data = dataDTOList;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, HomePageDataBean.DataDTO.SceneInfoDTO sceneBean) {

        ImageView icon = holder.getView(R.id.iv_home_main_type);

        TextView tv = holder.getView(R.id.tv_home_main_type);
        tv.setText(sceneBean.getName());

        // getBright() is unboxed to choose which of the two URLs Glide loads into the same view. A
        // recycled row therefore always gets the icon that matches its scene's current state.
        if (sceneBean.getBright()) {
            Glide.with(context).load(sceneBean.getHigIcon()).into(icon);
        }else{
            Glide.with(context).load(sceneBean.getIcon()).into(icon);
        }

    }

    /**
     * Clearing also empties the list the caller handed in, since it is kept by reference.
     */
    public void Clear() {
        data.clear();
        this.notifyDataSetChanged();
    }

    /**
     * Shows this list: the base adapter and this field both take it.
     */
    public void setmDate(List<HomePageDataBean.DataDTO.SceneInfoDTO> datas) {
        this.data = datas;
        mData = datas;
        this.notifyDataSetChanged();
    }

}
