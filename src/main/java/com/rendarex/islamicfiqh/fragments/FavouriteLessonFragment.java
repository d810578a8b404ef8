/*
 * Shows the logged-in user's favourited lessons, opens a lesson on click and removes a favourite
 * on request. onCreateView clears the list, seeds it from a JSON array in the "list data"
 * argument, builds a LessonsAdapter and asks FavouritePresenter once for page 1 of "lessons". No
 * code in this class changes pageNum, so only that first page is ever requested.
 * onGetFavouritesSuccess unwraps each favourite's liked item into a Lesson and appends it. A
 * favourite click stores the position, and onRemoveFromFavouriteSuccess removes that row once the
 * presenter reports success.
 */
package com.rendarex.islamicfiqh.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.rendarex.islamicfiqh.activity.LessonActivity;
import com.rendarex.islamicfiqh.adapters.LessonsAdapter;
import com.rendarex.islamicfiqh.control.AppSettings;
import com.rendarex.islamicfiqh.interfaces.FavouriteViewInterface;
import com.rendarex.islamicfiqh.model.FavouriteItem;
import com.rendarex.islamicfiqh.model.Lesson;
import com.rendarex.islamicfiqh.presenter.FavouritePresenter;

import java.util.ArrayList;

import retrofit2.Response;

public class FavouriteLessonFragment extends Fragment
        implements FavouriteViewInterface, LessonsAdapter.OnItemClickListener {
    FavouritePresenter presenter;
    LinearLayout.LayoutParams listview_lay;
    ArrayList<Lesson> listData = new ArrayList<>();
    LessonsAdapter listAdapter;
    RecyclerView listview;
    ImageView loading_imageView;
    /**
     * Set by onFavouriteClicked before the removal request and read by
     * onRemoveFromFavouriteSuccess; -1 until the first click.
     */
    int currentItemPosition=-1;
    int pageNum=1;
    /**
     * Set when a page comes back empty, after which getData sends no request.
     */
    boolean noMoreItems = false;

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
        listview_lay = (LinearLayout.LayoutParams) listview.getLayoutParams();
        // The presenter must exist before the getData call below.
        presenter = new FavouritePresenter(this);

        // A view made again for the same fragment starts from an empty list, not from the rows
        // the last view showed.
        listData.clear();
        //get lists from arguments
        if (getArguments() != null) {
            String objectString = getArguments().getString("list data");
            Gson gson = new Gson();
            JsonArray array = gson.fromJson(objectString, JsonElement.class).getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                JsonElement element = array.get(i);
                Lesson lesson = gson.fromJson(element, Lesson.class);
                listData.add(lesson);
            }
        }

        //get list view items
        listview.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        listAdapter = new LessonsAdapter(getActivity(), listData, this);
        listview.setAdapter(listAdapter);
        listview.setLayoutManager(layoutManager);
        getData();
        return view;
    }

    private void getData() {
        if (noMoreItems){
            return;
        }
        // When logged out, no request is sent and no message is shown.
        if (AppSettings.isLoggedIn(getActivity())){
            presenter.getFavouriteList(getActivity(),"lessons", pageNum);
        }

    }

    @Override
    public void onAddToFavouriteSuccess(Response<Object> response) {

    }

    @Override
    public void onRemoveFromFavouriteSuccess(Response<Object> response) {
        // Removes by the index stored at click time and then redraws every row.
        listData.remove(currentItemPosition);
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetFavouritesSuccess(Response<LinkedTreeMap<String, Object>> response) {
        try {
            // The body must map "data" to a list of maps. Any null or cast failure lands in the
            // catch, which shows a server-error toast and reports to Crashlytics.
            ArrayList<LinkedTreeMap<String, Object>> lessons = (ArrayList<LinkedTreeMap<String, Object>>) response.body().get("data");
            Gson gson = new Gson();
            JsonObject jsonObject;
            if (lessons.size() == 0){
                noMoreItems = true;
                return;
            }
            for (int i = 0; i < lessons.size(); i++) {
                jsonObject = gson.toJsonTree(lessons.get(i)).getAsJsonObject();
                FavouriteItem favourite = gson.fromJson(jsonObject, FavouriteItem.class);
                LinkedTreeMap<String, Object> item = (LinkedTreeMap<String, Object>) favourite.getLiked_item().get("data");
                // The lesson's fields sit under the favourite's liked_item "data" entry. Unlike
                // the item list, no type is set here, since every row is a lesson.
                Lesson lesson = gson.fromJson(gson.toJsonTree(item).getAsJsonObject(), Lesson.class);
                listData.add(lesson);
            }
            listAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            showToast(getString(R.string.serverError));
            Crashlytics.logException(e);
        }
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showProgressBar() {
        loading_imageView.setVisibility(View.VISIBLE);
        listview_lay.weight = 10f;
    }

    @Override
    public void hideProgressBar() {
        loading_imageView.setVisibility(View.GONE);
        listview.setVisibility(View.VISIBLE);
        listview_lay.weight = 10f;
    }

    @Override
    public void displayError(String msg) {
        // Error text from the presenter is shown to the user as a long toast.
        showToast(msg);
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(getActivity(), LessonActivity.class);
        // LessonActivity gets the lesson id under the key "lesson id", with a space in it.
        intent.putExtra("lesson id", listData.get(position).getId());
        startActivity(intent);
        Log.d("item", "clicked");
    }

    @Override
    public void onFavouriteClicked(int currentItemPosition) {
        this.currentItemPosition = currentItemPosition;
        // The type is always "lessons", whatever the row holds.
        presenter.removeFromFavourite(getActivity(), listData.get(currentItemPosition).getId(),"lessons");
    }
}
