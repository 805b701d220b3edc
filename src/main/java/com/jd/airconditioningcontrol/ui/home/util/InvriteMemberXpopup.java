/*
 * Bottom popup offering two choices, each marked with a selected or unselected icon.
 * ButterKnife.bind in onCreate attaches the views and click routes once the content exists.
 * onClick then updates the icons and the select index. Submit reports the index to the listener as
 * text without closing the popup; cancel closes it without reporting.
 */
package com.jd.airconditioningcontrol.ui.home.util;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.jd.airconditioningcontrol.R;
import com.jd.commonlibrary.util.click.AntiShake;
import com.jd.commonlibrary.xpopup.core.BottomPopupView;

public class InvriteMemberXpopup extends BottomPopupView {

    ImageView iv_member_change_one;
    ImageView iv_member_change_two;

    private AreaSelectListener listener;
    /**
     * Index of the chosen row, 0 or 1. It starts at 0, so submitting without tapping a row reports
     * "0".
     */
    int select = 0;

    public interface AreaSelectListener {
        void onClick(String choice);
    }

    public InvriteMemberXpopup(Context context, AreaSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.item_member_invrite;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
    }

    public void onClick(View view) {
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.li_member_change_one:
                iv_member_change_one.setImageResource(R.drawable.icon_change_select);
                iv_member_change_two.setImageResource(R.drawable.icon_change_not);
                select = 0;
                break;
            case R.id.li_member_change_two:
                iv_member_change_one.setImageResource(R.drawable.icon_change_not);
                iv_member_change_two.setImageResource(R.drawable.icon_change_select);
                select = 1;
                break;
            case R.id.li_member_change_cancel:
                dismiss();
                break;
            case R.id.li_member_change_submit:
                // Adding "" turns the index into text, so picking the second row sends "1". The
                // popup stays open, so closing it is left to the listener.
                listener.onClick(select+"");
                break;
        }
    }
}
