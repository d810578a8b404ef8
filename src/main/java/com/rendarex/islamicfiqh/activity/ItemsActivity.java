/*
 * Base screen for a browsable item list with a horizontal popular strip, a floating search bar and
 * connectivity feedback, left abstract so subclasses supply titles, the list layout and how item
 * batches are shown. onCreate builds an ItemsPresenter, whose replies return through this class's
 * ItemsViewInterface methods, and a PopularItemsPresenter, whose replies go to an inline listener;
 * it then sets fonts, screen size, titles and search callbacks. Each onResume, or a reconnect
 * after an offline error, resets listData, horizontalListItems, pageNum and noMoreItems and
 * fetches both lists again. Each search or cleared search resets only the main list and refetches
 * it with the query as filter. The type field, read by both fetches and by the search dialog, is
 * not assigned anywhere in this class.
 */
package com.rendarex.islamicfiqh.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.arlib.floatingsearchview.suggestions.SearchSuggestionsAdapter;
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;
import com.arlib.floatingsearchview.util.Util;
import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.rendarex.islamicfiqh.R;
import com.rendarex.islamicfiqh.adapters.ItemsListAdapter;
import com.rendarex.islamicfiqh.dialogs.SearchDialog;
import com.rendarex.islamicfiqh.helpers.SearchDataHelper;
import com.rendarex.islamicfiqh.helpers.TextSuggestion;
import com.rendarex.islamicfiqh.interfaces.ItemsViewInterface;
import com.rendarex.islamicfiqh.interfaces.PopularItemsViewInterface;
import com.rendarex.islamicfiqh.model.Item;
import com.rendarex.islamicfiqh.presenter.ItemsPresenter;
import com.rendarex.islamicfiqh.presenter.PopularItemsPresenter;
import com.rendarex.islamicfiqh.utils.Utils;
import com.zplesac.connectionbuddy.ConnectionBuddy;
import com.zplesac.connectionbuddy.interfaces.ConnectivityChangeListener;
import com.zplesac.connectionbuddy.models.ConnectivityEvent;

import iammert.com.library.ConnectionStatusView;
import iammert.com.library.Status;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Response;

/**
 * Abstract, so it is only used through a subclass implementing setTitles, displayListView,
 * setListData and setPopularListData.
 */
public abstract class ItemsActivity extends BaseActivity implements ConnectivityChangeListener, ItemsViewInterface {

    @BindView(R.id.back_imageView)
    ImageView back_imageView;

    @BindView(R.id.search_imageView)
    ImageView search_imageView;

    @BindView(R.id.title_textView)
    TextView title_textView;

    @BindView(R.id.noResultsFound_textView)
    TextView noResultsFound_textView;

    @BindView(R.id.horizontal_listview)
    RecyclerView horizontal_listview;

    @BindView(R.id.listview)
    RecyclerView listview;
    LinearLayout.LayoutParams listview_lay;


    @BindView(R.id.loading_imageView)
    ImageView loading_imageView;

    @BindView(R.id.popularItemBg)
    RelativeLayout popularItemBg;

    @BindView(R.id.header_main_lay)
    RelativeLayout header_main_lay;

    @BindView(R.id.items_textView)
    TextView items_textView;

    @BindView(R.id.floating_search_view)
    FloatingSearchView floatingSearchView;

    @BindView(R.id.status)
    ConnectionStatusView statusView;

    @BindView(R.id.errorView)
    RelativeLayout error_view;
    TextView tryAgain_textView;

    /**
     * Accumulates every item decoded by onSuccess since the last reset; onResume, filterListByText
     * and a reconnect replace it with a new empty list.
     */
    ArrayList<Item> listData = new ArrayList<>();
    /**
     * Popular strip items; replaced only when a popular response carries a non-empty data list.
     */
    ArrayList<Item> horizontalListItems = new ArrayList<>();

    ItemsPresenter presenter;
    ItemsListAdapter listAdapter;
    PopularItemsPresenter popularPresenter;

    /**
     * Delay handed to SearchDataHelper.findSuggestions on each query change.
     */
    public static final long FIND_SUGGESTION_SIMULATED_DELAY = 250;
    /**
     * Last submitted or chosen query: empty after the home button, null after an empty search, and
     * put back as the bar title when focus leaves.
     */
    protected String mLastQuery = "";

    /**
     * Page requested by both presenters; every reload sets it back to 1.
     */
    int pageNum = 1;
    /**
     * Set once a page comes back empty; while true, getListItems sends nothing until a reset
     * clears it.
     */
    boolean noMoreItems = false;
    String type;

    Typeface text_font, text_font_bold, text_font_light;

