/*
 * Connects BadgesActivity's two grids and points label to its fields and sends clicks on the back
 * and share views to backClicked() and shareClicked(). unbind() nulls the fields and removes both
 * listeners, and throws if it is called a second time.
 */
package com.rendarex.islamicfiqh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendarex.islamicfiqh.R;

public class BadgesActivity_ViewBinding implements Unbinder {
    private BadgesActivity target;

    /**
     * Both views are kept so that unbind() can detach their listeners.
     */
    private View mBackBtn;
    private View mShareTextView;

    @UiThread
    public BadgesActivity_ViewBinding(BadgesActivity target) {
        // Binds against the window's decor view, so every view in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BadgesActivity_ViewBinding(final BadgesActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has another type.
        target.mMyBadgesRecyclerView = Utils.findRequiredViewAsType(source, R.id.mMyBadgesRv, "field 'mMyBadgesRecyclerView'", RecyclerView.class);
        target.mClosedBadgesRecyclerView = Utils.findRequiredViewAsType(source, R.id.mClosedBadgesRv, "field 'mClosedBadgesRecyclerView'", RecyclerView.class);
        target.mPointsTextView = Utils.findRequiredViewAsType(source, R.id.mPointsTextView, "field 'mPointsTextView'", TextView.class);

        mBackBtn = Utils.findRequiredView(source, R.id.mBackBtn, "method 'backClicked'");
        // Debounced: repeat clicks are dropped until the main thread runs again.
        mBackBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backClicked();
            }
        });

        mShareTextView = Utils.findRequiredView(source, R.id.mShareTextView, "method 'shareClicked'");
        mShareTextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shareClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BadgesActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMyBadgesRecyclerView = null;
        target.mClosedBadgesRecyclerView = null;
        target.mPointsTextView = null;

        mBackBtn.setOnClickListener(null);
        mBackBtn = null;

        mShareTextView.setOnClickListener(null);
        mShareTextView = null;
    }
}
