// Stand-in for SmartRefreshLayout 1.x RefreshLayout (the library is not served): what a listener may
// call back on the layout that asked it to refresh or load more.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();
}
