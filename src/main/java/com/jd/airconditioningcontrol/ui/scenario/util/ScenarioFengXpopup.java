/*
 * A bottom popup that lets the user pick one of three fixed fan-mode labels on a wheel and hands
 * the chosen label to a caller's listener. onCreate binds the views, fills the list and the wheel,
 * and keeps selectFeng in step with the wheel. onClick then either dismisses the popup or reports
 * selectFeng.
 */
package com.jd.airconditioningcontrol.ui.scenario.util;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

import com.contrarywind.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.jd.airconditioningcontrol.R;
import com.jd.commonlibrary.util.click.AntiShake;
import com.jd.commonlibrary.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

public class ScenarioFengXpopup extends BottomPopupView {

    WheelView wv_address_prov;

    /**
     * Filled in onCreate with three fixed labels; a wheel index is an index into this list.
     */
    List<String> fanModeList = new ArrayList<>();
    /**
     * The label the wheel shows; set in onCreate and on each selection.
     */
    String selectFeng = "";

    private ScenarioFengXpopup.AreaSelectListener listener;

    public ScenarioFengXpopup(Context context, ScenarioFengXpopup.AreaSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must come first, because wv_address_prov stays null until this call fills it.
        ButterKnife.bind(this);
        fanModeList.add("关闭");
        fanModeList.add("内循环");
        fanModeList.add("外循环");
        wv_address_prov.setCyclic(false);

        wv_address_prov.setAdapter(new ArrayWheelAdapter<String>(fanModeList));//设置显示的数据
        // Reading the wheel's current index here means submit has a label even if the wheel is
        // never scrolled.
        selectFeng = fanModeList.get(wv_address_prov.getCurrentItem());
        wv_address_prov.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectFeng = ""+fanModeList.get(index);
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.item_feng_setting_xpopup;
    }

    public void onClick(View view) {
        // This guard sits on top of the binder's debouncing: clicks for which AntiShake.check
        // returns true are ignored.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_zone_device_cancel:
                dismiss();
                break;
            case R.id.tv_zone_device_submit:
                // Submit reports the label but does not dismiss; only cancel closes the popup
                // here.
                listener.onClick(selectFeng);
                break;
            default:
                break;
        }
    }

    public interface AreaSelectListener {
        void onClick(String modeLabel);
    }
}
