/*
 * Runs a bottom popup with three cascading wheels: province, city and district. onCreate binds the
 * wheels and requests provinces. Every reply comes back through onSuccess, keyed by request code.
 * A province reply selects its first entry and requests cities. A city reply selects its first
 * city and requests districts. Turning a wheel also restarts the chain below it. The chosen ids
 * and names live in shared fields that the submit button reads to build the label passed to the
 * listener.
 */
package com.jd.airconditioningcontrol.ui.home.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.contrarywind.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.jd.airconditioningcontrol.R;
import com.jd.airconditioningcontrol.api.ACTION;
import com.jd.airconditioningcontrol.api.HttpCallBack;
import com.jd.airconditioningcontrol.api.HttpUtil;
import com.jd.airconditioningcontrol.ui.home.bean.CitiesListBean;
import com.jd.airconditioningcontrol.ui.home.bean.DistrictsListBean;
import com.jd.airconditioningcontrol.ui.home.bean.ProviceListBean;
import com.jd.commonlibrary.util.GsonUtil;
import com.jd.commonlibrary.util.L;
import com.jd.commonlibrary.util.T;
import com.jd.commonlibrary.xpopup.core.BottomPopupView;
import com.lzy.okgo.cache.CacheMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectAreaXpopup extends BottomPopupView implements HttpCallBack {


    /**
     * Bound in onCreate; null before binding.
     */
    WheelView wv_address_prov;
    WheelView wv_address_city;
    WheelView wv_address_area;


    /**
     * Parallel lists: index i in a name list and index i in its value list describe the same
     * entry. The wheel handlers read both lists with one index, so every load must fill them in
     * the same order.
     */
    private List<String> proviceName = new ArrayList<String>();
    private List<String> proviceValue = new ArrayList<String>();
    private List<String> citiesName = new ArrayList<String>();
    private List<String> citiesValue = new ArrayList<String>();
    private List<String> distriName = new ArrayList<String>();
    private List<String> distriValue = new ArrayList<String>();

    /**
     * The current pick at each level, starting empty. Each field is set when a wheel changes or
     * when a list loads and its first entry is chosen; onClick reads them.
     */
    String proviceId = "";
    String citiesId = "";
    String dirstId = "";
    String pName = "";
    String cName = "";
    String dName = "";

    private AreaSelectListener listener;

    /**
     * getContext() is later cast to Activity for every request, so the context passed here must be
     * an Activity.
     */
    public SelectAreaXpopup(@NonNull Context context, AreaSelectListener listener) {
        super(context);

        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(SelectAreaXpopup.this);


        wv_address_prov.setCyclic(false);
        // The wheels start on empty lists; onSuccess gives each one a new adapter once its data
        // arrives.
        wv_address_prov.setAdapter(new ArrayWheelAdapter(proviceName));


        wv_address_city.setCyclic(false);
        wv_address_city.setAdapter(new ArrayWheelAdapter(citiesName));


        wv_address_area.setCyclic(false);
        wv_address_area.setAdapter(new ArrayWheelAdapter(distriName));


        getProvinces();

        // Picking province index i stores proviceValue[i] and proviceName[i], then reloads cities,
        // which in turn reloads districts. The + "" turns a null entry into "null".
        wv_address_prov.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                proviceId = proviceValue.get(index) + "";
                pName = proviceName.get(index);
                getCitiesList();
            }
        });

        // Picking a city reloads only the districts; the province pick is kept.
        wv_address_city.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                citiesId = citiesValue.get(index) + "";
                cName = citiesName.get(index);
                getDistricts();
            }
        });

        // The district is the last level, so picking one sends no request.
        wv_address_area.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                dirstId = distriValue.get(index) + "";
                dName = distriName.get(index);
            }
        });

    }

    /**
     * The request carries the current citiesId. REQUEST_FAILED_READ_CACHE is an OkGo mode that
     * reads the cached response when the network request fails.
     */
    private void getDistricts() {
        HashMap<String, String> map = new HashMap<>();
        map.put("cityID", citiesId);
        HttpUtil.doGet((Activity) getContext(), ACTION.GETDISTRICTSDATA, map, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    /**
     * The province list takes no parameters, so the map stays empty.
     */
    private void getProvinces() {
        HashMap<String, String> map = new HashMap<>();
        HttpUtil.doGet((Activity) getContext(), ACTION.GETPROVINCESDATA, map, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);

    }

    private void getCitiesList() {
        HashMap<String, String> map = new HashMap<>();
        // Uses the proviceId set just before this call, either by the wheel handler or by the
        // first-entry default.
        map.put("provincesID", proviceId);
        HttpUtil.doGet((Activity) getContext(), ACTION.GETCITYLISTDATA, map, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);

    }


    /**
     * Left empty, so a failed request shows nothing and leaves the wheels as they were.
     */
    @Override
    public void showErrorMessage(String errorMessage) {

    }

    @Override
    public void showLoadingDialog() {

    }

    /**
     * Each branch parses the JSON into its bean; code 200 means success, and any other code shows
     * the error message. For example, scrolling the province wheel to index 3 sends
     * GETCITYLISTDATA. Its reply fills the cities and picks city 0, which sends GETDISTRICTSDATA,
     * whose reply fills the districts and picks district 0.
     */
    @Override
    public void onSuccess(int what, String result) {
        switch (what) {
            case ACTION.GETPROVINCESDATA:
                L.e("????????????获取省数据      " + result);

                ProviceListBean provinceListBean = GsonUtil.toObj(result, ProviceListBean.class);
                // If getError() is null on a non-200 reply, the else branch would fail.
                if (provinceListBean.getCode() == 200) {
                    proviceName.clear();
                    proviceValue.clear();
                    // Label and value are appended together, which keeps the name and id lists
                    // aligned.
                    for (int i = 0; i < provinceListBean.getData().size(); i++) {
                        proviceName.add(provinceListBean.getData().get(i).getLable());
                        proviceValue.add(provinceListBean.getData().get(i).getValue());
                    }
                    // A fresh adapter over the refilled list is what makes the wheel show the new
                    // entries.
                    wv_address_prov.setAdapter(new ArrayWheelAdapter(proviceName));
                    // Selects the first entry by default. With an empty list, get(0) throws; the
                    // city and district cases check for size.
                    proviceId = proviceValue.get(0) + "";
                    pName = proviceName.get(0);
                    getCitiesList();
                } else {
                    T.show(getContext(), provinceListBean.getError().getMessage());
                }
                break;

            case ACTION.GETCITYLISTDATA:
                L.e("??????????获取市ID       " + result);

                CitiesListBean citiesListBean = GsonUtil.toObj(result, CitiesListBean.class);
                if (citiesListBean.getCode() == 200) {
                    citiesName.clear();
                    citiesValue.clear();
                    for (int i = 0; i < citiesListBean.getData().size(); i++) {
                        citiesName.add(citiesListBean.getData().get(i).getLable());
                        citiesValue.add(citiesListBean.getData().get(i).getValue());
                    }
                    wv_address_city.setAdapter(new ArrayWheelAdapter(citiesName));
                    // With at least one city, the first city becomes the pick and its districts
                    // are requested.
                    if (citiesListBean.getData().size() > 0) {
                        citiesId = citiesValue.get(0) + "";
                        cName = citiesName.get(0);
                        getDistricts();
                    } else {
                        // A province without cities has no city or district to pick.
                        citiesId = "";
                        cName = "";
                        distriName.clear();
                        distriValue.clear();
                        wv_address_area.setAdapter(new ArrayWheelAdapter(distriName));
                        dirstId = "";
                        dName = "";
                    }
                } else {
                    // On failure the earlier city list and picks remain as they were.
                    T.show(getContext(), citiesListBean.getError().getMessage());
                }
                break;

            case ACTION.GETDISTRICTSDATA:

                L.e("???????????获取区数据       " + result);

                DistrictsListBean districtsListBean = GsonUtil.toObj(result, DistrictsListBean.class);
                if (districtsListBean.getCode() == 200) {
                    distriName.clear();
                    distriValue.clear();
                    for (int i = 0; i < districtsListBean.getData().size(); i++) {
                        distriName.add(districtsListBean.getData().get(i).getLable());
                        distriValue.add(districtsListBean.getData().get(i).getValue());
                    }
                    // An empty district list empties the wheel and the district pick.
                    wv_address_area.setAdapter(new ArrayWheelAdapter(distriName));
                    if (districtsListBean.getData().size() > 0) {
                        dirstId = distriValue.get(0) + "";
                        dName = distriName.get(0);
                    } else {
                        dirstId = "";
                        dName = "";
                    }

                } else {
                    // On failure the previous district list and pick stay in place.
                    T.show(getContext(), districtsListBean.getError().getMessage());
                }
                break;
        }

    }


    /**
     * Submit hands the result to the listener but does not dismiss; only cancel closes the popup.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_area_submit:
                // When the city is "全部" or empty, the label is just the province; the ids are
                // passed as in the other cases.
                if (cName.equals("全部") || cName.equals("")) {
                    listener.onClick(pName, proviceId, citiesId, dirstId);
                } else if (dName.equals("全部") || dName.equals("")) {
                    listener.onClick(pName + "-" + cName, proviceId, citiesId, dirstId);
                } else {
                    // With all three names set, the label is "P-C-D".
                    listener.onClick(pName + "-" + cName + "-" + dName, proviceId, citiesId, dirstId);
                }
                break;
            case R.id.bt_area_cancel:
                dismiss();
                break;
        }
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.item_select_area_content;
    }

    /**
     * The ids are the stored picks, so any of them is "" if that level never loaded.
     */
    public interface AreaSelectListener {
        void onClick(String area, String provinceId, String cityId, String districtId);
    }

}
