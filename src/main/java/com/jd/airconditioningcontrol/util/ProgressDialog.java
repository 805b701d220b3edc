/*
 * A dialog built from the progress_dialog style and dialog layout; loadShow sets its message and
 * shows it.
 */
package com.jd.airconditioningcontrol.util;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.jd.airconditioningcontrol.R;

/**
 * Loading dialog shown while a request runs; back cancels it.
 */
public class ProgressDialog extends Dialog {

    public ProgressDialog(Context context) {
        super(context, R.style.progress_dialog);
        setContentView(R.layout.dialog);
        setCanceledOnTouchOutside(false);
    }

    public void loadShow() {
        ((TextView) findViewById(R.id.id_tv_loadingmsg)).setText("加载中...");
        // Repeated calls only reset the text; show() runs just when the dialog is hidden.
        if (!isShowing()) {
            show();
        }
    }
}
