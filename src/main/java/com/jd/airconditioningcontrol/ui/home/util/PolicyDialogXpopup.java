/*
 * Shows a centered privacy-consent popup. onCreate binds the title view, builds the consent text
 * with two tappable, colored ranges, and makes it clickable through LinkMovementMethod. Each range
 * opens PolicyDetailActivity with a different "type" extra. The cancel and submit buttons both
 * dismiss the popup and then report "1" or "2" to the listener supplied at construction.
 */
package com.jd.airconditioningcontrol.ui.home.util;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.jd.airconditioningcontrol.R;
import com.jd.airconditioningcontrol.ui.mine.ui.PolicyDetailActivity;
import com.jd.commonlibrary.xpopup.core.CenterPopupView;

/**
 * 隐私政策弹出框
 */
public class PolicyDialogXpopup extends CenterPopupView {

    /**
     * Filled by ButterKnife.bind in onCreate; it stays null until then and again after unbind.
     */
    TextView tv_policy_dialog_title;
    private PolicyDialogListener listener;

    public PolicyDialogXpopup(@NonNull Context context, PolicyDialogListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Must run before the title view is used below, since binding is what assigns the field.
        ButterKnife.bind(PolicyDialogXpopup.this);


        // A transparent highlight keeps a tapped clickable range from showing a colored
        // background.
        tv_policy_dialog_title.setHighlightColor(getContext().getResources().getColor(android.R.color.transparent));


        SpannableStringBuilder style = new SpannableStringBuilder("为更好落实、贯彻国家网络安全管理制度，在你使用妥思" +
                "APP前，请您认真阅读并了解《妥思用户协议》和《妥思隐私政策》，" +
                "点击同意即表示您已阅读并同意全部条款。");

        // 用户协议与隐私政策两段可点击文字
        style.setSpan(new TextClick(), 39, 47, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The offsets select the two bracketed titles: 39 to 47 covers the first, 48 to 56 covers
        // the second, each with an exclusive end. Editing the sentence shifts these ranges.
        style.setSpan(new SecondTextClick(), 48, 56, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Both ranges get the same blue foreground as their clickable spans, so the two link texts
        // stand out from the rest.
        style.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.home_blue)), 39, 47, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        style.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.home_blue)), 48, 56, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // ClickableSpan.onClick only receives taps when the TextView uses a link movement method.
        tv_policy_dialog_title.setMovementMethod(LinkMovementMethod.getInstance());
        tv_policy_dialog_title.setText(style);

    }

    /**
     * Dismisses first, then reports the choice: "1" for cancel, "2" for submit.
     */
    public void onCLick(View view) {
        switch (view.getId()) {
            case R.id.tv_policy_dialog_cancel:
                dismiss();
                listener.onClick("1");
                break;
            case R.id.tv_policy_dialog_submit:
                dismiss();
                listener.onClick("2");
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.item_policy_dialog;
    }


    /**
     * The callback receives "1" after cancel or "2" after submit.
     */
    public interface PolicyDialogListener {
        void onClick(String selectPosition);
    }


    /**
     * Tied to the second range (48 to 56) and opens the detail screen with type "2".
     */
    private class SecondTextClick extends ClickableSpan {

        @Override
        public void onClick(@NonNull View widget) {
            getContext().startActivity(new Intent(getContext(), PolicyDetailActivity.class).putExtra("type", "2"));
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Overriding without calling super drops ClickableSpan's default link color and
            // underline; the paint color is set to 0 instead.
            ds.setColor(0);
        }
    }

    /**
     * Tied to the first range (39 to 47) and opens the detail screen with type "1".
     */
    private class TextClick extends ClickableSpan {

        @Override
        public void onClick(@NonNull View widget) {
            getContext().startActivity(new Intent(getContext(), PolicyDetailActivity.class).putExtra("type", "1"));
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(0);
        }
    }
}
