// The maker's common library (XPopup 2.x, repackaged), written here with only the members the app calls.
// A popup is a full-screen FrameLayout with a dim background, added on show() to the Activity's
// android.R.id.content frame (so activity.findViewById finds its views) and removed on dismiss().
package com.jd.commonlibrary.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

public abstract class BasePopupView extends FrameLayout {
    View atView;
    private boolean dismissOnTouchOutside = true;
    View content;
    private boolean created;
    /**
     * Registered on show, so back closes the popup before the Activity sees it.
     */
    private final OnBackPressedCallback back = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            dismiss();
        }
    };

    public BasePopupView(Context context) {
        super(context);
        // Black with alpha 0x80, about half transparent.
        setBackgroundColor(0x80000000);
        // A tap on the dim area (outside the content) closes the popup.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dismissOnTouchOutside) dismiss();
            }
        });
    }

    /** Called by XPopup.Builder.asCustom with the builder's options. */
    public void setOptions(View atView, boolean dismissOnTouchOutside) {
        this.atView = atView;
        this.dismissOnTouchOutside = dismissOnTouchOutside;
    }

    /**
     * Subclasses return their layout here. addInnerContent inflates it.
     */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Runs once, on the first show(), with the impl layout already inflated into this view. */
    protected void onCreate() {
    }

    /** Inflates the impl layout into this popup; show() does it when the subclass has not. */
    protected void addInnerContent() {
        // Inflated with this as parent so the layout_* attributes give FrameLayout LayoutParams.
        // addView attaches it afterwards.
        content = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
        content.setClickable(true); // taps on the content must not reach the dim area
        addView(content);
    }

    /** Sets the content's gravity and margins inside the full-screen popup. */
    abstract void place(LayoutParams params, ViewGroup parent);

    public BasePopupView show() {
        // Calling show while already showing changes nothing and does not run onCreate again.
        if (getParent() != null) return this;
        // The content is inflated once and reused on later shows.
        if (content == null) addInnerContent();
        // The Context must be an Activity, or this cast throws.
        Activity activity = (Activity) getContext();
        ViewGroup parent = activity.findViewById(android.R.id.content);
        // place runs before addView, so the gravity and margins apply at the first layout.
        place((LayoutParams) content.getLayoutParams(), parent);
        parent.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (activity instanceof ComponentActivity) {
            // Removing first stops the callback being added twice. The newest callback gets back
            // presses first.
            back.remove();
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(back);
        }
        // onCreate runs after addView, so the content views are attached and can be found through
        // the Activity.
        if (!created) {
            created = true;
            onCreate();
        }
        return this;
    }

    public void dismiss() {
        // Both steps do nothing when the popup is not shown, so dismiss can be called then.
        back.remove();
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
    }
}