    int screenWidth, screenHeight;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = new ItemsPresenter(this);


        // Popular results get their own listener because their data entry is already a list of
        // Item, not the raw maps the main list receives.
        popularPresenter = new PopularItemsPresenter(new PopularItemsViewInterface() {
            @Override
            public void onSuccess(Response<LinkedTreeMap<String, ArrayList<Item>>> response) {
                try {

                    // A missing data key makes data null, so size() throws and the catch shows the
                    // server error toast; an empty list leaves the current strip untouched.
                    if (response.body() != null) {
                        ArrayList<Item> data = response.body().get("data");
                        if (data.size() > 0) {
                            horizontalListItems = data;
                            setPopularListData(horizontalListItems);
                        }
                    } else {
                        showToast(getString(R.string.serverError));
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                    showToast(getString(R.string.serverError));
                }
            }

            // The popular request drives no loading indicator; only the main list uses
            // loading_imageView.
            @Override
            public void showProgressBar() {

            }

            @Override
            public void hideProgressBar() {

            }

            @Override
            public void showToast(String message) {
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            }

            @Override
            public void displayError(String message) {
                // When offline, this listener shows no toast at all.
                if (isNetworkAvailable()) {
                    showToast(getString(R.string.serverError));
                }
            }
        });


        // The cast requires listview's layout params to be LinearLayout params, and listview must
        // already be bound at this point.
        listview_lay = (LinearLayout.LayoutParams) listview.getLayoutParams();

        // Fonts and screen size are set before setTitles runs, so a subclass's setTitles can read
        // the text_font fields and screenWidth/screenHeight.
        setTextFont();

        getScreenSize();

        setTitles();

        setUpSearchBar();
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Each resume starts a fresh page-1 load, so returning from another screen reloads both
        // lists instead of keeping the old ones.
        listData = new ArrayList<>();
        horizontalListItems = new ArrayList<>();
        pageNum = 1;
        noMoreItems = false;


        // Called after the reset, so whatever the subclass shows starts from the empty listData.
        displayListView();


        // Offline, only the error view is shown; onConnectionChange reloads once the state value
        // becomes 1 while that view is visible.
        if (isNetworkAvailable()) {
            getListItems("");
            getPopularListItems();
        } else {
            error_view.setVisibility(View.VISIBLE);
        }
    }


    protected abstract void setTitles();


