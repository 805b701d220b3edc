/*
 * Draws each alarm as a tile whose icon comes from two parallel drawable tables indexed by the
 * alarm type.
 */
package com.jd.airconditioningcontrol.ui.mine.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jd.airconditioningcontrol.R;
import com.jd.airconditioningcontrol.ui.mine.bean.AlarmSettingBean;

import java.util.List;

/**
 * Alarm tiles: Type 1-4 picks the icon, drawn in its highlighted form while the alarm is raised.
 */
public class AlarmSettingAdapter extends BaseQuickAdapter<AlarmSettingBean.DataDTO, BaseViewHolder> {

    /**
     * Plain icons, indexed by Type - 1. ICONS_ON must keep the same order and length.
     */
    private static final int[] ICONS = {R.drawable.icon_alarm_setting_1, R.drawable.icon_alarm_setting_2,
            R.drawable.icon_alarm_setting_3, R.drawable.icon_alarm_setting_4};
    private static final int[] ICONS_ON = {R.drawable.icon_alarm_setting_select_1, R.drawable.icon_alarm_setting_select_2,
            R.drawable.icon_alarm_setting_select_3, R.drawable.icon_alarm_setting_select_4};

    public AlarmSettingAdapter(Context context, int layoutResId, List<AlarmSettingBean.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AlarmSettingBean.DataDTO item) {
        ImageView iv = holder.getView(R.id.iv_alarm_setting_head);
        // For example, Type 3 with IsAlarm true picks ICONS_ON[2]. A Type outside 1-4 throws
        // ArrayIndexOutOfBoundsException, and a null Type or IsAlarm throws NullPointerException
        // on unboxing.
        iv.setImageResource((item.getIsAlarm() ? ICONS_ON : ICONS)[item.getType() - 1]);
        // Time is shown as sent, with no formatting.
        holder.setText(R.id.tv_alarm_setting_time, item.getTime());
    }
}
