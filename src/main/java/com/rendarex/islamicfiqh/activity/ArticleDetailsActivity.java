/*
 * Shows one article's details screen by filling in the hooks of ItemDetailsActivity. init hides
 * the read-now and download panels, sets up the tap-to-expand text blocks, applies fonts and
 * configures the WebView. setItemData then fills the views from item and loads the article's
 * content URL into the WebView, and displayListView sets up the related-items list. The menu icon
 * opens a popup that asks favouritePresenter to add or remove the favourite, and
 * setFavouriteButtonClickedListener supplies the callback that flips the like state and count on
 * success. All of these share item, type and context from the superclass.
 */
package com.rendarex.islamicfiqh.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.rendarex.islamicfiqh.R;
import com.rendarex.islamicfiqh.adapters.ItemsListAdapter;
import com.rendarex.islamicfiqh.control.AppSettings;
import com.rendarex.islamicfiqh.control.SharingControl;
import com.rendarex.islamicfiqh.interfaces.OnFavouriteButtonClickListener;
import com.rendarex.islamicfiqh.model.ArticleData;
import com.rendarex.islamicfiqh.utils.Utils;

import java.lang.reflect.Field;

/**
 * Article variant of the details screen; the view fields are filled by
 * ArticleDetailsActivity_ViewBinding before init runs.
 */
public class ArticleDetailsActivity extends ItemDetailsActivity {
    @BindView(R.id.header_imageView)
    ImageView header_imageView;

    @BindView(R.id.Name_textView)
    TextView articleName_textView;

    @BindView(R.id.authorName_textView)
    TextView authorName_textView;

    @BindView(R.id.moreDesc_textView)
    TextView moreDesc_textView;

    @BindView(R.id.articleCont_textView)
    TextView articleCont_textView;


    @BindView(R.id.moreCont_textView)
    TextView moreCont_textView;

    @BindView(R.id.articleTitle_textView)
    TextView articleTitle_textView;

    @BindView(R.id.descriptionTitle_textView)
    TextView descriptionTitle_textView;

    @BindView(R.id.mArticleWebView)
    WebView mArticleWebView;

