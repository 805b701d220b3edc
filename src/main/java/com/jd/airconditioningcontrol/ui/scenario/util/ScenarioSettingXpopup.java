/*
 * A bottom popup for one scenario's air-conditioner setting. It shows the scenario name, a
 * close/open pair of toggle views and a wheel of temperatures from 15 to 35 ℃, and hands the
 * chosen temperature text and toggle state to a caller's listener. The constructor only stores its
 * inputs. onCreate binds the views, styles the toggles from chuSwitch, fills the wheel and
 * positions it from the given temperature. After that, the wheel listener keeps selectTemp current
 * and onClick updates airSwitch, so submit reports whatever those two fields hold at that moment.
 */
package com.jd.airconditioningcontrol.ui.scenario.util;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.contrarywind.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.jd.airconditioningcontrol.R;
import com.jd.commonlibrary.util.click.AntiShake;
import com.jd.commonlibrary.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

public class ScenarioSettingXpopup extends BottomPopupView {

    /**
     * These four views are null until ButterKnife.bind runs in onCreate, and again after unbind.
     */
    TextView tv_scenario_setting_close;
    TextView tv_scenario_setting_open;
    WheelView wv_address_prov;
    TextView tv_scenario_setting_name;

    /**
     * Holds the 21 wheel labels, index 0 for 15 ℃ up to index 20 for 35 ℃.
     */
    List<String> scenarioTempList = new ArrayList<>();
    /**
     * Temperature text passed on submit. The initial "15" is replaced in onCreate by the
     * constructor's value and afterwards by each wheel selection.
     */
    String selectTemp = "15";
    /**
     * Apart from the super call, used only to look up the toggle colours.
     */
    Activity activity;
    /**
     * airSwitch is the toggle state that submit reports; chuSwitch is only its starting value from
     * the caller.
     */
    boolean airSwitch, chuSwitch;
    String name;
    double temperature;

    private ScenarioSettingXpopup.AreaSelectListener listener;

