/*
 * Shows book items in a horizontal RecyclerView, one row per Item, with a rounded cover, title,
 * author, description and view and like counts. The constructor stores the list, context and
 * screen size and loads two fonts once. onCreateViewHolder inflates a row, and MyViewHolder looks
 * up its views. onBindViewHolder sizes the cover from the screen size, fills the text and fonts,
 * and sets a click handler. A tap on the info area serializes the item to JSON with Gson and opens
 * BookDetailsActivity with it under the "item data" extra.
 */
package com.rendarex.islamicfiqh.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.rendarex.islamicfiqh.R;
import com.rendarex.islamicfiqh.activity.BookDetailsActivity;
import com.rendarex.islamicfiqh.helpers.ViewHelper;
import com.rendarex.islamicfiqh.model.Item;
import com.rendarex.islamicfiqh.utils.CustomPicasso;

import java.util.ArrayList;

public class BooksHorizontalListAdapter extends RecyclerView.Adapter<BooksHorizontalListAdapter.MyViewHolder> {

    /**
     * Held by reference rather than copied, and read on each bind and for the item count.
     */
    private ArrayList<Item> list;
    /**
     * Loaded once in the constructor and shared by every bound row, so binding never reads the
     * font assets again.
     */
    Typeface text_font, text_font_light;
    /**
     * Screen dimensions supplied by the caller; on each bind the cover size is taken as a fraction
     * of them.
     */
    int screenWidth, screenHeight;
    Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView book_imageView;
        TextView bookTitle_textView, authorName_textView, seen_textView,
                bookDesc_textView, like_textView, comments_textView;
        LinearLayout bookInfo_ll;

        public MyViewHolder(View view) {
            super(view);
            book_imageView = (ImageView) view.findViewById(R.id.popularBook_imageView);
            bookTitle_textView = (TextView) view.findViewById(R.id.bookTitle_textView);
            authorName_textView = (TextView) view.findViewById(R.id.authorName_textView);
            seen_textView = (TextView) view.findViewById(R.id.seen_textView);
            bookDesc_textView = (TextView) view.findViewById(R.id.bookDesc_textView);
            like_textView = (TextView) view.findViewById(R.id.like_textView);
            comments_textView = (TextView) view.findViewById(R.id.comments_textView);
            bookInfo_ll = (LinearLayout) view.findViewById(R.id.bookInfo_ll);
        }
    }


    public BooksHorizontalListAdapter(ArrayList<Item> list, Context context,
                                      int screenWidth, int screenHeight)
    {
        this.list = list;
        this.context = context;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;

        text_font = Typeface.createFromAsset(context.getAssets(),
                "fonts/Lato-Regular.ttf");
        text_font_light = Typeface.createFromAsset(context.getAssets(),
                "fonts/Lato-Light.ttf");
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_adapter_horizontal_books, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // The cast needs the cover's parent in the row layout to be a LinearLayout. The int cast
        // truncates the fractions: a 1080 by 1920 screen gives a cover 270 wide and 345 high,
        // since 1920 × 0.18 = 345.6.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)  holder.book_imageView.getLayoutParams();
        layoutParams.width = (int) (screenWidth * 0.25);
        layoutParams.height = (int) (screenHeight * 0.18);

        final Item popularBook = list.get(position);
        CustomPicasso.picasso(context).load(popularBook.getMedium_books_thumbnail())
                .transform(ViewHelper.getRoundedCornerTransformation(7))
                .into(holder.book_imageView);

        holder.bookTitle_textView.setText(popularBook.getTitle());
        // Appending an empty string turns the count into text. A bare int passed to setText would
        // be read as a string resource id instead.
        holder.like_textView.setText(popularBook.getLikesCount("books")+"");
        holder.bookDesc_textView.setText(popularBook.getDescription());
        holder.seen_textView.setText(popularBook.getViews() + "");
        holder.authorName_textView.setText(popularBook.getAuthorName());

        holder.bookTitle_textView.setTypeface(text_font);
        holder.bookDesc_textView.setTypeface(text_font_light);
        holder.authorName_textView.setTypeface(text_font_light);
        holder.comments_textView.setTypeface(text_font_light);
        holder.like_textView.setTypeface(text_font_light);
        holder.seen_textView.setTypeface(text_font_light);

        // The listener captures this row's item, so a tap opens the book bound here. The JSON
        // string under "item data" is what the details screen receives.
        holder.bookInfo_ll.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (popularBook != null) {
                    Intent intent = new Intent(context, BookDetailsActivity.class);
                    intent.putExtra("item data", new Gson().toJsonTree(popularBook).getAsJsonObject().toString());
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
