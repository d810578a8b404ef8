/*
 * Attaches TestYourKnowledgeActivity's RecyclerView field and back-button handler to its layout,
 * and detaches both in unbind. Construction must follow setting the layout, because each lookup
 * throws when its id is missing. unbind may run once; a second call throws.
 */
package com.rendarex.islamicfiqh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendarex.islamicfiqh.R;

public class TestYourKnowledgeActivity_ViewBinding implements Unbinder
{
    private TestYourKnowledgeActivity target;

    private View                      view2131296550;

    @UiThread
    public TestYourKnowledgeActivity_ViewBinding(TestYourKnowledgeActivity target)
    {
        // The decor view is the search root, so any view in the activity layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TestYourKnowledgeActivity_ViewBinding(final TestYourKnowledgeActivity target, View source)
    {
        this.target = target;

        View view;
        target.examsRecyclerView = Utils
                .findRequiredViewAsType(source, R.id.mExamsRV, "field 'examsRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.mBackBtn, "method 'backClicked'");
        view2131296550 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.backClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        TestYourKnowledgeActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.examsRecyclerView = null;

        // Removing the listener drops its captured reference to the activity.
        view2131296550.setOnClickListener(null);
        view2131296550 = null;
    }
}
