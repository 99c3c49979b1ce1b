/*
 * Replacement for the animated pull-to-refresh library, which is not served: the support
 * library's SwipeRefreshLayout with the members that this app calls.
 */
package com.hlab.animatedPullToRefresh;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

public class AnimatedPullToRefreshLayout extends SwipeRefreshLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    public AnimatedPullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The spinner cycles through these colours while refreshing.
     */
    public void setColorAnimationArray(int[] colors) {
        setColorSchemeColors(colors);
    }

    public void setOnRefreshListener(final OnRefreshListener listener) {
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                listener.onRefresh();
            }
        });
    }

    public void refreshComplete() {
        setRefreshing(false);
    }
}
