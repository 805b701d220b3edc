/*
 * Binds each scenario's name and air setting to a list row. Rows with the air switch on show the
 * temperature in pink; rows with it off show a fixed string in translucent pink. Clear and
 * setmDate change the data and then refresh the whole list.
 */
package com.jd.airconditioningcontrol.ui.scenario.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jd.airconditioningcontrol.R;
import com.jd.airconditioningcontrol.ui.scenario.bean.ScenarioListBean;

import java.util.ArrayList;
import java.util.List;

public class ScenarioListAdapter extends BaseQuickAdapter<ScenarioListBean.DataDTO, BaseViewHolder> {

    List<ScenarioListBean.DataDTO> data = new ArrayList<>();

    Context context;

    public ScenarioListAdapter(Context context, int layoutResId, List<ScenarioListBean.DataDTO> data) {
        super(layoutResId, data);
        this.data = data;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ScenarioListBean.DataDTO item) {
        helper.setText(R.id.tv_scenario_list_title, item.getName());
        TextView textView = helper.getView(R.id.tv_scenario_list_setting);
        if (item.getAirSwitch()) {
            // intValue drops any fraction, so a temperature of 25.7 shows as "25℃".
            textView.setText(item.getTemperature().intValue() + "℃");
            textView.setTextColor(context.getResources().getColor(R.color.home_all_pink));
        } else {
            textView.setText(R.string.scenario_main_12);
            textView.setTextColor(context.getResources().getColor(R.color.home_all_pink_trans));
        }
    }

    public void Clear() {
        // After setmDate, this field and the base adapter's mData are the same list, so clearing
        // it empties the rows shown.
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * Shows this list: the base adapter and this field both take it.
     */
    public void setmDate(List<ScenarioListBean.DataDTO> data) {
        this.data = data;
        mData = data;
        notifyDataSetChanged();
    }
}
