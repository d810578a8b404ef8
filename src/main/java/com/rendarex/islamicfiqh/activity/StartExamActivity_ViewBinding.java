/*
 * Connects StartExamActivity's annotated fields and click handlers to the views in its layout, and
 * later disconnects them. The constructor looks up each required view by id and assigns it to the
 * activity's field. It then attaches debouncing click listeners that call backClicked and
 * startExam. unbind reverses this once, and a second call throws. The back and start button views
 * are held in fields so that unbind can detach their listeners.
 */
package com.rendarex.islamicfiqh.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendarex.islamicfiqh.R;

public class StartExamActivity_ViewBinding implements Unbinder
{
    /**
     * Non-null from construction until unbind, which uses the null as its "already cleared"
     * marker.
     */
    private StartExamActivity target;

    private View              view2131296550;
    private View              view2131296682;

    @UiThread
    public StartExamActivity_ViewBinding(StartExamActivity target)
    {
        // Uses the window's decor view as the root, so the lookups search the whole activity
        // layout; the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StartExamActivity_ViewBinding(final StartExamActivity target, View source)
    {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the field description, if the id is missing or the
        // view is not a TextView. A layout change therefore fails at bind time instead of leaving
        // a null for later.
        target.mBriefTextView = Utils.findRequiredViewAsType(source, R.id.mBriefTextView, "field 'mBriefTextView'",
                TextView.class);
        target.mExamTitleTextView = Utils
                .findRequiredViewAsType(source, R.id.mExamTitleTextView, "field 'mExamTitleTextView'",
                        TextView.class);
        target.mExamDurationTextView = Utils
                .findRequiredViewAsType(source, R.id.mExamDurationTextView, "field 'mExamDurationTextView'",
                        TextView.class);
        target.mMcqQuestionCountTextView = Utils.findRequiredViewAsType(source, R.id.mMcqQuestionCountTextView,
                "field 'mMcqQuestionCountTextView'", TextView.class);
        target.mTFQuestionCountTextView = Utils.findRequiredViewAsType(source, R.id.mTFQuestionCountTextView,
                "field 'mTFQuestionCountTextView'", TextView.class);
        target.mTotalQuestionsCountTextView = Utils.findRequiredViewAsType(source, R.id.mTotalQuestionsCountTextView,
                "field 'mTotalQuestionsCountTextView'", TextView.class);
        target.mSuccessPercentageTextView = Utils.findRequiredViewAsType(source, R.id.mSuccessPercentageTextView,
                "field 'mSuccessPercentageTextView'", TextView.class);
        target.mAvailableOnTextView = Utils.findRequiredViewAsType(source, R.id.mAvailableOnTextView,
                "field 'mAvailableOnTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mBackBtn, "method 'backClicked'");
        view2131296550 = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // on start launches ExamActivity once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.backClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.mStartBtn, "method 'startExam'");
        view2131296682 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.startExam();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        // Copies the target into a local before nulling the field, so the rest of the method can
        // still reach the activity.
        StartExamActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBriefTextView = null;
        target.mExamTitleTextView = null;
        target.mExamDurationTextView = null;
        target.mMcqQuestionCountTextView = null;
        target.mTFQuestionCountTextView = null;
        target.mTotalQuestionsCountTextView = null;
        target.mSuccessPercentageTextView = null;
        target.mAvailableOnTextView = null;

        // Detaching the listeners drops the anonymous classes' references to the activity, so
        // views that outlive it no longer hold it.
        view2131296550.setOnClickListener(null);
        view2131296550 = null;
        view2131296682.setOnClickListener(null);
        view2131296682 = null;
    }
}
