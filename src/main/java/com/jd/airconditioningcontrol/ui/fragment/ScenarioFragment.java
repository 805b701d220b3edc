/*
 * Shows the scenes of the device whose MAC is stored under SpContent.defaultMac, and opens a
 * scene's settings screen when it is tapped. BaseFragment inflates the layout from
 * getLayoutResource, initView creates the progress dialog, and doFitsrData wires pull-to-refresh
 * and makes the first request. getSceneListData reads the stored MAC and sends it as devId in a
 * GET request. The answer comes back through the HttpCallBack methods onSuccess or
 * showErrorMessage, which close the dialog. A successful answer with code 200 builds a fresh
 * adapter and puts it on the RecyclerView.
 */
package com.jd.airconditioningcontrol.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jd.airconditioningcontrol.R;
import com.jd.airconditioningcontrol.api.ACTION;
import com.jd.airconditioningcontrol.api.HttpCallBack;
import com.jd.airconditioningcontrol.api.HttpUtil;
import com.jd.airconditioningcontrol.base.BaseFragment;
import com.jd.airconditioningcontrol.ui.home.adapter.ScenearioListAdapter;
import com.jd.airconditioningcontrol.ui.home.bean.SceneListBean;
import com.jd.airconditioningcontrol.ui.scenario.ui.ScenarioSettingActivity;
import com.jd.airconditioningcontrol.util.ProgressDialog;
import com.jd.airconditioningcontrol.util.SP;
import com.jd.airconditioningcontrol.util.SpContent;
import com.jd.commonlibrary.util.GsonUtil;
import com.jd.commonlibrary.util.L;
import com.jd.commonlibrary.util.T;
import com.lzy.okgo.cache.CacheMode;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;

/*
 * ScenarioFragment 情景界面
 */

public class ScenarioFragment extends BaseFragment implements HttpCallBack{


    /**
     * Both view fields are filled by the generated binder and nulled on unbind, so they are only
     * usable while the view exists.
     */
    @Bind(R.id.rv_scene_list)   //情景列表
    RecyclerView rv_scene_list;
    @Bind(R.id.refreshLayout)   //刷新布局控件
    SmartRefreshLayout refreshLayout;


    /**
     * Replaced by a new instance on every successful load, so state set on an older adapter does
     * not carry over.
     */
    ScenearioListAdapter scenearioListAdapter;  //情景adapter


    /*
     * 当前设备
     * */
    String deviceId = "";


    /**
     * getSceneListData shows this dialog, so initView must create it before any request is made.
     */
    ProgressDialog progressDialog;      //加载等待

    /**
     * Android re-creates fragments through a public no-argument constructor, so this must stay.
     */
    public ScenarioFragment() {
    }


    @Override
    protected int getLayoutResource() {
        // The layout must contain rv_scene_list and refreshLayout, or the binder fails.
        return R.layout.fragment_scenario_main;
    }



    /*
     * 初始化数据
     * */
    @Override
    protected void initView() {
        progressDialog = new ProgressDialog(getActivity());     //创建一个加载等待样式
    }


    /*
     * 创建数据之后，显示加载好的数据到控件上
     * */
    @Override
    protected void doFitsrData() {

        //刷新布局控件
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Each pull sends a new request and opens the progress dialog again.
                getSceneListData();         //获取情景列表
                // Ends the refresh animation after 1000 ms whether or not the request has answered
                // by then.
                refreshLayout.finishRefresh(1000);
            }

        });
        // Load-more is off because the request carries no paging parameter and returns the whole
        // list at once.
        refreshLayout.setEnableLoadmore(false);

        getSceneListData();     //获取情景列表
    }


    /*
     * 获取网络数据
     * */

    private void getSceneListData() {



        //获取当前选择分区的MAC
        deviceId = "" + SP.get(getActivity(), SpContent.defaultMac, "");

        // Closed in onSuccess for request 18, or in showErrorMessage when the request fails.
        progressDialog.loadShow();


        // The only parameter is the device MAC. An empty stored value is sent as an empty devId.
        HashMap<String, String> params = new HashMap<>();
        params.put("devId", deviceId);
        // With REQUEST_FAILED_READ_CACHE, OkGo tries the network first and falls back to a cached
        // answer if the request fails. This fragment receives the result as the callback.
        HttpUtil.doGet((Activity) getContext(), ACTION.GETSCENELISTDATA, params, CacheMode.REQUEST_FAILED_READ_CACHE, true, this);
    }

    /**
     * Left empty because getSceneListData opens its own dialog.
     */
    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void showErrorMessage(String errorMessage) {
        progressDialog.cancel();
        // A fragment that has left its screen has no context to show the message in.
        if (isAdded())
            T.show(getActivity(), errorMessage);
    }


    /*
     * 获取网络请求返回的数据
     * @parms requestCode 请求返回的标识，responseStr 返回的数据字符
     * */
    @Override
    public void onSuccess(int what, String responseStr) {
        // Answers for other actions are ignored, and the dialog stays as it is for them.
        if (what == ACTION.GETSCENELISTDATA) {

            progressDialog.cancel();

            L.e("????????????获取情景模式         " + responseStr);
            SceneListBean sceneListBean = GsonUtil.toObj(responseStr, SceneListBean.class);

            // Only code 200 fills the list. Any other code shows the server's error message and
            // leaves the current list in place.
            if (sceneListBean.getCode() == 200) {
                // The adapter holds the same list object as sceneListBean, so a row position
                // indexes into both.
                scenearioListAdapter = new ScenearioListAdapter(getActivity(), R.layout.item_scene_list_layout, sceneListBean.getData());
                rv_scene_list.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
                rv_scene_list.setAdapter(scenearioListAdapter);
                // Nested scrolling is off, so the list does not pass its scrolls to a scrolling
                // parent.
                rv_scene_list.setNestedScrollingEnabled(false);

                scenearioListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The scene type is turned into a String with "" +, so the next screen
                        // reads it as a String extra, together with the name.
                        startActivity(new Intent(getActivity(), ScenarioSettingActivity.class).putExtra("Type","" + sceneListBean.getData().get(position).getType()).putExtra("typeName", sceneListBean.getData().get(position).getName()));
                    }
                });


            } else {
                T.show(getActivity(), sceneListBean.getError().getMessage());
            }
        }
    }
}
