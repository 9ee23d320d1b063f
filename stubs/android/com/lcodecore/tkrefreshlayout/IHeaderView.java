// Stand-in for the TwinklingRefreshLayout library (not served by the registries here): the refresh header's contract.
package com.lcodecore.tkrefreshlayout;

import android.view.View;

/** A view shown above the list while it is pulled down and while it refreshes. */
public interface IHeaderView {
    View getView();

    /** The pull has reached this fraction of the refresh height (1 = far enough to refresh). */
    void onPullingDown(float fraction, float maxHeadHeight, float headHeight);

    /** Refreshing has started. */
    void startAnim(float maxHeadHeight, float headHeight);

    /** Refreshing has ended or the pull was let go too early. */
    void reset();
}
