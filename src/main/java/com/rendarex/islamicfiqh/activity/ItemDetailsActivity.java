/*
 * Shows one item's details screen and leaves the type-specific rendering to subclasses through
 * setItemData, displayListView and setFavouriteButtonClickedListener. onCreate wires the click
 * handlers and two presenters, then getIntentParams builds the shared item field either from a
 * JSON extra or from bare ids. When the item's data for type is missing, itemDataPresenter fetches
 * it, and its success callback replaces item, renders it and asks relatedItemsPresenter for
 * related items. The related list comes back through this class's own RelatedItemsViewInterface
 * methods, which fill listData and toggle the loading image, while onClick runs the favourite,
 * download, read-now and share actions against the current item and type.
 */
package com.rendarex.islamicfiqh.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.internal.LinkedTreeMap;
import com.rendarex.islamicfiqh.R;
import com.rendarex.islamicfiqh.adapters.ItemsListAdapter;
import com.rendarex.islamicfiqh.control.AppSettings;
import com.rendarex.islamicfiqh.control.DownloadFileWithNotification;
import com.rendarex.islamicfiqh.control.PermissionControl;
import com.rendarex.islamicfiqh.control.SharingControl;
import com.rendarex.islamicfiqh.interfaces.FavouriteViewInterface;
import com.rendarex.islamicfiqh.interfaces.ItemDataViewInterface;
import com.rendarex.islamicfiqh.interfaces.OnFavouriteButtonClickListener;
import com.rendarex.islamicfiqh.interfaces.RelatedItemsViewInterface;
import com.rendarex.islamicfiqh.model.CardData;
import com.rendarex.islamicfiqh.model.Item;
import com.rendarex.islamicfiqh.presenter.FavouritePresenter;
import com.rendarex.islamicfiqh.presenter.ItemDataPresenter;
import com.rendarex.islamicfiqh.presenter.RelatedItemsPresenter;
import com.rendarex.islamicfiqh.utils.Utils;

import java.util.ArrayList;

import retrofit2.Response;

public abstract class ItemDetailsActivity extends BaseActivity implements View.OnClickListener, RelatedItemsViewInterface {
    /**
     * Starts empty and is replaced wholesale by onSuccess, which then calls displayListView again
     * to redraw from it.
     */
    protected ArrayList<Item> listData = new ArrayList<Item>();
    @BindView(R.id.similarItems_textView)
    TextView similarItems_textView;
    @BindView(R.id.loading_imageView)
    protected ImageView loading_imageView;
    //layout params of the related items list, reweighted while loading
    protected LinearLayout.LayoutParams listview_lay;
    @BindView(R.id.listview)
    protected RecyclerView listview;
    @BindView(R.id.back_imageView)
    ImageView back_imageView;
    @BindView(R.id.seen_imageView)
    ImageView seen_imageView;
    @BindView(R.id.comments_imageView)
    ImageView comments_imageView;
    @BindView(R.id.title_textView)
    TextView title_textView;
    @BindView(R.id.seen_textView)
    TextView seen_textView;
    @BindView(R.id.like_textView)
    TextView like_textView;
    @BindView(R.id.comments_textView)
    TextView comments_textView;
    @BindView(R.id.description_textView)
    TextView description_textView;

    @BindView(R.id.mDownloadLayout)
    LinearLayout mDownloadLayout;
    @BindView(R.id.mFavouriteLayout)
    LinearLayout mFavouriteLayout;
    @BindView(R.id.mReadNowLayout)
    LinearLayout mReadNowLayout;
    @BindView(R.id.mShareLayout)
    LinearLayout mShareLayout;

    RelatedItemsPresenter relatedItemsPresenter;
    protected ItemsListAdapter listAdapter;
    /**
     * The item shown on screen; every branch of getIntentParams assigns it when an intent is
     * present, and the item-data callback replaces it with the server copy.
     */
    protected Item item;
    protected int itemId;
    protected int itemTypeId;
    Typeface text_font, text_font_bold, text_font_light;
    int screenWidth, screenHeight;
    /**
     * Receives the progress and result of favourite add/remove calls; the subclass assigns it in
     * setFavouriteButtonClickedListener, which onCreate calls before any click can reach
     * favouritePresenter.
     */
    protected OnFavouriteButtonClickListener favouriteButtonClickedListener;
    String commentsUrl = "";
    ItemDataPresenter itemDataPresenter;

