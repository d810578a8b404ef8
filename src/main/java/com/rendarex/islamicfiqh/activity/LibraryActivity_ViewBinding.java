/*
 * Connects a LibraryActivity to its layout. The constructor finds the title text view and seven
 * clickable views under a source view, keeps each clickable view in its own field, and sets a
 * listener that passes the tapped view to the matching activity method. unbind may run at most
 * once after construction. It nulls the activity's title field, detaches all seven listeners and
 * drops the stored views.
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

public class LibraryActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound, and unbind uses it as the flag that the binding is still active.
   */
  private LibraryActivity target;

  /**
   * One field per clickable view, each kept only so unbind can remove that view's listener.
   */
  private View view2131296820;

  private View view2131296312;

  private View view2131296963;

  private View view2131296305;

  private View view2131296337;

  private View view2131296315;

  private View view2131296356;

  private View view2131296724;

  @UiThread
  public LibraryActivity_ViewBinding(LibraryActivity target) {
    // Convenience form that searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LibraryActivity_ViewBinding(final LibraryActivity target, View source) {
    this.target = target;

    View view;
    target.title_textView = Utils.findRequiredViewAsType(source, R.id.title_textView, "field 'title_textView'", TextView.class);
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the method in that error.
    view = Utils.findRequiredView(source, R.id.search_imageView, "method 'searchClicked'");
    view2131296820 = view;
    // The debouncing listener ignores rapid repeat taps, so a quick double tap does not start two
    // screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchClicked(p0);
      }
    });
    // The same pattern repeats for each remaining view: the local variable is reused, while each
    // field keeps its own reference.
    view = Utils.findRequiredView(source, R.id.articles_lay, "method 'articlesClicked'");
    view2131296312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.articlesClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.videos_lay, "method 'videosClicked'");
    view2131296963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.videosClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apps_lay, "method 'appsClicked'");
    view2131296305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.appsClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.books_lay, "method 'booksClicked'");
    view2131296337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.booksClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.audios_lay, "method 'audiosClicked'");
    view2131296315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.audiosClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cards_lay, "method 'cardsClicked'");
    view2131296356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cardsClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_imageView, "method 'menuClicked'");
    view2131296724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menuClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LibraryActivity target = this.target;
    // A second call throws here instead of dereferencing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_textView = null;

    // Each listener is removed before its field is nulled, because that field is this object's
    // only reference to the view.
    view2131296820.setOnClickListener(null);
    view2131296820 = null;
    view2131296312.setOnClickListener(null);
    view2131296312 = null;
    view2131296963.setOnClickListener(null);
    view2131296963 = null;
    view2131296305.setOnClickListener(null);
    view2131296305 = null;
    view2131296337.setOnClickListener(null);
    view2131296337 = null;
    view2131296315.setOnClickListener(null);
    view2131296315 = null;
    view2131296356.setOnClickListener(null);
    view2131296356 = null;
    view2131296724.setOnClickListener(null);
    view2131296724 = null;
  }
}
