/*
 * Library hub screen. init sets the header title, and each tile or icon tap starts one section
 * screen, opens the menu, or shows the search dialog. The click methods are connected through
 * ButterKnife's @OnClick, and each ignores the view it receives.
 */
package com.rendarex.islamicfiqh.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rendarex.islamicfiqh.R;
import com.rendarex.islamicfiqh.dialogs.SearchDialog;

public class LibraryActivity extends BaseActivity {
    @BindView(R.id.title_textView)
    TextView title_textView;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_library;
    }

    @Override
    protected void init() {
        // The title is set in code from the library string resource rather than taken from the
        // layout.
        title_textView.setText(getString(R.string.library));
    }

    @OnClick(R.id.search_imageView)
    public void searchClicked(View view) {
        // The "search" tag identifies this dialog fragment in the support fragment manager.
        SearchDialog.newInstance().show(getSupportFragmentManager(), "search");
    }

    @OnClick(R.id.articles_lay)
    public void articlesClicked(View view) {
        // Each tile starts its screen on top of this one without finishing it, so pressing back
        // returns here.
        startActivity(new Intent(context, ArticlesActivity.class));
    }

    @OnClick(R.id.videos_lay)
    public void videosClicked(View view) {
        startActivity(new Intent(context, VideosActivity.class));
    }

    @OnClick(R.id.apps_lay)
    public void appsClicked(View view) {
        startActivity(new Intent(context, AppsActivity.class));
    }

    @OnClick(R.id.books_lay)
    public void booksClicked(View view) {
        startActivity(new Intent(context, BooksActivity.class));
    }

    @OnClick(R.id.audios_lay)
    public void audiosClicked(View view) {
        startActivity(new Intent(context, AudiosActivity.class));
    }

    @OnClick(R.id.cards_lay)
    public void cardsClicked(View view) {
        startActivity(new Intent(context, CardsActivity.class));
    }

    @OnClick(R.id.menu_imageView)
    public void menuClicked(View view) {
        startActivity(new Intent(context, MenuActivity.class));
    }
}