    @BindView(R.id.mFavouriteImageView)
    ImageView mFavouriteImageView;
    @BindView(R.id.mFavouriteTextView)
    TextView mFavouriteTextView;
    FavouritePresenter favouritePresenter;

    /**
     * Item type key passed to Item lookups, the presenters and sharing; it is only read in this
     * class, so it must hold a value before onCreate reaches getIntentParams and before any click,
     * and the value "cards" selects the card download path.
     */
    String type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Bound view fields are used right after this call, so they must already be set when
        // super.onCreate returns.
        super.onCreate(savedInstanceState);

        relatedItemsPresenter = new RelatedItemsPresenter(this);


        mFavouriteLayout.setOnClickListener(this);
        mDownloadLayout.setOnClickListener(this);
        mReadNowLayout.setOnClickListener(this);
        mShareLayout.setOnClickListener(this);

        // Loads the full item by id; on success the "data" entry of the response map becomes item,
        // the favourite button is redrawn from isFavourite, and then the item is rendered and its
        // related items requested, in that order because getRelatedItems reads the new item's id.
        itemDataPresenter = new ItemDataPresenter(new ItemDataViewInterface() {
            @Override
            public void showProgressBar() {

            }

            @Override
            public void hideProgressBar() {

            }

            @Override
            public void displayError(String error) {
                if (isNetworkAvailable()) {
                    showToast(getString(R.string.serverError));
                } else {
                    showToast(getString(R.string.noConnectionMsg));
                }
            }

            @Override
            public void showToast(String message) {

            }

            @Override
            public void onSuccess(Response<LinkedTreeMap<String, Item>> response) {
                try {
                    LinkedTreeMap<String, Item> map = response.body();
                    item = map.get("data");
                    if (item.isFavourite()) {
                        mFavouriteImageView.setImageResource(R.drawable.ic_bookmark);
                        mFavouriteTextView.setText(R.string.removeFromFavourite);
                    } else {
                        mFavouriteImageView.setImageResource(R.drawable.add_to_fav_icon);
                        mFavouriteTextView.setText(R.string.addToFavourite);
                    }
                    setItemData();
                    getRelatedItems();
                } catch (Exception e) {
                    Utils.showToast(context, getString(R.string.serverError));
                    Crashlytics.logException(e);
                }
            }
        });

        // Add/remove results go to favouriteButtonClickedListener: progress is turned off first,
        // then success or failure is reported, and on success the button icon and label flip to
        // the opposite action.
        favouritePresenter = new FavouritePresenter(new FavouriteViewInterface() {
            @Override
            public void showProgressBar() {
            }

            @Override
            public void hideProgressBar() {

            }

            @Override
            public void displayError(String error) {
                favouriteButtonClickedListener.onProgress(false);
                favouriteButtonClickedListener.onFailure(context.getString(R.string.serverError));
            }

            @Override
            public void showToast(String message) {
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onAddToFavouriteSuccess(Response<Object> response) {
                try {
                    // Only HTTP status 200 counts as success; any other code, for example 201 or
                    // 204, reports failure without changing the button.
                    if (response.raw().code() == 200) {
                        favouriteButtonClickedListener.onProgress(false);
                        favouriteButtonClickedListener.onSuccess(context.getString(R.string.addedSuccessfully));
                        mFavouriteImageView.setImageResource(R.drawable.ic_bookmark);
                        mFavouriteTextView.setText(R.string.removeFromFavourite);
                    } else {
                        favouriteButtonClickedListener.onProgress(false);
                        favouriteButtonClickedListener.onFailure("Failed !");
                    }
                } catch (Exception e) {
                    favouriteButtonClickedListener.onProgress(false);
                    favouriteButtonClickedListener.onFailure(context.getString(R.string.serverError));
                    Crashlytics.logException(e);
                }
            }

            @Override
            public void onRemoveFromFavouriteSuccess(Response<Object> response) {
                try {
                    if (response.raw().code() == 200) {
                        favouriteButtonClickedListener.onProgress(false);
                        favouriteButtonClickedListener.onSuccess(context.getString(R.string.removedSuccessfully));
                        mFavouriteImageView.setImageResource(R.drawable.add_to_fav_icon);
                        mFavouriteTextView.setText(R.string.addToFavourite);
                    } else {
                        favouriteButtonClickedListener.onProgress(false);
                        favouriteButtonClickedListener.onFailure("Failed !");
                    }
                } catch (Exception e) {
                    favouriteButtonClickedListener.onProgress(false);
                    favouriteButtonClickedListener.onFailure("Failed !");
                }
            }

            @Override
            public void onGetFavouritesSuccess(Response<LinkedTreeMap<String, Object>> response) {

            }
        });



        // Order matters: fonts and click listeners need the bound views, and the list and
        // favourite listener are set up before getIntentParams, because that call may render the
        // item and request related items immediately.
        setTextFont();
        getScreenSize();
        setClickListener();
        displayListView();
        setFavouriteButtonClickedListener();

        getIntentParams();

    }

