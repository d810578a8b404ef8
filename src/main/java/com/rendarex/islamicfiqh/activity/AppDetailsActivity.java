/*
 * Details screen for an app item, built on ItemDetailsActivity. It fills the title, counts and
 * description from item, takes the store links and screenshot thumbnails from the item's app data,
 * and shows the screenshots in a centre-zooming horizontal list above a vertical list of related
 * items. displayListView and the download handlers read the values that setItemData stores. The
 * "apps" type set in init selects the like count, like state, item id and sharing for this kind of
 * item. A popup menu offers sharing and adding or removing a favourite, and the favourite listener
 * applies the result to the screen.
 */
package com.rendarex.islamicfiqh.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.internal.LinkedTreeMap;
import com.rendarex.islamicfiqh.R;
import com.rendarex.islamicfiqh.adapters.ItemsListAdapter;
import com.rendarex.islamicfiqh.adapters.ViewAppListAdapter;
import com.rendarex.islamicfiqh.component.CenterZoomLayoutManager;
import com.rendarex.islamicfiqh.control.AppSettings;
import com.rendarex.islamicfiqh.control.SharingControl;
import com.rendarex.islamicfiqh.helpers.ViewHelper;
import com.rendarex.islamicfiqh.interfaces.OnFavouriteButtonClickListener;
import com.rendarex.islamicfiqh.model.AppData;
import com.rendarex.islamicfiqh.utils.Utils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class AppDetailsActivity extends ItemDetailsActivity {

    @BindView(R.id.android_imageView)
    ImageView android_imageView;
    @BindView(R.id.apple_imageView)
    ImageView apple_imageView;
    @BindView(R.id.windows_imageView)
    ImageView windows_imageView;


    /**
     * Store links taken from the item's app data. A null link hides the matching store icon in
     * setItemData.
     */
    protected String downloadAppleAppUrl;
    protected String downloadAndroidAppUrl;
    private String downloadWindowsAppUrl;

    ViewAppListAdapter horizontalListAdapter;
    RecyclerView horizontal_listview;

    /**
     * Screenshot thumbnail URLs for the horizontal list, replaced by the list from the app data in
     * setItemData.
     */
    ArrayList<String> appImages = new ArrayList<>();

    @Override
    protected void init() {

        // The read-now and download sections of the shared layout are not used for apps, so both
        // are hidden.
        mReadNowLayout.setVisibility(View.GONE);

        mDownloadLayout.setVisibility(View.GONE);

        // The cast requires the list's parent to be a LinearLayout.
        listview_lay = (LinearLayout.LayoutParams) listview.getLayoutParams();

        horizontal_listview = (RecyclerView) findViewById(R.id.horizontal_listview);

        // Type key passed to the like, favourite and share calls so that they act on app entries.
        type = "apps";
    }


    /**
     * Opens the Android link with whichever app handles ACTION_VIEW for it.
     */
    public void downloadAndroidClicked(View view)
    {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadAndroidAppUrl)));
    }

    public void downloadAppleClicked(View view)
    {
       startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadAppleAppUrl)));
    }

    public void downloadWindowsClicked(View view) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadWindowsAppUrl)));
    }

    @Override
    protected void setFavouriteButtonClickedListener() {

        favouriteButtonClickedListener = new OnFavouriteButtonClickListener() {
            @Override
            public void onProgress(boolean progress) {
            }

            @Override
            public void onSuccess(String message) {
                Utils.showToast(AppDetailsActivity.this , message);

                //toggle the like state and the like count
                if (item.isLiked(type))
                {
                    item.setLikesCount(item.getLikesCount(type) - 1);
                    like_textView.setText(item.getLikesCount(type) + "");
                    item.setIsLike(false);
                }
                else
                {
                    item.setLikesCount(item.getLikesCount(type) + 1);
                    like_textView.setText(item.getLikesCount(type) + "");
                    item.setIsLike(true);
                }
            }

            @Override
            public void onFailure(String message) {
                Utils.showToast(AppDetailsActivity.this ,message);

            }
        };

    }

    @Override
    public void setItemData(){

        seen_textView.setText(item.getViews() + "");
        like_textView.setText(item.getLikesCount(type) +"");
        title_textView.setText(item.getTitle());
        description_textView.setText(item.getDescription());

        // Descriptions longer than 350 characters are cut to three lines, with a view-more link
        // that carries the title.
        if (item.getDescription().length() > 350)
        {
            ViewHelper.makeTextViewResizable(this, description_textView, 3, getString(R.string.viewMore), true, item.getTitle());
        }

        AppData appData = item.getAppData();

        if (appData != null)
        {
            // The screenshots arrive as a map, and only its "cover_thumbnail" entry is used, cast
            // to a list of strings.
            appImages = (ArrayList<String>) ((LinkedTreeMap) appData.getScreenshots()).get("cover_thumbnail");
            downloadAndroidAppUrl = appData.getAndroid_link();
            downloadAppleAppUrl = appData.getIos_link();
            downloadWindowsAppUrl = appData.getWindows_link();

            // Inside this branch each null link hides its store icon. When the app data itself is
            // null, all three icons keep the visibility set in the layout.
            if (downloadAndroidAppUrl == null)
            {
                android_imageView.setVisibility(View.GONE);
            }
            if (downloadAppleAppUrl == null)
            {
                apple_imageView.setVisibility(View.GONE);
            }
            if (downloadWindowsAppUrl == null)
            {
                windows_imageView.setVisibility(View.GONE);
            }
        }

        // Comments are loaded only when the item has a non-empty apps URL.
        if (item.getApps_url() != null && item.getApps_url().length() > 0)
        {
            displayComments();
        }

    }


    @Override
    protected void displayListView() {

        // The screen size in pixels is handed to the screenshot adapter.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenHeight = displayMetrics.heightPixels;
        int screenWidth = displayMetrics.widthPixels;

        // An empty screenshot list gets one empty string, so the horizontal list still shows one
        // slot.
        if (appImages.size() == 0)
        {
            appImages.add("");
        }


        //*********** appImages Horizontal List View ****************//

        horizontal_listview.setHasFixedSize(true);
        // The same centre-zoom layout manager is given both to the adapter and to the list.
        CenterZoomLayoutManager horizontalLayoutManager = new CenterZoomLayoutManager(this);
        horizontalLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        horizontalListAdapter = new ViewAppListAdapter (context , horizontalLayoutManager ,appImages, screenWidth, screenHeight);
        horizontal_listview.setAdapter(horizontalListAdapter);
        horizontal_listview.setLayoutManager(horizontalLayoutManager);

        //**********************  Items List View ******************** //

        listview.setHasFixedSize(false);
        final LinearLayoutManager listviewLayoutManager = new LinearLayoutManager(this);
        // Auto-measure together with nested scrolling turned off lets the list take its full
        // height inside a scrolling parent instead of scrolling by itself.
        listviewLayoutManager.setAutoMeasureEnabled(true);

        listAdapter = new ItemsListAdapter(listData, this, "apps");
        listAdapter.setSameType(true);

        listview.setLayoutManager(listviewLayoutManager);
        listview.setNestedScrollingEnabled(false);
        listview.setAdapter(listAdapter);


    }

    @OnClick(R.id.mMenu_imageView)
    public void popupMenu(View view)
    {
        // The menu is built on each tap, so the favourite title always matches the current like
        // state.
        final PopupMenu popup = new PopupMenu(this, view);

        popup.setOnMenuItemClickListener (new PopupMenu.OnMenuItemClickListener(){
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {

                    case R.id.action_share:
                        SharingControl.shareItem(AppDetailsActivity.this, AppDetailsActivity.this.item, type);
                        break;

                    case R.id.action_add_to_Favourite:

                        // Favourite actions need a login, and without one only a toast is shown.
                        // The current like state picks add or remove, and the favourite listener
                        // flips the local state once the call succeeds.
                        if (AppSettings.isLoggedIn(context))
                        {
                            if (!AppDetailsActivity.this.item.isLiked(type))
                            {
                                AppDetailsActivity.this.favouritePresenter.addToFavourite( context,AppDetailsActivity.this.item.getItemDataId(type),type);
                            }
                            else
                            {
                                AppDetailsActivity.this.favouritePresenter.removeFromFavourite( context,AppDetailsActivity.this.item.getItemDataId(type),type);
                            }
                        }
                        else
                        {
                            Toast.makeText(context, R.string.loginFirst, Toast.LENGTH_LONG).show();
                        }

                        break;
                }
                // Returns true for every item, so the click counts as handled even for ids outside
                // the switch.
                return true;
            }
        });

        popup.inflate(R.menu.video_details_popup_menu);


        // When logged out, the favourite entry keeps the title from the menu resource.
        if (AppSettings.isLoggedIn(this))
        {
            if (this.item.isLiked(type))
            {
                popup.getMenu().findItem(R.id.action_add_to_Favourite).setTitle(getString(R.string.removeFromFavourite));
            }
            else
            {
                popup.getMenu().findItem(R.id.action_add_to_Favourite).setTitle(getString(R.string.addToFavourite));
            }
        }

        // force the popup menu to show its icons
        try {
            // PopupMenu has no public switch for icons, so reflection finds its private "mPopup"
            // field and calls setForceShowIcon(true) on the object it holds. If the field is
            // absent the loop ends quietly, and if the lookup or the call throws, the stack trace
            // is printed; in both cases the menu is shown without icons.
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

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_app_details;
    }
}