    @Override
    protected void init() {
        // This key picks the article-specific values in item.isLiked, getLikesCount, getItemDataId
        // and the list adapter, so it must be set before any of those run.
        type = "articles";
        // The cast assumes listview's parent is a LinearLayout; any other parent would throw
        // ClassCastException here.
        listview_lay = (LinearLayout.LayoutParams) listview.getLayoutParams();

        // Articles have no read-now or download action, so both panels stay hidden for this
        // screen.
        mReadNowLayout.setVisibility(View.GONE);
        mDownloadLayout.setVisibility(View.GONE);


        // A limit of exactly 3 lines counts as collapsed: a tap removes the limit and the ellipsis
        // and relabels the link readLess, and any other limit is treated as expanded and is cut
        // back to 3 lines with a trailing ellipsis. If the layout starts at some other limit, the
        // first tap collapses rather than expands.
        moreCont_textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (articleCont_textView.getMaxLines() == 3) {
                    articleCont_textView.setMaxLines(Integer.MAX_VALUE);
                    articleCont_textView.setEllipsize(null);
                    moreCont_textView.setText(getString(R.string.readLess));

                } else {
                    articleCont_textView.setMaxLines(3);
                    articleCont_textView.setEllipsize(TextUtils.TruncateAt.END);
                    articleCont_textView.setEllipsize(TextUtils.TruncateAt.END);
                    moreCont_textView.setText(getString(R.string.readMore));

                }
            }
        });
        // Same expand/collapse toggle as above, applied to the description text and its own link.
        moreDesc_textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (description_textView.getMaxLines() == 3) {
                    description_textView.setMaxLines(Integer.MAX_VALUE);
                    description_textView.setEllipsize(null);
                    moreDesc_textView.setText(getString(R.string.readLess));

                } else {
                    description_textView.setMaxLines(3);
                    description_textView.setEllipsize(TextUtils.TruncateAt.END);
                    moreDesc_textView.setText(getString(R.string.readMore));

                }
            }
        });
        // BaseActivity runs init() before ItemDetailsActivity.onCreate loads the fonts.
        setTextFont();
        // The regular and bold fonts come from setTextFont just above; section titles get the bold
        // one.
        articleName_textView.setTypeface(text_font);
        descriptionTitle_textView.setTypeface(text_font_bold);
        articleTitle_textView.setTypeface(text_font_bold);
        authorName_textView.setTypeface(text_font);
        moreDesc_textView.setTypeface(text_font);
        articleCont_textView.setTypeface(text_font);
        moreCont_textView.setTypeface(text_font);

        // A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs
        // to another app.
        mArticleWebView.setWebViewClient(new WebViewClient());
        mArticleWebView.setWebChromeClient(new WebChromeClient());
        mArticleWebView.getSettings().setLoadsImagesAutomatically(true);
        mArticleWebView.getSettings().setDomStorageEnabled(true);
        // Together with the wide viewport below, overview mode scales the loaded page to fit the
        // view's width.
        mArticleWebView.getSettings().setLoadWithOverviewMode(true);
        mArticleWebView.getSettings().setJavaScriptEnabled(true);
        mArticleWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        mArticleWebView.getSettings().setUseWideViewPort(true);
        mArticleWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
    }

    @Override
    protected void setFavouriteButtonClickedListener() {
        // Only the server's reply message is shown on success; the like state is then flipped
        // locally without reloading. For example, a liked item with 10 likes drops to 9 and
        // becomes unliked, and an unliked one with 10 goes to 11 and becomes liked.
        favouriteButtonClickedListener = new OnFavouriteButtonClickListener() {
            @Override
            public void onSuccess(String result) {
                Utils.showToast(context, result);
                if (item.isLiked(type)) {
                    item.setLikesCount(item.getLikesCount(type) - 1);
                    like_textView.setText("" + item.getLikesCount(type));
                    item.setIsLike(false);
                } else {
                    item.setLikesCount(item.getLikesCount(type) + 1);
                    like_textView.setText("" + item.getLikesCount(type));
                    item.setIsLike(true);
                }


            }

            @Override
            public void onFailure(final String error) {
                Utils.showToast(context, error);
            }

            @Override
            public void onProgress(boolean loading) {

            }
        };

    }

    @Override
    protected void setItemData() {
        // The description is stored as HTML, so it is converted to styled text before display.
        description_textView.setText(Utils.fromHtml(item.getDescription()));
        seen_textView.setText(item.getViews() + "");
        like_textView.setText("" + item.getLikesCount(type));
        articleName_textView.setText(item.getTitle());
        authorName_textView.setText(item.getAuthorName());
        // The comments section appears when either the apps URL or the articles URL is non-empty;
        // null and "" both skip it.
        if (item.getApps_url() != null && item.getApps_url().length()>0) {
            displayComments();
        }

        ArticleData articleData = item.getArticleData();
        // Without article data, both the content text and the WebView are left empty.
        if(articleData != null){
            articleCont_textView.setText(Utils.fromHtml(articleData.getContent()));
            System.out.println("articleData.getContent_url()   " + articleData.getContent_url());
            mArticleWebView.loadUrl(articleData.getContent_url());
        }
        if (item.getArticles_url() != null && item.getArticles_url().length() > 0) {
            displayComments();
        }
    }

    @Override
    protected void displayListView() {
        // Auto-measure with a non-fixed size lets the list grow to its full content height, and
        // turning off nested scrolling lets the enclosing page do the scrolling.
        listview.setHasFixedSize(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setAutoMeasureEnabled(true);
        listAdapter = new ItemsListAdapter(listData, this, "articles");
        listAdapter.setSameType(true);

        listview.setLayoutManager(layoutManager);
        listview.setNestedScrollingEnabled(false);
        listview.setAdapter(listAdapter);

    }


    /**
     * Builds the overflow menu each time the menu icon is tapped, so the favourite label matches
     * the current like state.
     */
    @OnClick(R.id.mMenu_imageView)
    public void popupMenu(View view) {
        PopupMenu popup = new PopupMenu(this, view);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.action_add_to_Favourite:
                        // Favouriting needs a signed-in user; the current like state decides
                        // whether this tap adds or removes.
                        if (AppSettings.isLoggedIn(context)) {
                            if (!item.isLiked(type)) {
                                favouritePresenter.addToFavourite(context, item.getItemDataId(type), type);
                            } else {
                                favouritePresenter.removeFromFavourite(context, item.getItemDataId(type), type);
                            }
                        } else {
                            Toast.makeText(context, R.string.loginFirst, Toast.LENGTH_LONG).show();
                        }
                        break;
                    case R.id.action_share:
                        SharingControl.shareItem(ArticleDetailsActivity.this, item, type);
                        break;

                }
                // Returning true for every item marks the click as handled, including items with
                // no case here.
                return true;
            }
        });
        // The menu resource is shared with the video details screen.
        popup.inflate(R.menu.video_details_popup_menu);
        // When logged out, the favourite entry keeps the title from the menu resource.
        if (AppSettings.isLoggedIn(this)) {
            if (item.isLiked(type)) {
                popup.getMenu().findItem(R.id.action_add_to_Favourite).setTitle(getString(R.string.removeFromFavourite));
            } else {
                popup.getMenu().findItem(R.id.action_add_to_Favourite).setTitle(getString(R.string.addToFavourite));
            }
        }
        // Force the popup to show menu icons via the internal helper
        try {
            // Any failure is printed, and the popup is still shown afterwards, just without icons.
            for (Field field : popup.getClass().getDeclaredFields()) {
                if ("mPopup".equals(field.getName())) {
                    field.setAccessible(true);
                    Object menuPopupHelper = field.get(popup);
                    Class.forName(menuPopupHelper.getClass().getName())
                            .getMethod("setForceShowIcon", boolean.class)
                            .invoke(menuPopupHelper, true);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        popup.show();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_article_details;
    }
}
