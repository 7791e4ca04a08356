// Stand-in for SmartRefreshLayout 1.x RefreshInternal (the library is not served): the common base
// type of headers and footers; the app's own RefreshHeader extends it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshInternal {
}