    /**
     * Stores the default display's size in pixels; neither field is read in this class.
     */
    protected void getScreenSize() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;
    }

    /**
     * Loads three weights of the Lato font from assets and applies them: bold to the title and the
     * similar-items heading, regular to the description, light to the counters.
     */
    protected void setTextFont() {
        text_font = Typeface.createFromAsset(getAssets(), "fonts/Lato-Regular.ttf");
        text_font_bold = Typeface.createFromAsset(getAssets(), "fonts/Lato-Bold.ttf");
        text_font_light = Typeface.createFromAsset(getAssets(), "fonts/Lato-Light.ttf");

        title_textView.setTypeface(text_font_bold);

        description_textView.setTypeface(text_font);
        seen_textView.setTypeface(text_font_light);
        like_textView.setTypeface(text_font_light);
        comments_textView.setTypeface(text_font_light);

        similarItems_textView.setTypeface(text_font_bold);


    }

    /**
     * Subclass hook that fills the views from item; called once item holds its full data, either
     * straight from the intent or after the server fetch.
     */
    protected abstract void setItemData();

    /**
     * Subclass hook for the related list; onCreate calls it once while listData is still empty,
     * and onSuccess calls it again after replacing listData.
     */
    protected abstract void displayListView();

    /**
     * Subclass hook that must assign favouriteButtonClickedListener, since the favourite callbacks
     * dereference it without a null check.
     */
    protected abstract void setFavouriteButtonClickedListener();

    protected void setClickListener() {
        back_imageView.setOnClickListener(this);
        description_textView.setOnClickListener(this);
    }

    /**
     * Builds item from the launching intent in one of three ways, tried in order: a JSON "item
     * data" extra, an "item_id" extra, or "id" plus "item_type_id" with -1 when absent. Only the
     * JSON path can render without a network call, and only when the item already carries data for
     * type.
     */
    protected void getIntentParams() {
        Intent args = getIntent();
        if (args != null) {
            if (args.hasExtra("item data")) {
                String itemString = args.getStringExtra("item data");
                Gson gson = new Gson();
                // The string is parsed to a JsonElement first and then mapped to Item; a string
                // that is not a JSON object makes getAsJsonObject throw.
                JsonElement jsonElement = gson.fromJson(itemString, JsonElement.class);
                JsonObject jsonObj = jsonElement.getAsJsonObject();
                item = gson.fromJson(jsonObj, Item.class);
                if (item.getItemData(type) == null) {
                    getItemData();
                } else {
                    setItemData();
                    getRelatedItems();
                }
            } else if (args.hasExtra("item_id")) {
                item = new Item();
                // A missing value defaults to id 0.
                item.setId(args.getIntExtra("item_id", 0));
                getItemData();
            } else {
                item = new Item();
                itemId = args.getIntExtra("id", -1);
                itemTypeId = args.getIntExtra("item_type_id", -1);
                item.setId(itemId);
                item.setItem_type_id(itemTypeId);
                getItemData();
            }
            // Sets the favourite button from whatever item holds now; on the fetch paths the
            // item-data callback redraws it once the server copy arrives.
            if (item.isFavourite()) {
                mFavouriteImageView.setImageResource(R.drawable.ic_bookmark);
                mFavouriteTextView.setText(R.string.removeFromFavourite);
            } else {
                mFavouriteImageView.setImageResource(R.drawable.add_to_fav_icon);
                mFavouriteTextView.setText(R.string.addToFavourite);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_imageView:
                finish();
                break;
            // Logged-out users get a login prompt; otherwise isLiked(type) picks add or remove,
            // and the call passes the item's data id for type rather than the item id.
            case R.id.mFavouriteLayout:
                if (AppSettings.isLoggedIn(context)) {
                    if (!item.isLiked(type)) {
                        favouritePresenter.addToFavourite(context, item.getItemDataId(type), type);
                    } else {
                        favouritePresenter.removeFromFavourite(context, item.getItemDataId(type), type);
                    }
                } else {
                    Utils.showMustLoginDialog(context);
                }
                break;
            case R.id.mDownloadLayout:
                // When the permission check fails, a permission request is made and this tap does
                // nothing more, so the user has to tap again after granting.
                int permission = ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    PermissionControl.requestWriteToStoragePermission(context);
                } else {
                    // Cards download from the CardData stored under "data" in item.getCards();
                    // every other type uses the book attachments string.
                    if (type.equals("cards")) {
                        downloadFile(((CardData) item.getCards().get("data")).getDownload_url());
                    } else {
                        downloadFile(item.getBookData().getAttachments());
                    }
                }
                break;
            case R.id.mReadNowLayout:
                // A book without a books url has nothing to open.
                if (TextUtils.isEmpty(item.getBooks_url())) {
                    break;
                }
                Intent webViewIntent = new Intent(Intent.ACTION_VIEW);
                webViewIntent.setData(Uri.parse(item.getBooks_url()));
                startActivity(webViewIntent);
                break;
            case R.id.mShareLayout:
                SharingControl.shareItem(this, item, type);
                break;
            default:
                break;
        }
    }

    /**
     * The presenter was given this activity as its view, so related items are delivered to this
     * class's onSuccess.
     */
    private void getRelatedItems() {
        relatedItemsPresenter.getRelatedItems(context, item.getId(),type);
    }

    /**
     * Results land in the anonymous ItemDataViewInterface created in onCreate, not in this
     * activity's own onSuccess.
     */
    protected void getItemData() {
        itemDataPresenter.getItem(context, item.getId());
    }

    /**
     * While loading, the list's layout weight is raised to 10 and set back to 9.5 when done,
     * changing its share of the parent LinearLayout around the loading image; listview_lay is not
     * assigned in this class and must be set before either method runs.
     */
    @Override
    public void showProgressBar() {
        loading_imageView.setVisibility(View.VISIBLE);
        listview_lay.weight = 10;
    }

    @Override
    public void hideProgressBar() {
        loading_imageView.setVisibility(View.GONE);
        listview_lay.weight = (float) 9.5;
        listview.setVisibility(View.VISIBLE);
    }


    @Override
    public void displayError(String error) {
        if (isNetworkAvailable()) {
            showToast(getString(R.string.serverError));
        } else {
            showToast(getString(R.string.noConnectionMsg));
        }
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Takes the "data" list as listData, hides the loading image and restores weight 9.5 as
     * hideProgressBar does, hides the similar-items heading when the list is empty (INVISIBLE
     * keeps its space), then redraws through displayListView.
     */
    @Override
    public void onSuccess(Response<LinkedTreeMap<String, ArrayList<Item>>> response) {
        try {
            LinkedTreeMap<String, ArrayList<Item>> map = response.body();
            listData = map.get("data");
            loading_imageView.setVisibility(View.GONE);
            listview_lay.weight = (float) 9.5;
            listview.setVisibility(View.VISIBLE);

            if (listData.size() == 0)
                similarItems_textView.setVisibility(View.INVISIBLE);
            else similarItems_textView.setVisibility(View.VISIBLE);
            displayListView();

        } catch (Exception e) {
            loading_imageView.setVisibility(View.GONE);
            listview_lay.weight = (float) 9.5;
            listview.setVisibility(View.VISIBLE);
            Crashlytics.logException(e);
            Utils.showToast(context, getString(R.string.serverError));
        }
    }


    /**
     * True only when an active network exists and reports connected; both error handlers use it to
     * choose between the server-error and no-connection messages.
     */
    @Override
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Empty hook that subclasses may override; nothing in this class calls it.
     */
    protected void displayComments() {
    }

    /**
     * Null or empty urls are ignored. The file name is the text after the last slash, so
     * "a/b/book.pdf" gives "book.pdf", a url with no slash is used whole (lastIndexOf returns -1,
     * plus 1 is 0), and one ending in a slash gives an empty name; the new
     * DownloadFileWithNotification is not stored.
     */
    public void downloadFile(String url) {
        if (url != null && url.length() > 0) {
            String name = url.substring(url.lastIndexOf("/") + 1);
            new DownloadFileWithNotification(this, name, url);
        }
    }
}
