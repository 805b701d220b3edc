/*
 * Hosts three tab fragments in R.id.content_layout, switches among them from the bottom radio
 * group, and starts LoopServiceSignalr when the view is set up. initView creates the fragments,
 * drops any restored ones, adds the home fragment and then listens for tab changes. switchFragment
 * hides the fragment held in mFragment and adds or shows the chosen one. Back presses are
 * intercepted, so the app exits only on a second press within two seconds of the first.
 */
package com.jd.airconditioningcontrol;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.jd.airconditioningcontrol.App.app;
import com.jd.airconditioningcontrol.base.BaseActivity;
import com.jd.airconditioningcontrol.ui.fragment.HomeMainFragment;
import com.jd.airconditioningcontrol.ui.fragment.MineNewFragment;
import com.jd.airconditioningcontrol.ui.fragment.ScenarioFragment;
import com.jd.airconditioningcontrol.ui.util.Signalr.LoopServiceSignalr;

public class MainActivity extends BaseActivity {

    /**
     * Set by MainActivity$$ViewBinder from R.id.home_rg_tab_bottom; initView dereferences it, so
     * binding must have run before initView.
     */
    RadioGroup home_rg_tab_bottom;
    RadioButton rb_tab_first;
    HomeMainFragment homeMainFragment;
    ScenarioFragment scenarioFragment;
    MineNewFragment mineNewFragment;
    int mLastCheckedId;// 上一个选择的id
    /**
     * Static, so it is shared by every instance; initView resets it to the new home fragment
     * before any switch compares against it.
     */
    private static Fragment mFragment;
    private Intent intent;


    @Override
    protected void initView() {
        super.initView();
        // The service is started on every call to initView, and the intent is kept in a field.
        intent = new Intent(this, LoopServiceSignalr.class);
        startService(intent);
        homeMainFragment = new HomeMainFragment();
        scenarioFragment = new ScenarioFragment();
        mineNewFragment = new MineNewFragment();
        // Fragments restored after the activity is recreated are removed first, so only these
        // fresh ones are shown and switched.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            getSupportFragmentManager().beginTransaction().remove(restored).commit();
        }
        // Home is added first, so mFragment has a fragment to hide on the first switch.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.content_layout, homeMainFragment)
                .commit();
        mFragment = homeMainFragment;
        //默认显示首页
        mLastCheckedId = home_rg_tab_bottom.getCheckedRadioButtonId();

        home_rg_tab_bottom.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each listed tab id maps to one fragment, and other ids are ignored;
                // mLastCheckedId takes the newly checked button's id.
                switch (checkedId) {
                    case R.id.rb_tab_homepage:
                        mLastCheckedId = home_rg_tab_bottom.getCheckedRadioButtonId();
                        switchFragment(homeMainFragment);
                        break;
                    case R.id.rb_tab_first:
                        mLastCheckedId = home_rg_tab_bottom.getCheckedRadioButtonId();
                        switchFragment(scenarioFragment);
                        break;
                    case R.id.rb_tab_second:
                        mLastCheckedId = home_rg_tab_bottom.getCheckedRadioButtonId();
                        switchFragment(mineNewFragment);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Tab栏切换
     */
    public void switchFragment(Fragment f) {
        // Choosing the tab already shown does nothing. Otherwise the current fragment is hidden
        // rather than removed, so it keeps its state, and isAdded makes sure each fragment is
        // added at most once.
        if (mFragment != f) {
            //如果没add
            if (!f.isAdded()) {
                getSupportFragmentManager()
                        .beginTransaction()
                        .hide(mFragment)
                        .add(R.id.content_layout, f)
                        .commit();
            } else {
                //如果add过
                getSupportFragmentManager()
                        .beginTransaction()
                        .hide(mFragment)
                        .show(f)
                        .commit();
            }
            // Updated after the commit, so the next switch hides this fragment.
            mFragment = f;
        }
    }

    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // exitTime starts at 0, so the first press always shows the toast. For example, a
            // press at t records t; a second press at t+1500 ms (not more than 2000) exits, while
            // one at t+2500 ms shows the toast again and resets exitTime.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                app.getInstance().exit();
            }
            // Returning true consumes the back key, so the default back handling does not run.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }
}
