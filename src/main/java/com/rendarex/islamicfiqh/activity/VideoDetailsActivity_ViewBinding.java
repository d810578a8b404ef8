/*
 * Binds VideoDetailsActivity's own views and click handlers after the parent binding has bound the
 * fields declared in ItemDetailsActivity. The constructor calls super first and then looks up six
 * views by id. It casts the play button to ImageButton while hooking it to onPlayClicked, and
 * routes the menu icon to popupMenu together with the tapped view. unbind clears this level's
 * fields and listeners, then hands off to super.unbind for the inherited ones; a second call
 * throws.
 */
package com.rendarex.islamicfiqh.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendarex.islamicfiqh.R;

public class VideoDetailsActivity_ViewBinding extends ItemDetailsActivity_ViewBinding
{
    /**
     * Held apart from the parent's reference, so this level can detect its own repeated unbind.
     */
    private VideoDetailsActivity target;

    private View                 view2131296652;
    private View                 view2131296628;

    @UiThread
    public VideoDetailsActivity_ViewBinding(VideoDetailsActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoDetailsActivity_ViewBinding(final VideoDetailsActivity target, View source)
    {
        super(target, source);

        this.target = target;

        View view;
        target.video_imageView = Utils
                .findRequiredViewAsType(source, R.id.video_imageView, "field 'video_imageView'", ImageView.class);
        target.time_textView = Utils
                .findRequiredViewAsType(source, R.id.time_textView, "field 'time_textView'", TextView.class);
        target.mAuthorTextView = Utils
                .findRequiredViewAsType(source, R.id.mAuthorTextView, "field 'mAuthorTextView'", TextView.class);
        target.moreDesc_textView = Utils
                .findRequiredViewAsType(source, R.id.moreDesc_textView, "field 'moreDesc_textView'", TextView.class);
        target.topContainer_rl = Utils
                .findRequiredViewAsType(source, R.id.topContainer_rl, "field 'topContainer_rl'",
                        RelativeLayout.class);
        target.mVideoLayout = Utils
                .findRequiredViewAsType(source, R.id.mVideoLayout, "field 'mVideoLayout'", RelativeLayout.class);
        // The play button is both a field and a click target, so one lookup serves both: castView
        // checks the type, and the same view gets the listener.
        view = Utils.findRequiredView(source, R.id.mPlayButton, "field 'mPlayButton' and method 'onPlayClicked'");
        target.mPlayButton = Utils
                .castView(view, R.id.mPlayButton, "field 'mPlayButton'", ImageButton.class);
        view2131296652 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onPlayClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.mMenu_imageView, "method 'popupMenu'");
        view2131296628 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                // Passes the tapped view on, so popupMenu can anchor the popup to the menu icon.
                target.popupMenu(p0);
            }
        });
    }

    @Override
    public void unbind()
    {
        VideoDetailsActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.video_imageView = null;
        target.time_textView = null;
        target.mAuthorTextView = null;
        target.moreDesc_textView = null;
        target.topContainer_rl = null;
        target.mVideoLayout = null;
        target.mPlayButton = null;

        view2131296652.setOnClickListener(null);
        view2131296652 = null;
        view2131296628.setOnClickListener(null);
        view2131296628 = null;

        // Runs last, after this level's cleanup, so the parent clears the inherited fields on the
        // same activity.
        super.unbind();
    }
}
