// Stand-in for the TwinklingRefreshLayout library (not served by the registries here): its refresh listener.
package com.lcodecore.tkrefreshlayout;

/** Told when the user pulls the list down to refresh or up at its end to load more. */
public abstract class RefreshListenerAdapter {
    public RefreshListenerAdapter() {
    }

    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
