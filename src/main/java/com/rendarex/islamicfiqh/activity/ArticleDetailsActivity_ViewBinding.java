/*
 * Attaches the article screen's views to the fields of ArticleDetailsActivity and routes taps on
 * the menu icon to popupMenu, on top of the bindings done by ItemDetailsActivity_ViewBinding. The
 * constructors do the binding, and unbind undoes it, clearing each field and the click listener
 * before handing off to the superclass.
 */
package com.rendarex.islamicfiqh.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendarex.islamicfiqh.R;

public class ArticleDetailsActivity_ViewBinding extends ItemDetailsActivity_ViewBinding {
  /**
   * Set while bound; unbind nulls it, so a second unbind call throws.
   */
  private ArticleDetailsActivity target;
  /**
   * Keeps the menu icon view so unbind can detach the listener attached here.
   */
  private View view7f090174;

  @UiThread
  public ArticleDetailsActivity_ViewBinding(ArticleDetailsActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleDetailsActivity_ViewBinding(final ArticleDetailsActivity target, View source) {
    // The superclass binds the inherited views first, so they exist before this constructor sets
    // the article fields.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has a different type,
    // and the message names the field.
    target.header_imageView = Utils.findRequiredViewAsType(source, R.id.header_imageView, "field 'header_imageView'", ImageView.class);
    target.articleName_textView = Utils.findRequiredViewAsType(source, R.id.Name_textView, "field 'articleName_textView'", TextView.class);
    target.authorName_textView = Utils.findRequiredViewAsType(source, R.id.authorName_textView, "field 'authorName_textView'", TextView.class);
    target.moreDesc_textView = Utils.findRequiredViewAsType(source, R.id.moreDesc_textView, "field 'moreDesc_textView'", TextView.class);
    target.articleCont_textView = Utils.findRequiredViewAsType(source, R.id.articleCont_textView, "field 'articleCont_textView'", TextView.class);
    target.moreCont_textView = Utils.findRequiredViewAsType(source, R.id.moreCont_textView, "field 'moreCont_textView'", TextView.class);
    target.articleTitle_textView = Utils.findRequiredViewAsType(source, R.id.articleTitle_textView, "field 'articleTitle_textView'", TextView.class);
    target.descriptionTitle_textView = Utils.findRequiredViewAsType(source, R.id.descriptionTitle_textView, "field 'descriptionTitle_textView'", TextView.class);
    target.mArticleWebView = Utils.findRequiredViewAsType(source, R.id.mArticleWebView, "field 'mArticleWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.mMenu_imageView, "method 'popupMenu'");
    view7f090174 = view;
    // The debouncing listener ignores taps that follow too quickly after one already handled, so
    // the popup is not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.popupMenu(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ArticleDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header_imageView = null;
    target.articleName_textView = null;
    target.authorName_textView = null;
    target.moreDesc_textView = null;
    target.articleCont_textView = null;
    target.moreCont_textView = null;
    target.articleTitle_textView = null;
    target.descriptionTitle_textView = null;
    target.mArticleWebView = null;

    // Detaching the listener releases the anonymous class that holds a reference to the activity.
    view7f090174.setOnClickListener(null);
    view7f090174 = null;

    // The superclass is unbound last, after this class's own fields are cleared.
    super.unbind();
  }
}