    /**
     * Stores its arguments and nothing more; views cannot be touched here because they are not
     * bound until onCreate.
     */
    public ScenarioSettingXpopup(Activity activity, double temperature, String name, boolean chuSwitch, AreaSelectListener listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
        this.chuSwitch = chuSwitch;
        this.name = name;
        this.temperature = temperature;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Must precede every view access below, since the view fields stay null until this call.
        ButterKnife.bind(this);
        tv_scenario_setting_name.setText(name);
        // The selected side gets home_blue text on the white background, and the other side gets
        // gray text on the gray background. airSwitch starts equal to chuSwitch, so submitting
        // without touching the toggles returns the caller's value.
        if (chuSwitch) {
            tv_scenario_setting_close.setTextColor(activity.getResources().getColor(R.color.gray_text));
            tv_scenario_setting_open.setTextColor(activity.getResources().getColor(R.color.home_blue));
            tv_scenario_setting_close.setBackgroundResource(R.drawable.gray_4_radio_back);
            tv_scenario_setting_open.setBackgroundResource(R.drawable.white_4_radio_back);
            airSwitch = true;
        } else {
            tv_scenario_setting_close.setTextColor(activity.getResources().getColor(R.color.home_blue));
            tv_scenario_setting_open.setTextColor(activity.getResources().getColor(R.color.gray_text));
            tv_scenario_setting_close.setBackgroundResource(R.drawable.white_4_radio_back);
            tv_scenario_setting_open.setBackgroundResource(R.drawable.gray_4_radio_back);
            airSwitch = false;
        }
        // Labels are added in order, so index i shows 15 + i ℃. Both index mappings below depend
        // on exactly this order and count.
        scenarioTempList.add("15 ℃");
        scenarioTempList.add("16 ℃");
        scenarioTempList.add("17 ℃");
        scenarioTempList.add("18 ℃");
        scenarioTempList.add("19 ℃");
        scenarioTempList.add("20 ℃");
        scenarioTempList.add("21 ℃");
        scenarioTempList.add("22 ℃");
        scenarioTempList.add("23 ℃");
        scenarioTempList.add("24 ℃");
        scenarioTempList.add("25 ℃");
        scenarioTempList.add("26 ℃");
        scenarioTempList.add("27 ℃");
        scenarioTempList.add("28 ℃");
        scenarioTempList.add("29 ℃");
        scenarioTempList.add("30 ℃");
        scenarioTempList.add("31 ℃");
        scenarioTempList.add("32 ℃");
        scenarioTempList.add("33 ℃");
        scenarioTempList.add("34 ℃");
        scenarioTempList.add("35 ℃");
        wv_address_prov.setCyclic(false);

        // Until the wheel is moved, submit sends this text, which comes from string conversion of
        // the double: 24.0 becomes "24.0", while a wheel selection yields "24".
        selectTemp = "" + temperature;
        // wheel index is the temperature minus 15
        switch ((int) temperature){
            case 15:
                wv_address_prov.setCurrentItem(0);
                break;
            case 16:
                wv_address_prov.setCurrentItem(1);
                break;
            case 17:
                wv_address_prov.setCurrentItem(2);
                break;
            case 18:
                wv_address_prov.setCurrentItem(3);
                break;
            case 19:
                wv_address_prov.setCurrentItem(4);
                break;
            case 20:
                wv_address_prov.setCurrentItem(5);
                break;
            case 21:
                wv_address_prov.setCurrentItem(6);
                break;
            case 22:
                wv_address_prov.setCurrentItem(7);
                break;
            case 23:
                wv_address_prov.setCurrentItem(8);
                break;
            case 24:
                wv_address_prov.setCurrentItem(9);
                break;
            case 25:
                wv_address_prov.setCurrentItem(10);
                break;
            case 26:
                wv_address_prov.setCurrentItem(11);
                break;
            case 27:
                wv_address_prov.setCurrentItem(12);
                break;
            case 28:
                wv_address_prov.setCurrentItem(13);
                break;
            case 29:
                wv_address_prov.setCurrentItem(14);
                break;
            case 30:
                wv_address_prov.setCurrentItem(15);
                break;
            case 31:
                wv_address_prov.setCurrentItem(16);
                break;
            case 32:
                wv_address_prov.setCurrentItem(17);
                break;
            case 33:
                wv_address_prov.setCurrentItem(18);
                break;
            case 34:
                wv_address_prov.setCurrentItem(19);
                break;
            case 35:
                wv_address_prov.setCurrentItem(20);
                break;
            default:
                wv_address_prov.setCurrentItem(0);
        }

        wv_address_prov.setAdapter(new ArrayWheelAdapter<String>(scenarioTempList));//设置显示的数据
        // Each selection rewrites selectTemp as the bare number for that index, so index 9 gives
        // "24". The default keeps "15" for any index outside 0 to 20.
        wv_address_prov.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                switch (index) {
                    case 0:
                        selectTemp = "15";
                        break;
                    case 1:
                        selectTemp = "16";
                        break;
                    case 2:
                        selectTemp = "17";
                        break;
                    case 3:
                        selectTemp = "18";
                        break;
                    case 4:
                        selectTemp = "19";
                        break;
                    case 5:
                        selectTemp = "20";
                        break;
                    case 6:
                        selectTemp = "21";
                        break;
                    case 7:
                        selectTemp = "22";
                        break;
                    case 8:
                        selectTemp = "23";
                        break;
                    case 9:
                        selectTemp = "24";
                        break;
                    case 10:
                        selectTemp = "25";
                        break;
                    case 11:
                        selectTemp = "26";
                        break;
                    case 12:
                        selectTemp = "27";
                        break;
                    case 13:
                        selectTemp = "28";
                        break;
                    case 14:
                        selectTemp = "29";
                        break;
                    case 15:
                        selectTemp = "30";
                        break;
                    case 16:
                        selectTemp = "31";
                        break;
                    case 17:
                        selectTemp = "32";
                        break;
                    case 18:
                        selectTemp = "33";
                        break;
                    case 19:
                        selectTemp = "34";
                        break;
                    case 20:
                        selectTemp = "35";
                        break;
                    default:
                        selectTemp = "15";
                }
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.item_scenario_setting_xpopup;
    }

    /**
     * Handles every bound click and tells the sources apart by view id; ids for which
     * AntiShake.check returns true are ignored before the switch.
     */
    public void onClick(View view) {
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            // Close and open each restyle both views so exactly one side looks selected, and set
            // airSwitch to match. Nothing is sent until submit.
            case R.id.tv_scenario_setting_close:
                tv_scenario_setting_close.setTextColor(activity.getResources().getColor(R.color.home_blue));
                tv_scenario_setting_open.setTextColor(activity.getResources().getColor(R.color.gray_text));
                tv_scenario_setting_close.setBackgroundResource(R.drawable.white_4_radio_back);
                tv_scenario_setting_open.setBackgroundResource(R.drawable.gray_4_radio_back);
                airSwitch = false;
                break;
            case R.id.tv_scenario_setting_open:
                tv_scenario_setting_close.setTextColor(activity.getResources().getColor(R.color.gray_text));
                tv_scenario_setting_open.setTextColor(activity.getResources().getColor(R.color.home_blue));
                tv_scenario_setting_close.setBackgroundResource(R.drawable.gray_4_radio_back);
                tv_scenario_setting_open.setBackgroundResource(R.drawable.white_4_radio_back);
                airSwitch = true;
                break;
            // Cancel only dismisses; no listener call is made.
            case R.id.tv_zone_device_cancel:
                dismiss();
                break;
            case R.id.tv_zone_device_submit:
                // Submit reports the current selectTemp and airSwitch without dismissing the
                // popup.
                listener.onClick(selectTemp, airSwitch);
                break;
            default:
                break;
        }
    }

    /**
     * Callback the caller supplies; it receives both values on each submit.
     */
    public interface AreaSelectListener {
        /**
         * temperature holds the temperature text and airSwitch the toggle state.
         */
        void onClick(String temperature, boolean airSwitch);
    }
}
