/*
 * Shows one card item: its view count, like count, title, optional HTML description and rounded
 * image. It also shows the comment list when the item has a cards URL. Screen setup and the shared
 * fields (item, type, the text views, the list and the favourite presenter) belong to
 * ItemDetailsActivity, which calls back into init, setItemData, displayListView and
 * setFavouriteButtonClickedListener. The overflow menu and the download button both lead to
 * favouriting, sharing or downloading. Downloads first check the storage permission and, when it
 * is missing, resume in onRequestPermissionsResult.
 */
package com.rendarex.islamicfiqh.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.rendarex.islamicfiqh.R;
import com.rendarex.islamicfiqh.adapters.ItemsListAdapter;
import com.rendarex.islamicfiqh.control.AppSettings;
import com.rendarex.islamicfiqh.control.DownloadFileWithNotification;
import com.rendarex.islamicfiqh.control.PermissionControl;
import com.rendarex.islamicfiqh.control.SharingControl;
import com.rendarex.islamicfiqh.helpers.ViewHelper;
import com.rendarex.islamicfiqh.interfaces.OnFavouriteButtonClickListener;
import com.rendarex.islamicfiqh.model.CardData;
import com.rendarex.islamicfiqh.utils.CustomPicasso;
import com.rendarex.islamicfiqh.utils.Utils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * This activity is to view certain card details.
 * All data (card title, card description, likes count, views).
 */

public class CardsDetailsActivity extends ItemDetailsActivity {
    // permission code for downloading
    public static final int STORAGE_PERMISSION_REQUEST_CODE = 2;

    /**
     * Receives the card picture; setItemData loads the download URL of the "data" entry of the
     * item's cards into it.
     */
    @BindView(R.id.cards_imageView)
    ImageView cards_imageView;

    /**
     * Fills the detail views from the current item, reading counts and favourite state under the
     * "cards" type that init sets.
     */
    @Override
    protected void setItemData() {
        // Appending an empty string turns each count into text before it is shown.
        seen_textView.setText(item.getViews() + "");
        like_textView.setText(item.getLikesCount(type) + "");
        title_textView.setText(item.getTitle());

        CardData cardData = item.getCardData();

        // The description is optional and is rendered as HTML only when present, so a null
        // description leaves the view's layout text in place.
        if (cardData.getDescription() != null) {
            description_textView.setText(Utils.fromHtml(cardData.getDescription()));
        }

        // show image
        CustomPicasso.picasso(this)
                .load(item.getCards()
                        .get("data")
                        .getDownload_url())
                .transform(ViewHelper.getRoundedCornerTransformation(this, 3))
                .into(cards_imageView);

        // Comments are only loaded for items with a non-empty cards URL; otherwise the comment
        // list is never filled.
        if (item.getCards_url() != null && item.getCards_url().length() > 0) {
            displayComments();
        }
    }

    /**
     * Caches the list's layout params, hides the read-now section, and sets the type key that
     * every later likes, favourite and share call passes along.
     */
    @Override
    protected void init() {
        listview_lay = (LinearLayout.LayoutParams) listview.getLayoutParams();

        mReadNowLayout.setVisibility(View.GONE);
        type = "cards";
    }

    @Override
    protected void setFavouriteButtonClickedListener() {
        // The presenter reports only success or failure, so onSuccess infers which action ran from
        // the current liked state and flips it. For example, a liked item with 5 likes becomes
        // unliked with 4. Failure leaves the count and state unchanged.
        favouriteButtonClickedListener = new OnFavouriteButtonClickListener() {

            @Override
            public void onSuccess(String message) {
                Utils.showToast(context, message);
                if (item.isLiked(type)) {
                    item.setLikesCount(item.getLikesCount(type) - 1);
                    like_textView.setText(item.getLikesCount(type) + "");
                    item.setIsLike(false);
                } else {
                    item.setLikesCount(item.getLikesCount(type) + 1);
                    item.setIsLike(true);
                    like_textView.setText(item.getLikesCount(type) + "");
                }
            }

            @Override
            public void onFailure(String message) {
                Utils.showToast(context, message);
            }

            @Override
            public void onProgress(boolean isProgressing) {
            }

        };
    }

