/*
 * Shows a fixed list of prepared Views as ViewPager pages. Each page's key object is the View
 * itself, so adding, removing and matching a page all work on the same View, taken from the list
 * by position.
 */
package com.jd.airconditioningcontrol.ui.mine.util;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class MyPagerAdapter extends PagerAdapter {
    private ArrayList<View> viewlist;

    public MyPagerAdapter(ArrayList<View> list){
        viewlist = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages instead of failing.
        return viewlist == null ? 0 : viewlist.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        container.addView(viewlist.get(position));
        return viewlist.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(viewlist.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
