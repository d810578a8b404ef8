/*
 * Shows one book's details on top of ItemDetailsActivity. setItemData fills the header, cover,
 * counts, author and description from the shared item, and prefers the BookData content, keeping
 * its attachment link in downloadUrl. Click handlers and the popup menu let the user open
 * books_url in another app, share, favourite or download. A download first passes a storage
 * permission check; when the permission has to be requested, onRequestPermissionsResult calls
 * downloadFile later. Favourite callbacks flip the item's liked flag and adjust the like count on
 * screen.
 */
package com.rendarex.islamicfiqh.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.rendarex.islamicfiqh.R;
import com.rendarex.islamicfiqh.adapters.ItemsListAdapter;
import com.rendarex.islamicfiqh.control.AppSettings;
import com.rendarex.islamicfiqh.control.DownloadFileWithNotification;
import com.rendarex.islamicfiqh.control.FavouriteControl;
import com.rendarex.islamicfiqh.control.PermissionControl;
import com.rendarex.islamicfiqh.control.SharingControl;
import com.rendarex.islamicfiqh.helpers.ViewHelper;
import com.rendarex.islamicfiqh.interfaces.OnFavouriteButtonClickListener;
import com.rendarex.islamicfiqh.model.BookData;
import com.rendarex.islamicfiqh.utils.CustomPicasso;
import com.rendarex.islamicfiqh.utils.Utils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class BookDetailsActivity extends ItemDetailsActivity {

    @BindView(R.id.header_imageView)
    ImageView header_imageView;
    @BindView(R.id.Name_textView)
    TextView Name_textView;
    @BindView(R.id.authorName_textView)
    TextView authorName_textView;
    @BindView(R.id.seen_textView)
    TextView seen_textView;
    @BindView(R.id.comments_textView)
    TextView comments_textView;
    @BindView(R.id.moreDesc_textView)
    TextView moreDesc_textView;
    @BindView(R.id.aboutAuthor_textView)
    TextView aboutAuthor_textView;
    @BindView(R.id.authorMore_textView)
    TextView authorMore_textView;
    @BindView(R.id.aboutAuthorTitle_textView)
    TextView aboutAuthorTitle_textView;
    @BindView(R.id.item_imageView)
    ImageView item_imageView;
    @BindView(R.id.topContainer_rl)
    RelativeLayout topContainer_rl;
    /**
     * Attachment link copied from BookData in setItemData; it stays empty when the item has no
     * BookData, and downloadFile then does nothing.
     */
    String downloadUrl = "";

    public BookDetailsActivity() {
        super();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_book_details;
    }

    @Override
    protected void init() {
        // Set first because the item lookups and control calls that follow all key on this type
        // string.
        type = "books";
        // Keeps the list's layout params for later use; the cast needs the list to sit inside a
        // LinearLayout, otherwise it throws ClassCastException.
        listview_lay = (LinearLayout.LayoutParams) listview.getLayoutParams();

        fitToScreenSize();
        // BaseActivity runs init() before ItemDetailsActivity.onCreate loads the fonts.
        setTextFont();
        // The book-only views get their fonts after the shared ones that setTextFont handles.
        setBookTextFont();
    }

    @Override
    protected void setFavouriteButtonClickedListener(){
        // Runs after a favourite request ends; the current liked flag picks the direction, e.g.
        // liked with 5 likes becomes unliked showing 4, and unliked with 5 becomes liked showing
        // 6.
        favouriteButtonClickedListener = new OnFavouriteButtonClickListener() {

            @Override
            public void onSuccess(String message) {
                Utils.showToast(BookDetailsActivity.this, message);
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
            public void onFailure(String message) {
                Utils.showToast(BookDetailsActivity.this, message);
            }

            @Override
            public void onProgress(boolean isLoading) {

            }
        };
    }

    public void fitToScreenSize() {

    }

    @Override
    public void setItemData() {
        // The generic description is shown first; when BookData exists, its content below
        // overwrites it.
        description_textView.setText(Utils.fromHtml(item.getDescription()));
        seen_textView.setText("" + item.getViews());
        like_textView.setText("" + item.getLikesCount(type));
        Name_textView.setText(item.getTitle());
        // Images load asynchronously through the app's Picasso wrapper; the cover gets corners
        // rounded with radius 7.
        CustomPicasso.picasso(this).load(item.getBig_header()).into(header_imageView);
        CustomPicasso.picasso(this).load(item.getMedium_books_thumbnail()).transform(ViewHelper.getRoundedCornerTransformation(7)).into(item_imageView);
        authorName_textView.setText(item.getAuthorName());
        aboutAuthor_textView.setText(Utils.fromHtml(item.getAboutAuthor()));

        BookData bookData = item.getBookData();
        if (bookData != null) {
            downloadUrl = bookData.getAttachments();
            description_textView.setText(Utils.fromHtml(bookData.getContent()));
        }
        // Comments are displayed only for books with a non-empty books_url; null is checked before
        // length, so a missing url never throws here.
        if (item.getBooks_url() != null && item.getBooks_url().length() > 0) {
            displayComments();
        }
    }


    @Override
    protected void displayListView() {

        // With fixed size off and auto-measure on, the list measures to the full height of its
        // rows. Turning nested scrolling off lets the enclosing scroll view move it as part of one
        // page.
        listview.setHasFixedSize(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setAutoMeasureEnabled(true);

        listAdapter = new ItemsListAdapter(listData, this, "books");
        listAdapter.setSameType(true);

        listview.setLayoutManager(layoutManager);
        listview.setNestedScrollingEnabled(false);
        listview.setAdapter(listAdapter);
    }


    /**
     * Light face for the author name and comments, bold only for the about-author title, regular
     * for the rest.
     */
    private void setBookTextFont() {

        authorName_textView.setTypeface(text_font_light);
        comments_textView.setTypeface(text_font_light);
        moreDesc_textView.setTypeface(text_font);
        aboutAuthor_textView.setTypeface(text_font);
        authorMore_textView.setTypeface(text_font);
        aboutAuthorTitle_textView.setTypeface(text_font_bold);
    }


    public void shareClicked(View view) {
        SharingControl.shareItem(this, item, "books");
    }

    /**
     * A book without a books url has nothing to open.
     */
    public void readClicked(View view) {
        // TextUtils.isEmpty covers both null and "", so the tap is ignored without feedback.
        if (TextUtils.isEmpty(item.getBooks_url())) {
            return;
        }
        // ACTION_VIEW with the URL lets the system pick a handler such as a browser; startActivity
        // throws ActivityNotFoundException if no app can handle it.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(item.getBooks_url()));
        startActivity(intent);
    }

    public void downloadClicked(View view) {
        // If the permission is already held, the download starts at once. Otherwise only the
        // request is made here, and downloadFile runs from onRequestPermissionsResult when a grant
        // comes back with code 2.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            PermissionControl.requestWriteToStoragePermission(context);
        } else {
            downloadFile();
        }
    }

    public void favouriteClicked(View view) {

        // The item's favourite flag chooses add or remove; the outcome arrives through
        // favouriteButtonClickedListener, which updates the like count.
        if (item.isFavourite()) {
            FavouriteControl.removeItemFromFavourite(this, item.getItemDataId(type), type, favouriteButtonClickedListener);
        } else {
            FavouriteControl.addItemToFavourite(this, item.getItemDataId(type), type, favouriteButtonClickedListener);
        }
    }

    public void aboutAuthorMoreClicked(View view) {
        Intent intent = new Intent(context, AboutAuthorActivity.class);
        // Gson turns the author data into a JSON object string stored under the extra "author", so
        // the receiving activity must parse it back from JSON.
        intent.putExtra("author", new Gson().toJsonTree(item.getAuthorData()).getAsJsonObject().toString());
        context.startActivity(intent);
    }

    public void descMoreClicked(View view) {
        // Exactly three lines means collapsed, so the text expands to unlimited lines without an
        // ellipsis. Any other max-lines value, e.g. Integer.MAX_VALUE after an expand, collapses
        // it back to three lines ending in an ellipsis.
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

    public void downloadFile(){
        if (downloadUrl != null && downloadUrl.length() > 0){
            String fileName = downloadUrl.substring(downloadUrl.lastIndexOf("/")+1);
            new DownloadFileWithNotification(BookDetailsActivity.this, fileName, downloadUrl);
        }
    }

    /**
     * Permission results are acted on only when they carry this request code; results with any
     * other code are ignored.
     */
    public static final int STORAGE_PERMISSION_REQUEST_CODE = 2;
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        // Only the first grant result is checked, and a denial shows a toast instead of
        // downloading. An empty permissions array, which Android delivers when a request is
        // interrupted, is skipped.
        if (requestCode == STORAGE_PERMISSION_REQUEST_CODE && permissions.length > 0) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getApplicationContext(), getString(R.string.cantDownload), Toast.LENGTH_LONG).show();
            } else {
                downloadFile();
            }
        }
    }

    @OnClick(R.id.mMenu_imageView)
    public void popupMenu(View view) {

        //Creating the instance of PopupMenu
        PopupMenu popup = new PopupMenu(this, view);

        // The listener's parameter named item shadows the activity's item field, so the book is
        // reached through BookDetailsActivity.this.item.
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

            public boolean onMenuItemClick(MenuItem item) {

                switch (item.getItemId()) {
                    case R.id.action_add_to_Favourite:
                        // Guests only get a toast. Logged-in users add or remove through
                        // favouritePresenter based on the liked flag, matching the title set
                        // before the menu is shown.
                        if (AppSettings.isLoggedIn(context)) {
                            if (!BookDetailsActivity.this.item.isLiked(type)) {
                                BookDetailsActivity.this.favouritePresenter.addToFavourite(context,
                                        BookDetailsActivity.this.item.getItemDataId(type), type);
                            } else {
                                BookDetailsActivity.this.favouritePresenter.removeFromFavourite(context,
                                        BookDetailsActivity.this.item.getItemDataId(type), type);
                            }
                        } else {
                            Toast.makeText(context, R.string.loginFirst, Toast.LENGTH_LONG).show();
                        }
                        break;
                    case R.id.action_read_now:
                        // When the book has no url, the switch exits without opening anything, as
                        // readClicked does.
                        if (TextUtils.isEmpty(BookDetailsActivity.this.item.getBooks_url())) {
                            break;
                        }
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(BookDetailsActivity.this.item.getBooks_url()));
                        startActivity(intent);
                        break;

                    case R.id.action_share:
                        SharingControl.shareItem(BookDetailsActivity.this, BookDetailsActivity.this.item, type);
                        break;

                    case R.id.action_download:
                        // Same permission flow as downloadClicked: download now if granted,
                        // otherwise request the permission.
                        if (ActivityCompat.checkSelfPermission(BookDetailsActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            PermissionControl.requestWriteToStoragePermission(context);
                        } else {
                            downloadFile();
                        }
                        break;
                }

                // Returning true marks every menu click as handled, including ids the switch does
                // not list.
                return true;
            }
        });

        //Inflating the Popup using xml file
        popup.inflate(R.menu.book_details_popup_menu);

        // When the user is not logged in, the favourite entry keeps the title from the menu
        // resource.
        if (AppSettings.isLoggedIn(this)) {
            if (item.isLiked(type)) {
                popup.getMenu().findItem(R.id.action_add_to_Favourite).setTitle(getString(R.string.removeFromFavourite));
            } else {
                popup.getMenu().findItem(R.id.action_add_to_Favourite).setTitle(getString(R.string.addToFavourite));
            }
        }

        // Force the popup helper to show menu icons via reflection
        try {
            // Scans the PopupMenu's declared fields for mPopup, the helper object that displays
            // the menu, and calls its public setForceShowIcon(true). Any failure, such as a
            // missing field or method, is printed and the menu is still shown, only without icons.
            Field[] fields = popup.getClass().getDeclaredFields();
            for (Field field : fields) {
                if ("mPopup".equals(field.getName())) {
                    field.setAccessible(true);
                    Object menuPopupHelper = field.get(popup);
                    Class<?> classPopupHelper = Class.forName(menuPopupHelper
                            .getClass().getName());
                    Method setForceIcons = classPopupHelper.getMethod(
                            "setForceShowIcon", boolean.class);
                    setForceIcons.invoke(menuPopupHelper, true);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        popup.show();
    }

}
