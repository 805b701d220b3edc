/*
 * Bottom popup with one text field, prefilled from the cycle string passed in. On submit, its
 * non-empty contents are passed to the listener. onCreate must bind views before the field is
 * used. The cancel view only dismisses.
 */
package com.jd.airconditioningcontrol.ui.mine.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.jd.airconditioningcontrol.R;
import com.jd.commonlibrary.util.T;
import com.jd.commonlibrary.xpopup.core.BottomPopupView;

public class SettingTimeXpopup extends BottomPopupView {

    EditText et_zone_device_name;

    private AreaSelectListener listener;

    String cycle;

    public SettingTimeXpopup(Context context, String cycle, AreaSelectListener listener) {
        super(context);
        this.listener = listener;
        this.cycle = cycle;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        et_zone_device_name.setText(cycle);
        // Puts the cursor after the prefilled text, for example at 3 for "120", so typing appends
        // rather than inserting at the start.
        et_zone_device_name.setSelection(et_zone_device_name.getText().length());
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_zone_device_cancel:
                dismiss();
                break;
            case R.id.tv_zone_device_submit:
                // An empty field shows the air_setting_4 message instead of calling the listener.
                // Whitespace-only text counts as non-empty and is passed on. The popup is not
                // dismissed on submit.
                if (TextUtils.isEmpty(et_zone_device_name.getText().toString())) {
                    T.show(getContext(), getResources().getString(R.string.air_setting_4));
                } else {
                    listener.onClick(et_zone_device_name.getText().toString());
                }
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.item_setting_time_air;
    }

    public interface AreaSelectListener {
        /**
         * 点击「提交」按钮时回调
         */
        void onClick(String text);
    }
}
