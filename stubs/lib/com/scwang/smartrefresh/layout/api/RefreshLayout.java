// Replacement of SmartRefreshLayout 1.0.x's API (RefreshLayout) used by this app.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /** Closes the header after delayed milliseconds. */
    RefreshLayout finishRefresh(int delayed);
}
