/*
 * Centered confirmation popup with a title and cancel and submit buttons. The constructor stores
 * the title and listener; onCreate finds the three views, sets the title and makes this class the
 * click handler for both buttons.
 */
package com.jd.airconditioningcontrol.ui.home.util;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jd.airconditioningcontrol.R;
import com.jd.commonlibrary.xpopup.core.CenterPopupView;

public class  BackDialogXpopup extends CenterPopupView implements View.OnClickListener {
    private ParkBackListener listener;
    TextView tv_park_delete_cancel;
    TextView tv_park_delete_submit;
    TextView tv_park_delete_title;
    /**
     * Title text, applied to the title view in onCreate.
     */
    String title;

    public interface ParkBackListener {
        void onClick(View view);
    }

    public BackDialogXpopup(Context context, String title, ParkBackListener listener) {
        super(context);
        this.listener = listener;
        this.title = title;
        addInnerContent();
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        tv_park_delete_cancel = findViewById(R.id.tv_park_delete_cancel);
        tv_park_delete_submit = findViewById(R.id.tv_park_delete_submit);
        tv_park_delete_title = findViewById(R.id.tv_park_delete_title);

        tv_park_delete_title.setText(title);
        tv_park_delete_cancel.setOnClickListener(this);
        tv_park_delete_submit.setOnClickListener(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.item_park_delete_popup;
    }

    @Override
    public void onClick(View view) {
        // Cancel only dismisses. Submit, the only other view wired here, dismisses and then passes
        // the clicked view to the listener, so callers can check which button fired.
        if (view == tv_park_delete_cancel) {

            dismiss();
        } else {
            dismiss();
            listener.onClick(view);
        }
    }
}
