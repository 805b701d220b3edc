package com.jd.airconditioningcontrol.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Base of the tab fragments: inflates the layout, binds the views, then initView() and
 * doFitsrData() (the first data load).
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutResource(), container, false);
        // Binds against the inflated view, since getView() is still null at this point.
        ButterKnife.bind(this, view);
        initView();
        // The first data load runs after initView, so its results can use the views set up there.
        doFitsrData();
        return view;
    }

    protected abstract int getLayoutResource();

    protected void initView() {
    }

    protected void doFitsrData() {
    }
}