    /**
     * Stores the default display's pixel size in screenWidth and screenHeight; nothing in this
     * class reads them.
     */
    protected void getScreenSize() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;

    }

    protected void setTextFont() {
        text_font = Typeface.createFromAsset(getAssets(), "fonts/Lato-Regular.ttf");
        text_font_bold = Typeface.createFromAsset(getAssets(), "fonts/Lato-Bold.ttf");
        text_font_light = Typeface.createFromAsset(getAssets(), "fonts/Lato-Light.ttf");

        items_textView.setTypeface(text_font_bold);
        title_textView.setTypeface(text_font_bold);
    }


    @OnClick(R.id.back_imageView)
    void backButton(View v) {
        finish();
    }

    @OnClick(R.id.tryAgainBtn)
    void tryAgainButton(View v) {
        if (isNetworkAvailable()) {
            error_view.setVisibility(View.GONE);

            getListItems("");
            getPopularListItems();
        } else {
            error_view.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.search_imageView)
    public void searchClicked(View v) {
        Bundle b = new Bundle();
        // The dialog receives the current type under the "category" key.
        b.putString("category", type);
        SearchDialog dialog = SearchDialog.newInstance(b);
        dialog.show(getSupportFragmentManager(), "search");

    }

    /**
     * Bound to the same view as searchClicked; one click runs this empty handler first and then
     * searchClicked.
     */
    @OnClick(R.id.search_imageView)
    void searchButton(View v) {
    }


    protected void setUpSearchBar() {

        floatingSearchView.setOnQueryChangeListener(new FloatingSearchView.OnQueryChangeListener() {
            @Override
            public void onSearchTextChanged(String oldQuery, final String newQuery) {

                // Only a change from non-empty to empty text clears suggestions; any other change,
                // including empty to empty, asks for up to 5 matches.
                if ((!oldQuery.equals("") && newQuery.equals(""))) {
                    floatingSearchView.clearSuggestions();
                } else {
                    SearchDataHelper.findSuggestions(context, newQuery, 5,
                            FIND_SUGGESTION_SIMULATED_DELAY, new SearchDataHelper.OnFindSuggestionsListener() {
                                @Override
                                public void onResults(List<TextSuggestion> results) {
                                    //this will swap the data and render the collapse/expand animations as necessary
                                    floatingSearchView.swapSuggestions(results);
                                }

                            });
                }
            }
        });

        floatingSearchView.setOnBindSuggestionCallback(new SearchSuggestionsAdapter.OnBindSuggestionCallback() {
            @Override
            public void onBindSuggestion(View suggestionView, ImageView leftIcon,
                                         TextView textView, SearchSuggestion item, int itemPosition) {
                TextSuggestion textSuggestion = (TextSuggestion) item;


                // Both branches set the drawable and alpha, so a reused row never keeps the other
                // kind's history icon.
                if (textSuggestion.getIsHistory()) {
                    leftIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_history_black_24dp, null));

                    Util.setIconColor(leftIcon, Color.parseColor("#000000"));
                    leftIcon.setAlpha(.36f);
                } else {
                    leftIcon.setAlpha(0.0f);
                    leftIcon.setImageDrawable(null);
                }

                textView.setTextColor(Color.parseColor("#000000"));

                // highlight the typed query inside the suggestion, matched literally
                String query = floatingSearchView.getQuery();
                // Only the first case-sensitive occurrence is wrapped: for body "cabal" and query
                // "ab" the text becomes c<font color="#787878">ab</font>al, and quoteReplacement
                // keeps a $ or \ in the query from being read as a group reference.
                String text = textSuggestion.getBody()
                        .replaceFirst(Pattern.quote(query),
                                Matcher.quoteReplacement("<font color=\"" + "#787878" + "\">" + query + "</font>"));
                textView.setText(Html.fromHtml(text));

            }

        });

        floatingSearchView.setOnHomeActionClickListener(new FloatingSearchView.OnHomeActionClickListener() {
            @Override
            public void onHomeClicked() {
                // Closing search restores the header colour and popular strip and refetches the
                // unfiltered list by filtering with the empty string.
                mLastQuery = "";
                floatingSearchView.setVisibility(View.GONE);
                header_main_lay.setBackgroundColor(getResources().getColor(R.color.light_blue));
                popularItemBg.setVisibility(View.VISIBLE);
                filterListByText(mLastQuery);
            }
        });

        floatingSearchView.setOnSearchListener(new FloatingSearchView.OnSearchListener() {

            @Override
            public void onSuggestionClicked(SearchSuggestion searchSuggestion) {


                // The list is filtered by the suggestion's full body, not by the partial text
                // typed.
                filterListByText(searchSuggestion.getBody());

                mLastQuery = searchSuggestion.getBody();
            }

            @Override
            public void onSearchAction(String currentQuery) {

                // An empty search warns and sets mLastQuery to null; filterListByText then clears
                // the list, but getListItems skips the request for null text, so the list stays
                // empty.
                if (currentQuery.length() == 0) {
                    Utils.showToast(context, getString(R.string.enterSearchText));
                    mLastQuery = null;
                    filterListByText(mLastQuery);
                } else {
                    mLastQuery = currentQuery;
                    filterListByText(currentQuery);

                    // Only non-empty queries are saved to history.
                    SearchDataHelper.saveNewSearchItem(context, currentQuery);

                    Log.d("TAG", "onSearchAction()");
                }
            }
        });

        floatingSearchView.setOnFocusChangeListener(new FloatingSearchView.OnFocusChangeListener() {
            @Override
            public void onFocus() {

                //show suggestions when search bar gains focus (typically history suggestions)
                header_main_lay.setBackgroundColor(getResources().getColor(R.color.transparent));
                // The popular strip stays hidden while the bar has focus; onHomeClicked shows it
                // again.
                popularItemBg.setVisibility(View.GONE);

                // Up to 3 history entries are offered as soon as the bar gains focus.
                floatingSearchView.swapSuggestions(SearchDataHelper.getHistory(context, 3));


            }

            @Override
            public void onFocusCleared() {

                //set the title of the bar so that when focus is returned a new query begins
                if (mLastQuery != null) {
                    floatingSearchView.setSearchBarTitle(mLastQuery);
                }
            }
        });
    }


    /**
     * Resets paging and listData before fetching, so a new filter always starts at page 1 even if
     * the previous query had set noMoreItems.
     */
    protected void filterListByText(String text) {
        noResultsFound_textView.setVisibility(View.GONE);

        noMoreItems = false;
        pageNum = 1;
        listData = new ArrayList<>();
        displayListView();
        items_textView.setVisibility(View.VISIBLE);
        getListItems(text);
    }

    protected abstract void displayListView();

    protected void getPopularListItems() {
        // Uses the shared pageNum, so the popular request asks for the same page as the main list.
        popularPresenter.getPopularItems(context, type, pageNum);
    }

    protected void getListItems(String text) {
        // Nothing is fetched after an empty page; null text also sends nothing, and in that case
        // loading_imageView keeps whatever visibility it had.
        if (noMoreItems == true) {
            return;
        }
        if (text != null) {
            loading_imageView.setVisibility(View.VISIBLE);
            presenter.getItems(context, type, text, pageNum);
        }

    }

    @Override
    public void onConnectionChange(ConnectivityEvent event) {

        // State value 1 hides the banner and marks it COMPLETE; every other value shows the ERROR
        // banner.
        switch (event.getState().getValue()) {
            case 1:
                statusView.setVisibility(View.GONE);
                statusView.setStatus(Status.COMPLETE);

                // Reloads only when the error view was showing; otherwise the data already on
                // screen is kept.
                if (error_view.getVisibility() == View.VISIBLE) {
                    listData = new ArrayList<>();
                    horizontalListItems = new ArrayList<>();
                    pageNum = 1;
                    noMoreItems = false;

                    displayListView();

                    getPopularListItems();
                    getListItems("");
                }
                error_view.setVisibility(View.GONE);

                break;
            default:
                statusView.setVisibility(View.VISIBLE);
                statusView.setStatus(Status.ERROR);
                break;
        }
    }

    public int dpToPx(float dp) {
        // Scales by densityDpi / DENSITY_DEFAULT (160) and truncates: at 480 dpi, 16 dp gives 16 ×
        // 3 = 48 px.
        return (int) (dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    public int pxToDp(float px) {
        // Inverse of dpToPx with the same truncation: at 480 dpi, 50 px gives 16 dp, not 16.67.
        return (int) (px / ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered here and removed in onStop, so connectivity callbacks arrive only between
        // onStart and onStop.
        ConnectionBuddy.getInstance().registerForConnectivityEvents(this, this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ConnectionBuddy.getInstance().unregisterFromConnectivityEvents(this);
    }

    protected abstract void setListData(ArrayList<Item> listData);

    protected abstract void setPopularListData(ArrayList<Item> listData);

    @Override
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager=(ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo=connectivityManager.getActiveNetworkInfo();
        // No active network, or one that is not connected, counts as unavailable.
        return networkInfo!=null && networkInfo.isConnected();
    }

    @Override
    public void onSuccess(Response<LinkedTreeMap<String, Object>> response) {
        try {
            if (response.body() != null) {
                loading_imageView.setVisibility(View.GONE);
                listview.setVisibility(View.VISIBLE);

                ArrayList<LinkedTreeMap<String, Object>> data = (ArrayList<LinkedTreeMap<String, Object>>) response.body().get("data");
                Gson gson = new Gson();
                // An empty page ends paging; the no-results text replaces the list only when the
                // search bar is visible and nothing has been loaded since the last reset.
                if (data.size() == 0) {
                    noMoreItems = true;

                    if (floatingSearchView.getVisibility() == View.VISIBLE && listData.size() == 0){
                        loading_imageView.setVisibility(View.GONE);
                        listview.setVisibility(View.GONE);
                        noResultsFound_textView.setVisibility(View.VISIBLE);
                        items_textView.setVisibility(View.GONE);
                    }

                } else {
                    ArrayList<Item> items = new ArrayList<>();
                    // Each item goes both into this batch and into the accumulated listData.
                    for (int i=0 ; i<data.size() ; i++){
                        Item item = gson.fromJson(gson.toJsonTree(data.get(i)).getAsJsonObject(),Item.class);
                        items.add(item);
                        listData.add(item);
                    }

                    // Depending on the type check, setListData receives either this response's
                    // batch alone or the whole accumulated listData.
                    if (type == "cards") {
                        setListData(items);
                    } else {
                        setListData(listData);
                    }
                }
            }else{
                loading_imageView.setVisibility(View.GONE);
                Utils.showToast(context,getString(R.string.serverError));
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
            loading_imageView.setVisibility(View.GONE);
            Utils.showToast(context,getString(R.string.serverError));
        }
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showProgressBar() {
        loading_imageView.setVisibility(View.VISIBLE);
    }


    @Override
    public void hideProgressBar() {
        loading_imageView.setVisibility(View.GONE);
    }

    @Override
    public void displayError(String message) {
        // Unlike the popular listener, the main list reports an offline failure with its own
        // no-connection message.
        if (isNetworkAvailable()) {
            showToast(getString(R.string.serverError));
        } else {
            showToast(getString(R.string.noConnectionMsg));
        }
    }

    public void getItemOfWeek(){

    }


}
