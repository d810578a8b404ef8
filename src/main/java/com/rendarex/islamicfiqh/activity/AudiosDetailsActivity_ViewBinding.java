/*
 * Connects the audio details screen's views to AudiosDetailsActivity's fields and sends clicks on
 * the menu icon to popupMenu(), after the base details binding has bound the shared views.
 * unbind() clears these references and the listener, then lets the base binding clear its own.
 */
package com.rendarex.islamicfiqh.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.rendarex.islamicfiqh.R;

public class AudiosDetailsActivity_ViewBinding extends ItemDetailsActivity_ViewBinding {
    private AudiosDetailsActivity target;

    /**
     * Kept so that unbind() can remove its click listener.
     */
    private View mMenuImageView;

    @UiThread
    public AudiosDetailsActivity_ViewBinding(AudiosDetailsActivity target) {
        // Binds against the window's decor view, so every view in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AudiosDetailsActivity_ViewBinding(final AudiosDetailsActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has another type,
        // naming the field in the message.
        target.audio_imageView = Utils.findRequiredViewAsType(source, R.id.audio_imageView, "field 'audio_imageView'", CircularImageView.class);
        target.replay_imageView = Utils.findRequiredViewAsType(source, R.id.replay_imageView, "field 'replay_imageView'", ImageView.class);
        target.fastForward_imageView = Utils.findRequiredViewAsType(source, R.id.fastForward_imageView, "field 'fastForward_imageView'", ImageView.class);
        target.play_imageView = Utils.findRequiredViewAsType(source, R.id.play_imageView, "field 'play_imageView'", ImageView.class);
        target.backRewind_imageView = Utils.findRequiredViewAsType(source, R.id.backRewind_imageView, "field 'backRewind_imageView'", ImageView.class);
        target.playAudio_seekBar = Utils.findRequiredViewAsType(source, R.id.playAudio_seekBar, "field 'playAudio_seekBar'", SeekBar.class);
        target.author_textView = Utils.findRequiredViewAsType(source, R.id.author_textView, "field 'author_textView'", TextView.class);

        mMenuImageView = Utils.findRequiredView(source, R.id.mMenu_imageView, "method 'popupMenu'");
        // The debouncing listener drops repeat clicks until the main thread has run once more, so
        // a quick double tap opens one menu.
        mMenuImageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.popupMenu(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AudiosDetailsActivity target = this.target;
        // A second unbind() throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.audio_imageView = null;
        target.replay_imageView = null;
        target.fastForward_imageView = null;
        target.play_imageView = null;
        target.backRewind_imageView = null;
        target.playAudio_seekBar = null;
        target.author_textView = null;

        mMenuImageView.setOnClickListener(null);
        mMenuImageView = null;

        // The base fields are cleared last, after this class's own.
        super.unbind();
    }
}
