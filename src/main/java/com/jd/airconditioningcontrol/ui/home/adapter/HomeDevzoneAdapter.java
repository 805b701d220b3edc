/*
 * Shows each device zone on the home page with an icon, a name, an on/off image, the indoor
 * temperature and the set temperature. The switch state picks the image and the colour of the set
 * temperature. The indoor temperature is shown the same way in both states. A click listener on
 * each row's click area is handed to the base adapter, so the screen's item-child listener
 * receives the taps. The list is held in both mData and data, and is replaced or emptied through
 * setmDate and Clear.
 */
package com.jd.airconditioningcontrol.ui.home.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jd.airconditioningcontrol.R;
import com.jd.airconditioningcontrol.ui.home.bean.HomePageDataBean;

import java.util.ArrayList;
import java.util.List;

public class HomeDevzoneAdapter extends BaseQuickAdapter<HomePageDataBean.DataDTO.DevZoneInfosDTO, BaseViewHolder> {

    List<HomePageDataBean.DataDTO.DevZoneInfosDTO> data = new ArrayList<>();
    Context context;

    public HomeDevzoneAdapter(Context context, int layoutResId, List<HomePageDataBean.DataDTO.DevZoneInfosDTO> dataDTOList) {
        super(layoutResId, dataDTOList);
        data = dataDTOList;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, HomePageDataBean.DataDTO.DevZoneInfosDTO devZoneInfosDTO) {

        ImageView iv = holder.getView(R.id.iv_home_main_bottom_icon);
        // The zone icon loads straight from its URL, with no placeholder or error picture.
        Glide.with(context).load(devZoneInfosDTO.getIcon()).into(iv);

        holder.setText(R.id.iv_home_main_bottom_name, devZoneInfosDTO.getName());

        ImageView zone_switch = holder.getView(R.id.iv_home_main_bottom_switch);
        TextView zone_state = holder.getView(R.id.iv_home_main_bottom_state);
        TextView zone_temp = holder.getView(R.id.iv_home_main_bottom_temp);

        // getSwitchX() gives a boolean that is unboxed here. True takes the "on" image and
        // colours, false takes the "off" ones.
        if (devZoneInfosDTO.getSwitchX()) {
            // String.format uses the default locale and one decimal place. For example, 23.46
            // shows as "23.5", and some locales print a comma instead of the point.
            zone_state.setText(String.format("%.1f", devZoneInfosDTO.getIndoorTemp()));
            zone_switch.setImageResource(R.drawable.icon_home_on);

            // intValue() drops the fraction, so 25.9 shows as "25". The ℃ sign is shrunk twice by
            // the nested small tags and kept on the same line by &nbsp;.
            zone_temp.setText(Html.fromHtml((devZoneInfosDTO.getSetTemp().intValue()) + "<font color = \"#2458FF\"><small><small>&nbsp;℃</small></small></font>"));
            zone_temp.setTextColor(context.getResources().getColor(R.color.home_blue));
        } else {
            zone_state.setText(String.format("%.1f", devZoneInfosDTO.getIndoorTemp()));
            zone_switch.setImageResource(R.drawable.icon_home_off);
            // Same layout as the on branch, with a different font colour for the unit.
            zone_temp.setText(Html.fromHtml((devZoneInfosDTO.getSetTemp().intValue()) + "<font color = \"#BCC2CF\"><small><small>&nbsp;℃</small></small></font>"));
            zone_temp.setTextColor(context.getResources().getColor(R.color.color_temp));
        }


        // Taps on rv_home_bottom_click go to the adapter's OnItemChildClickListener, not to the
        // item click listener.
        holder.addOnClickListener(R.id.rv_home_bottom_click);

    }

    /**
     * Empties the shared list object and redraws.
     */
    public void Clear() {
        data.clear();
        this.notifyDataSetChanged();
    }

    /**
     * Shows this list: the base adapter and this field both take it.
     */
    public void setmDate(List<HomePageDataBean.DataDTO.DevZoneInfosDTO> datas) {
        this.data = datas;
        mData = datas;
        this.notifyDataSetChanged();
    }

}
