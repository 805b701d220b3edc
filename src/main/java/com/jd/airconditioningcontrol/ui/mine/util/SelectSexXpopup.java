/*
 * Bottom popup offering two sex options. Tapping either one reports a fixed code to the listener:
 * "1" for the first option view and "2" for the second. Each tap is first filtered through
 * AntiShake.
 */
package com.jd.airconditioningcontrol.ui.mine.util;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

import com.jd.airconditioningcontrol.R;
import com.jd.commonlibrary.util.click.AntiShake;
import com.jd.commonlibrary.xpopup.core.BottomPopupView;

public class SelectSexXpopup extends BottomPopupView {

    private AreaSelectListener listener;

    public SelectSexXpopup(Context context, AreaSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
    }

    public void onCLick(View view) {
        // When AntiShake.check flags this view id, the tap is ignored and the listener is not
        // called.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_info_sex_1:
                // The popup is not dismissed here after reporting the choice.
                listener.onClick("1");
                break;
            case R.id.tv_info_sex_2:
                listener.onClick("2");
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.item_mine_info_sex_xpopup;
    }

    public interface AreaSelectListener {
        /**
         * 点击性别选项时回调，"1" 或 "2"
         */
        void onClick(String sex);
    }
}
