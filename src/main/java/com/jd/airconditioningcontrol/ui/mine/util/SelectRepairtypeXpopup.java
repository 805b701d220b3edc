/*
 * Bottom popup that lets the user pick one repair type from a wheel and hands the chosen label and
 * number to a listener. onCreate fills two parallel lists from the given data and wires the wheel.
 * The wheel's selection callback keeps the current pair up to date. onClick reports that pair on
 * submit, or closes the popup on cancel.
 */
package com.jd.airconditioningcontrol.ui.mine.util;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

import com.contrarywind.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.jd.airconditioningcontrol.R;
import com.jd.airconditioningcontrol.ui.mine.bean.RepairTypeBean;
import com.jd.commonlibrary.util.click.AntiShake;
import com.jd.commonlibrary.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

public class SelectRepairtypeXpopup extends BottomPopupView {

    WheelView wv_address_prov;

    List<RepairTypeBean.DataDTO> dataDTOList = new ArrayList<>();

    List<String> valueList = new ArrayList<>();

    List<String> numList = new ArrayList<>();

    String selectValue = "";

    String selectNum = "";

    private AreaSelectListener listener;

    public SelectRepairtypeXpopup(Context context,List<RepairTypeBean.DataDTO> dataDTOList, AreaSelectListener listener) {
        super(context);
        this.listener = listener;
        this.dataDTOList = dataDTOList;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // Both lists are filled in the same order, so one wheel index picks the matching label and
        // number; for example, index 2 gives valueList[2] and numList[2].
        for (int i = 0;i<dataDTOList.size();i++){
            valueList.add(dataDTOList.get(i).getValue());
            numList.add(dataDTOList.get(i).getNum()+"");
        }
        // Defaults to the first entry, so submitting without scrolling still reports a pair. This
        // needs at least one entry, since get(0) on an empty list throws.
        selectValue = valueList.get(0);
        selectNum = numList.get(0);
        wv_address_prov.setCyclic(false);
        wv_address_prov.setAdapter(new ArrayWheelAdapter<String>(valueList));
        wv_address_prov.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectValue = ""+ valueList.get(index);
                selectNum = numList.get(index);
            }
        });
    }

    public void onClick(View view) {
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.bt_area_cancel:
                dismiss();
                break;
            case R.id.bt_area_submit:
                // Submit reports the pair but does not dismiss the popup here.
                listener.onClick(selectValue,selectNum);
                break;
        }
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.item_select_repair_type;
    }

    public interface AreaSelectListener {
        /**
         * 点击「提交」按钮时回调
         */
        void onClick(String value,String id);
    }
}
