/*
 * Shows a paged list of the logged-in user's favourited items of several types and lets the user
 * open or unfavourite them. onCreateView resets paging, seeds listData from a JSON array in the
 * "list data" argument, builds the adapter and asks FavouritePresenter for page 1. The adapter's
 * bottom-reached callback asks for the next page. Results come back through the
 * FavouriteViewInterface callbacks: onGetFavouritesSuccess unwraps each favourite into an Item and
 * appends it, and an empty page sets noMoreItems to stop paging. A favourite click stores the row
 * position before asking the presenter to remove the item, and onRemoveFromFavouriteSuccess drops
 * the row at that stored position.
 */
package com.rendarex.islamicfiqh.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.internal.LinkedTreeMap;
import com.rendarex.islamicfiqh.R;
import com.rendarex.islamicfiqh.activity.AppDetailsActivity;
import com.rendarex.islamicfiqh.activity.ArticleDetailsActivity;
import com.rendarex.islamicfiqh.activity.AudiosDetailsActivity;
import com.rendarex.islamicfiqh.activity.BookDetailsActivity;
import com.rendarex.islamicfiqh.activity.CardsDetailsActivity;
import com.rendarex.islamicfiqh.activity.VideoDetailsActivity;
import com.rendarex.islamicfiqh.adapters.FavouriteItemAdapter;
import com.rendarex.islamicfiqh.control.AppSettings;
import com.rendarex.islamicfiqh.interfaces.FavouriteViewInterface;
import com.rendarex.islamicfiqh.interfaces.OnBottomReachedListener;
import com.rendarex.islamicfiqh.model.FavouriteItem;
import com.rendarex.islamicfiqh.model.Item;
import com.rendarex.islamicfiqh.presenter.FavouritePresenter;

import java.util.ArrayList;

import retrofit2.Response;

