/*
 * Shows each scene from the scene-list response as a card with a background picture, an icon, a
 * title and a content line. ScenarioFragment creates a new instance on every successful load, so
 * rows come from the list passed to the constructor. setmDate can still swap the list on both
 * mData and data, and Clear empties it in place.
 */
package com.jd.airconditioningcontrol.ui.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jd.airconditioningcontrol.R;
import com.jd.airconditioningcontrol.ui.home.bean.SceneListBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class ScenearioListAdapter extends BaseQuickAdapter<SceneListBean.DataDTO, BaseViewHolder> {

    List<SceneListBean.DataDTO> data = new ArrayList<>();
    Context context;

    public ScenearioListAdapter(Context context, int layoutResId, List<SceneListBean.DataDTO> dataDTOList) {
        super(layoutResId, dataDTOList);
        data = dataDTOList;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, SceneListBean.DataDTO dataDTO) {

        RoundedImageView background = holder.getView(R.id.rv_scene_list_back);
        // The background picture and the icon load separately, each from its own URL on the scene.
        Glide.with(context).load(dataDTO.getPicture()).into(background);

        ImageView icon = holder.getView(R.id.iv_scene_list_icon);
        Glide.with(context).load(dataDTO.getIcon()).into(icon);


        // The title and the content line are both filled from getName(), so both show the same
        // text.
        holder
                .setText(R.id.tv_scene_list_title, dataDTO.getName())
                .setText(R.id.tv_scene_list_content, dataDTO.getName());


    }

    /**
     * Empties the shared list, which ScenarioFragment also uses to look up tapped scenes, then
     * redraws.
     */
    public void Clear() {
        data.clear();
        this.notifyDataSetChanged();
    }

    /**
     * Shows this list: the base adapter and this field both take it.
     */
    public void setmDate(List<SceneListBean.DataDTO> datas) {
        this.data = datas;
        mData = datas;
        this.notifyDataSetChanged();
    }

}