    /**
     * Names the saved file after the last path segment of the URL, so a path ending in
     * "/cards/rule.jpg" saves as "rule.jpg". A URL with no slash uses the whole string, and a null
     * or empty URL does nothing.
     */
    @Override
    public void downloadFile(String url) {
        if (url != null && url.length() > 0) {
            new DownloadFileWithNotification(this, url.substring(url.lastIndexOf("/") + 1), url);
        }
    }

    /**
     * Starts a download when storage access is already granted. Otherwise it asks for permission,
     * and the download then continues in onRequestPermissionsResult.
     */
    public void downloadClicked(View view) {
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            PermissionControl.requestWriteToStoragePermission(context);
        } else {
            downloadFile(item.getCards()
                    .get("data")
                    .getDownload_url());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Reacts only to the storage request code and ignores an empty result, which the system
        // can deliver when the request is interrupted.
        if ((requestCode == STORAGE_PERMISSION_REQUEST_CODE) && (permissions.length > 0)) {

            // Only the first grant result is inspected, so the decision rests on the first
            // permission in the request.
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getApplicationContext(), getString(R.string.cantDownload), Toast.LENGTH_LONG).show();
            } else {
                downloadFile(item.getCards()
                        .get("data")
                        .getDownload_url());
            }

        }
    }

    @Override
    protected void displayListView() {
        //RecyclerView setting
        listview.setHasFixedSize(false);
        // The list sits inside a scrolling layout, so it must measure its full height and must not
        // scroll by itself.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setAutoMeasureEnabled(true); //to set WRAP_CONTENT
        // The adapter shares the activity's listData list, and setSameType marks every row as a
        // card item.
        listAdapter = new ItemsListAdapter(listData, this, "cards");
        listAdapter.setSameType(true);
        listview.setLayoutManager(layoutManager);
        listview.setNestedScrollingEnabled(false);// restrict recycler view from scrolling alone
        listview.setAdapter(listAdapter);
    }

    @OnClick(R.id.mMenu_imageView)
    public void popupMenu(View view) {
        PopupMenu popup = new PopupMenu(CardsDetailsActivity.this, view);
        // The MenuItem parameter is named item and hides the activity's item field, so the card is
        // reached through CardsDetailsActivity.this.item.
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    // Favouriting requires a login. The current liked state picks add or remove,
                    // and favouriteButtonClickedListener updates the count once the presenter
                    // answers.
                    case R.id.action_add_to_Favourite:
                        if (AppSettings.isLoggedIn(context)) {
                            if (!CardsDetailsActivity.this.item.isLiked(CardsDetailsActivity.this.type)) {
                                favouritePresenter.addToFavourite(context, CardsDetailsActivity.this.item.getItemDataId(CardsDetailsActivity.this.type), CardsDetailsActivity.this.type);
                            } else {
                                favouritePresenter.removeFromFavourite(context, CardsDetailsActivity.this.item.getItemDataId(CardsDetailsActivity.this.type), CardsDetailsActivity.this.type);
                            }
                        } else {
                            Toast.makeText(context, R.string.loginFirst, Toast.LENGTH_LONG).show();
                        }
                        break;
                    case R.id.action_share:
                        SharingControl.shareItem(CardsDetailsActivity.this, CardsDetailsActivity.this.item, CardsDetailsActivity.this.type);
                        break;
                    // Same permission-then-download path as downloadClicked.
                    case R.id.action_download:
                        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            PermissionControl.requestWriteToStoragePermission(context);
                        } else {
                            downloadFile(CardsDetailsActivity.this.item.getCards().get("data").getDownload_url());
                        }
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        popup.inflate(R.menu.card_details_popup_menu);

        // The menu title mirrors the current favourite state, but only for logged-in users.
        // Signed-out users see the title from the menu resource and get the login toast when they
        // tap it.
        if (AppSettings.isLoggedIn(CardsDetailsActivity.this)) {
            if (item.isLiked(type)) {
                popup.getMenu().findItem(R.id.action_add_to_Favourite).setTitle(getString(R.string.removeFromFavourite));
            } else {
                popup.getMenu().findItem(R.id.action_add_to_Favourite).setTitle(getString(R.string.addToFavourite));
            }
        }

        // PopupMenu hides item icons by default. Its internal "mPopup" helper is looked up by
        // reflection and told to force icons on.
        try {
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
            // Any reflection failure is only logged, so the menu still opens, just without icons.
            e.printStackTrace();
        }

        popup.show();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_card_details;
    }

}
