/*
 * Connects BookDetailsActivity's extra views to their fields after the ItemDetailsActivity binding
 * has handled the shared ones, and sends clicks on the menu image to popupMenu. unbind undoes
 * this: it clears this class's fields and listener before handing over to the parent, and refuses
 * to run a second time.
 */
package com.rendarex.islamicfiqh.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendarex.islamicfiqh.R;

public class BookDetailsActivity_ViewBinding extends ItemDetailsActivity_ViewBinding {
    /**
     * Non-null while bound; unbind sets it to null so a second unbind can be detected.
     */
    private BookDetailsActivity target;

    /**
     * Kept so unbind can detach the click listener from the menu image.
     */
    private View mMenuView;

    @UiThread
    public BookDetailsActivity_ViewBinding(BookDetailsActivity target) {
        // With no explicit root, the window's whole decor view is searched, so the activity's
        // content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BookDetailsActivity_ViewBinding(final BookDetailsActivity target, View source) {
        // The parent binding runs first, so inherited fields are filled before this class's own.
        super(target, source);

        this.target = target;

        View view;
        // Each lookup throws IllegalStateException naming the field if the id is missing or the
        // view has another type, so a layout without any of these views fails here rather than
        // later.
        target.header_imageView = Utils.findRequiredViewAsType(source, R.id.header_imageView, "field 'header_imageView'", ImageView.class);
        target.Name_textView = Utils.findRequiredViewAsType(source, R.id.Name_textView, "field 'Name_textView'", TextView.class);
        target.authorName_textView = Utils.findRequiredViewAsType(source, R.id.authorName_textView, "field 'authorName_textView'", TextView.class);
        target.seen_textView = Utils.findRequiredViewAsType(source, R.id.seen_textView, "field 'seen_textView'", TextView.class);
        target.comments_textView = Utils.findRequiredViewAsType(source, R.id.comments_textView, "field 'comments_textView'", TextView.class);
        target.moreDesc_textView = Utils.findRequiredViewAsType(source, R.id.moreDesc_textView, "field 'moreDesc_textView'", TextView.class);
        target.aboutAuthor_textView = Utils.findRequiredViewAsType(source, R.id.aboutAuthor_textView, "field 'aboutAuthor_textView'", TextView.class);
        target.authorMore_textView = Utils.findRequiredViewAsType(source, R.id.authorMore_textView, "field 'authorMore_textView'", TextView.class);
        target.aboutAuthorTitle_textView = Utils.findRequiredViewAsType(source, R.id.aboutAuthorTitle_textView, "field 'aboutAuthorTitle_textView'", TextView.class);
        target.item_imageView = Utils.findRequiredViewAsType(source, R.id.item_imageView, "field 'item_imageView'", ImageView.class);
        target.topContainer_rl = Utils.findRequiredViewAsType(source, R.id.topContainer_rl, "field 'topContainer_rl'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.mMenu_imageView, "method 'popupMenu'");
        mMenuView = view;
        // The debouncing listener drops extra clicks that arrive before the previous one is
        // handled, so a fast double tap opens one popup.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.popupMenu(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BookDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.header_imageView = null;
        target.Name_textView = null;
        target.authorName_textView = null;
        target.seen_textView = null;
        target.comments_textView = null;
        target.moreDesc_textView = null;
        target.aboutAuthor_textView = null;
        target.authorMore_textView = null;
        target.aboutAuthorTitle_textView = null;
        target.item_imageView = null;
        target.topContainer_rl = null;

        // The listener is removed before the reference is dropped, so the view no longer holds the
        // activity through the anonymous listener.
        mMenuView.setOnClickListener(null);
        mMenuView = null;

        super.unbind();
    }
}