public class FavouriteItemFragment extends Fragment
        implements FavouriteViewInterface, FavouriteItemAdapter.OnItemClickListener {
    FavouritePresenter presenter;
    LinearLayout.LayoutParams listview_lay;
    ArrayList<Item> listData = new ArrayList<>();
    FavouriteItemAdapter listAdapter;
    RecyclerView listview;
    ImageView loading_imageView;
    /**
     * -1 until the first favourite click. After that it holds the row from the latest
     * onFavouriteClick, which is the row onRemoveFromFavouriteSuccess removes.
     */
    private int currentItemPosition = -1;
    /**
     * One-based page index sent with each request, raised by one before each request after the
     * first.
     */
    int pageNum=1;
    /**
     * Set once a page comes back empty. After that, getData sends no more requests until the view
     * is made again.
     */
    boolean noMoreItems = false;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view =  inflater.inflate(R.layout.fragment_favourite_tab, container, false);

        listview = view.findViewById(R.id.listview);
        loading_imageView = view.findViewById(R.id.loading_imageView);
        // Holds the list's own LayoutParams object, so the weight set in showProgressBar and
        // hideProgressBar writes to the list's layout directly.
        listview_lay = (LinearLayout.LayoutParams) listview.getLayoutParams();
        // A view made again for the same fragment starts from an empty list and page 1, not from
        // the rows and page the last view reached.
        listData.clear();
        pageNum = 1;
        noMoreItems = false;
        //get lists from arguments
        if (getArguments() != null) {
            String objectString = getArguments().getString("list data");
            Gson gson = new Gson();
            // The argument must be a JSON array; each element is read into an Item and appended
            // after the clear above.
            JsonArray array = gson.fromJson(objectString, JsonElement.class).getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                JsonElement element = array.get(i);
                Item item = gson.fromJson(element, Item.class);
                listData.add(item);
            }
        }

        //get list view items
        listview.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        listAdapter = new FavouriteItemAdapter(getActivity(), listData, this);
        listview.setAdapter(listAdapter);
        listAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // The page number rises even after noMoreItems is set, but getData then sends
                // nothing. For example, if page 3 comes back empty, later bottom hits move pageNum
                // to 4, 5 and so on with no request.
                pageNum++;
                getData();
            }
        });
        listview.setLayoutManager(layoutManager);
        // The list stays hidden behind the loading image until hideProgressBar makes it visible.
        loading_imageView.setVisibility(View.VISIBLE);
        listview.setVisibility(View.GONE);
        presenter = new FavouritePresenter(this);
        getData();
        return view;
    }

    private void getData() {
        if (noMoreItems){
            return;
        }
        if (AppSettings.isLoggedIn(getActivity())){
            presenter.getFavouriteList(getActivity(),"items",pageNum);
        }else {
            // When logged out, the loading image is hidden while the list stays GONE, so the
            // screen shows neither until the view is made again.
            loading_imageView.setVisibility(View.GONE);
            showToast(getString(R.string.loginFirst));
        }

    }

    @Override
    public void onGetFavouritesSuccess(Response<LinkedTreeMap<String, Object>> response) {
        try {
            // The body must be a map whose "data" entry is a list of maps. A null body, a wrong
            // type or a missing nested field throws, and the catch below turns that into a
            // server-error toast and a Crashlytics report.
            ArrayList<LinkedTreeMap<String, Object>> items = (ArrayList<LinkedTreeMap<String, Object>>) response.body().get("data");
            Gson gson = new Gson();
            JsonObject jsonObject;
            // An empty page marks the end, and the adapter is left unchanged.
            if (items.size() == 0){
                noMoreItems = true;
                return;
            }

            for (int i = 0; i < items.size(); i++) {
                jsonObject = gson.toJsonTree(items.get(i)).getAsJsonObject();
                FavouriteItem favourite = gson.fromJson(jsonObject, FavouriteItem.class);
                // Each favourite carries the liked object's fields under its liked_item "data"
                // entry.
                LinkedTreeMap<String, Object> item = (LinkedTreeMap<String, Object>) favourite.getLiked_item().get("data");
                Item fav_item = gson.fromJson(gson.toJsonTree(item).getAsJsonObject(), Item.class);
                // The singular "audio" becomes "audios" so that onItemClick matches
                // AudiosDetailsActivity; every other liked type, such as "books", is kept as sent.
                fav_item.setItem_type(favourite.getLiked_type().equals("audio") ? "audios" : favourite.getLiked_type());
                listData.add(fav_item);
            }
            listAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            showToast(getString(R.string.serverError));
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onAddToFavouriteSuccess(Response<Object> response) {

    }

    @Override
    public void onRemoveFromFavouriteSuccess(Response<Object> response) {

        // Removes by index, so currentItemPosition must still point at the row that was clicked.
        listData.remove(currentItemPosition);
        listAdapter.notifyDataSetChanged();

    }

    @Override
    public void showToast(String msg) {

        Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showProgressBar() {
        loading_imageView.setVisibility(View.VISIBLE);
        // showProgressBar and hideProgressBar both set the weight to 10.
        listview_lay.weight = 10f;
    }

    @Override
    public void hideProgressBar() {
        loading_imageView.setVisibility(View.GONE);
        listview.setVisibility(View.VISIBLE);
        listview_lay.weight = 10f;
    }

    @Override
    public void onItemClick(int position) {

        // Only these six type strings open a screen, and any other type does nothing. Since the
        // strings differ, at most one branch runs.
        String type = listData.get(position).getItem_type();
        int id = listData.get(position).getId();
        if (type.equals("books")) {
            Intent intent = new Intent(getActivity(), BookDetailsActivity.class);
            intent.putExtra("item_id", id);
            startActivity(intent);
        }
        if (type.equals("articles")) {
            Intent intent = new Intent(getActivity(), ArticleDetailsActivity.class);
            intent.putExtra("item_id", id);
            startActivity(intent);
        }
        if (type.equals("cards")) {
            Intent intent = new Intent(getActivity(), CardsDetailsActivity.class);
            intent.putExtra("item_id", id);
            startActivity(intent);
        }
        if (type.equals("videos")) {
            Intent intent = new Intent(getActivity(), VideoDetailsActivity.class);
            intent.putExtra("item_id", id);
            startActivity(intent);
        }
        if (type.equals("apps")) {
            Intent intent = new Intent(getActivity(), AppDetailsActivity.class);
            intent.putExtra("item_id", id);
            startActivity(intent);
        }
        if (type.equals("audios")) {
            Intent intent = new Intent(getActivity(), AudiosDetailsActivity.class);
            intent.putExtra("item_id", id);
            startActivity(intent);
        }
    }

    @Override
    public void onFavouriteClick(int currentItemPosition) {
        this.currentItemPosition = currentItemPosition;
        // Sends the id and item type of the clicked row; the row leaves the list only when the
        // presenter reports success.
        presenter.removeFromFavourite(getActivity(), listData.get(currentItemPosition).getId(), listData.get(currentItemPosition).getItem_type());
    }

    @Override
    public void displayError(String msg) {

    }
}
