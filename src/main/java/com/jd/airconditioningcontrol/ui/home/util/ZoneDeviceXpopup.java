/*
 * Bottom popup for renaming a zone device and choosing its icon. The constructor stores the preset
 * name, the initial name and the icon URL, and onCreate binds the views and fills them. Tapping
 * the icon row opens a ZoneIconListXpopup anchored below it, and its callback replaces zoneIcon
 * and reloads the image. Submit passes the edited text and the current zoneIcon to the
 * AreaSelectListener, while cancel only dismisses. zoneIcon is the state that the picker callback
 * and submit share.
 */
package com.jd.airconditioningcontrol.ui.home.util;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jd.airconditioningcontrol.R;
import com.jd.commonlibrary.util.click.AntiShake;
import com.jd.commonlibrary.xpopup.XPopup;
import com.jd.commonlibrary.xpopup.core.BottomPopupView;
import com.jd.commonlibrary.xpopup.enums.PopupPosition;

public class ZoneDeviceXpopup extends BottomPopupView {

    /**
     * Filled by the view binder during onCreate, so these fields are null before then.
     */
    ImageView iv_zone_device_icon;
    TextView tv_zone_device_name;
    EditText et_zone_device_name;
    TextView tv_zone_device_initial;

    ZoneIconListXpopup zoneIconListXpopup;
    private AreaSelectListener listener;
    String initialName;
    String setName;
    String zoneIcon;
    Activity activity;

    public ZoneDeviceXpopup(Activity context, String set_name, String initial_name, String zoneIcon, AreaSelectListener listener) {
        super(context);
        this.activity = context;
        this.listener = listener;
        this.initialName = initial_name;
        this.zoneIcon = zoneIcon;
        this.setName = set_name;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must come before the Glide and setText calls below, which use the bound fields.
        ButterKnife.bind(this);
        Glide.with(getContext()).load(zoneIcon).into(iv_zone_device_icon);
        tv_zone_device_initial.setText(initialName);
        et_zone_device_name.setText(setName);

    }


    public void onClick(View view) {
        if (AntiShake.check(view.getId())) {    //判断是否多次点击
            return;
        }
        switch (view.getId()) {
            case R.id.li_zone_device_icon:
                zoneIconListXpopup = (ZoneIconListXpopup) new XPopup.Builder(getContext())
                        .atView(view)
                        .popupPosition(PopupPosition.Bottom)
                        .asCustom(new ZoneIconListXpopup(activity, (name, pic_url) -> {
                            // Storing the URL means a later submit sends the picked icon rather
                            // than the one passed to the constructor; the picked name is not used.
                            zoneIcon = pic_url;
                            Glide.with(getContext()).load(pic_url).into(iv_zone_device_icon);
                        }))
                        .show();
                break;
            case R.id.tv_zone_device_cancel:
                dismiss();
                break;
            case R.id.tv_zone_device_submit:
                // Unlike cancel, submit does not call dismiss, so the popup stays open after the
                // listener returns.
                listener.onClick(et_zone_device_name.getText().toString(), zoneIcon);
                break;
        }
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.item_zone_device_name;
    }

    /**
     * Receives the typed name and the current icon URL when submit is tapped.
     */
    public interface AreaSelectListener {
        void onClick(String name, String pic_url);
    }
}
