/*
 * Binds a list of content items (books, articles, cards, videos, apps, audios) to rows of a
 * RecyclerView and routes taps to the matching detail screen, to the author page, or to favourite
 * add/remove requests. onBindViewHolder fills each reused holder and works out a type key from the
 * item, or keeps a fixed one when sameType is set; that key drives the play icon, the author
 * views, the type label and which activity opens. Like and delete taps first rebuild a callback
 * tied to the row position through setButtonClickListener, then hand it to FavouriteControl. When
 * that callback reports back, it edits the shared items list and redraws. Binding the last row
 * notifies the bottom-reached listener and, in mixed lists, shows next/previous buttons.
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
import android.widget.TextView;

import com.google.gson.Gson;
import com.rendarex.islamicfiqh.R;
import com.rendarex.islamicfiqh.activity.AboutAuthorActivity;
import com.rendarex.islamicfiqh.activity.AppDetailsActivity;
import com.rendarex.islamicfiqh.activity.ArticleDetailsActivity;
import com.rendarex.islamicfiqh.activity.AudiosDetailsActivity;
import com.rendarex.islamicfiqh.activity.BookDetailsActivity;
import com.rendarex.islamicfiqh.activity.CardsDetailsActivity;
import com.rendarex.islamicfiqh.activity.VideoDetailsActivity;
import com.rendarex.islamicfiqh.control.FavouriteControl;
import com.rendarex.islamicfiqh.helpers.ViewHelper;
import com.rendarex.islamicfiqh.interfaces.OnBottomReachedListener;
import com.rendarex.islamicfiqh.interfaces.OnFavouriteButtonClickListener;
import com.rendarex.islamicfiqh.model.Item;
import com.rendarex.islamicfiqh.utils.CustomPicasso;
import com.rendarex.islamicfiqh.utils.Utils;

import java.util.ArrayList;

/**
 * Holds the caller's list reference rather than a copy of its own, so rows removed in the
 * favourite callback also disappear from the list the caller passed in.
 */
public class ItemsListAdapter extends RecyclerView.Adapter<ItemsListAdapter.MyViewHolder> {

    ArrayList<Item> items;
    Context context;

    /**
     * Loaded from the app's assets once per adapter and shared by every row, so binding never
     * reads the font files again.
     */
    Typeface text_font;
    Typeface text_font_bold;
    Typeface text_font_light;

    /**
     * In mixed lists this field is overwritten on each bind and click, so it holds the key of
     * whichever row was handled last; the click handlers re-derive it from their own item before
     * using it.
     */
    String type;

    OnBottomReachedListener onBottomReachedListener;

    OnFavouriteButtonClickListener buttonClickedListener;
    /**
     * Cleared while a favourite request is in progress and set again on failure or on a like-count
     * update, so a second tap during a request is turned away.
     */
    boolean isFavouriteButtonEnabled = true;
    /**
     * Position of the row whose favourite request was last started; -1 means none.
     */
    int favouriteButtonIndex;

    /**
     * When true, the type given to the constructor is kept for every row, and the type label and
     * empty author views are removed from the layout instead of only hidden.
     */
    boolean sameType = false;

    /**
     * Any non-null value makes the last row of a mixed list show a next or previous button; lesson
     * takes priority over level on each side.
     */
    Integer nextLesson;
    Integer nextLevel;
    Integer prevLesson;
    Integer prevLevel;

    /**
     * Marks the list as the user's favourites: rows show a remove label and the like controls, and
     * a successful request removes the row instead of changing its count.
     */
    boolean isFavourtie = false;

    /**
     * Leaves the four lesson/level fields null, so no next/previous buttons are shown.
     */
    public ItemsListAdapter(ArrayList<Item> items, Context context, String type) {
        this.items = items;
        this.context = context;
        text_font = Typeface.createFromAsset(context.getAssets(), "fonts/Lato-Regular.ttf");
        text_font_bold = Typeface.createFromAsset(context.getAssets(), "fonts/Lato-Bold.ttf");
        text_font_light = Typeface.createFromAsset(context.getAssets(), "fonts/Lato-Light.ttf");

        favouriteButtonIndex = -1;
        this.type = type;
    }

    /**
     * Same setup as the short constructor, plus the lesson and level values that decide which
     * navigation buttons the last row shows.
     */
    public ItemsListAdapter(ArrayList<Item> items, Context context, String type, Integer nextLesson, Integer nextLevel, Integer prevLesson, Integer prevLevel) {
        this.items = items;
        this.context = context;
        text_font = Typeface.createFromAsset(context.getAssets(), "fonts/Lato-Regular.ttf");
        text_font_bold = Typeface.createFromAsset(context.getAssets(), "fonts/Lato-Bold.ttf");
        text_font_light = Typeface.createFromAsset(context.getAssets(), "fonts/Lato-Light.ttf");

        favouriteButtonIndex = -1;
        this.type = type;
        this.nextLesson = nextLesson;
        this.nextLevel = nextLevel;
        this.prevLesson = prevLesson;
        this.prevLevel = prevLevel;
    }

    /**
     * Builds a fresh callback bound to one row index and stores it in buttonClickedListener,
     * replacing any earlier one; the tap handlers call this just before each request so the
     * response updates the right row.
     */
    public void setButtonClickListener(final int index) {
        buttonClickedListener = new OnFavouriteButtonClickListener() {
            @Override
            public void onSuccess(String message) {
                // Guards against an index that no longer fits the list, for example after an
                // earlier removal shortened it.
                if (index >= 0 && index < items.size()) {

                    // In favourites mode a successful request on a liked item drops the row, and
                    // notifyDataSetChanged rebinds every row so the positions captured by the tap
                    // handlers match again.
                    if (isFavourtie) {
                        if (items.get(index).isLiked(type))
                            items.remove(index);

                        notifyDataSetChanged();
                    } else {
                        // The count is changed before the liked flag is flipped, because both
                        // branches read the old state: a liked item with 5 likes goes to 4 and
                        // becomes unliked; an unliked one with 5 goes to 6 and becomes liked.
                        if (items.get(index).isLiked(type)) {
                            items.get(index).setLikesCount(items.get(index).getLikesCount(type) - 1);
                        } else {
                            items.get(index).setLikesCount(items.get(index).getLikesCount(type) + 1);
                        }

                        items.get(index).setIsLike(!items.get(index).isLiked(type));

                        notifyDataSetChanged();
                        Utils.showToast(context, message);
                        isFavouriteButtonEnabled = true;
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                // Re-enables the button and clears the pending index, so the user can try again
                // after the error toast.
                isFavouriteButtonEnabled = true;
                favouriteButtonIndex = -1;
                Utils.showToast(context, message);
            }

            @Override
            public void onProgress(boolean isRunning) {
                // Keeps the button disabled for as long as the request runs; the pending index is
                // cleared on both start and end.
                isFavouriteButtonEnabled = !isRunning;
                favouriteButtonIndex = -1;
            }
        };
    }

    public boolean isFavourtie() {
        return isFavourtie;
    }

    public void setFavourtie(boolean favourtie) {
        isFavourtie = favourtie;
    }

    public boolean isSameType() {
        return sameType;
    }

    public void setSameType(boolean sameType) {
        this.sameType = sameType;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public OnBottomReachedListener getOnBottomReachedListener() {
        return onBottomReachedListener;
    }

    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {
        this.onBottomReachedListener = onBottomReachedListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // still passed so the layout params from the XML apply.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_adapter_items, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // In mixed lists each row picks its own key: item_type when it is set or when this is the
        // favourites list, otherwise getType().
        final Item item = items.get(position);
        if (!sameType) {

            if (isFavourtie || item.item_type != null)
                type = item.getItem_type();
            else
                type = item.getType();
        }

        holder.description_textView.setText(Utils.fromHtml(item.getDescription()));
        holder.title_textView.setText(item.getTitle());
        // Appending "" turns the number into text; passing a bare int to setText would make
        // TextView treat it as a string resource id.
        holder.seen_textView.setText(item.getViews() + "");
        holder.likeCount_textView.setText(item.getLikesCount(type) + "");
        // Only favourites rows replace the button text; other rows keep whatever text the layout
        // or an earlier bind left.
        if (isFavourtie)
            holder.like_textView.setText(context.getString(R.string.removeFromFavourite));


        holder.title_textView.setTypeface(text_font_bold);
        holder.description_textView.setTypeface(text_font_light);
        holder.seen_textView.setTypeface(text_font);
        holder.like_textView.setTypeface(text_font);
        holder.type_textView.setTypeface(text_font_light);
        holder.more_textView.setTypeface(text_font);
        holder.author_textView.setTypeface(text_font);
        holder.source_textView.setTypeface(text_font);
        holder.sourceName_textView.setTypeface(text_font);


        // Loads the thumbnail asynchronously with corners rounded by 7, into the same image view
        // the tap handler listens on.
        CustomPicasso.picasso(context)
                .load(item.getMedium_books_thumbnail())
                .transform(ViewHelper.getRoundedCornerTransformation(7))
                .into(holder.lesson_imageView);

        // Only playable media shows the play overlay. The else branch has to hide it, because a
        // recycled holder may still show it from a video or audio row.
        if (type.equals("videos") || type.equals("audios")) {

            holder.play_imageView.setVisibility(View.VISIBLE);
        } else {
            holder.play_imageView.setVisibility(View.GONE);
        }

        // With sameType, the author views are GONE and take no space. In mixed lists they are
        // INVISIBLE and keep their space. A row with an author shows them again, since its holder
        // may have hidden them for another row.
        if (item.getAuthorName().equals("") || type.equals("apps")) {
            if (sameType) {
                holder.author_imageView.setVisibility(View.GONE);
                holder.author_textView.setVisibility(View.GONE);
            } else {
                holder.author_imageView.setVisibility(View.INVISIBLE);
                holder.author_textView.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.author_imageView.setVisibility(View.VISIBLE);
            holder.author_textView.setVisibility(View.VISIBLE);
        }

        // The spaces pad the key inside its label, for example " books ".
        holder.type_textView.setText(" " + type + " ");
        // Only hides the label, never shows it again; the sameType setting is expected to stay
        // fixed for the adapter's life.
        if (sameType) {
            holder.type_textView.setVisibility(View.GONE);
        }
        // Like controls are visible only in the favourites list and are set both ways, so recycled
        // holders pick up the right state.
        if (!isFavourtie) {
            holder.like_imageView.setVisibility(View.GONE);
            holder.like_textView.setVisibility(View.GONE);

        } else {
            holder.like_imageView.setVisibility(View.VISIBLE);
            holder.like_textView.setVisibility(View.VISIBLE);
        }
        holder.author_textView.setText(item.getAuthorName());

        // Source views are hidden on every bind, whatever the item holds.
        holder.sourceName_textView.setVisibility(View.GONE);
        holder.source_textView.setVisibility(View.GONE);


        // Works out the type again at tap time, since the shared field may have been changed by
        // binding other rows. The item is sent to the detail screen as a Gson JSON string under
        // the "item data" extra. A key that matches none of the six values opens nothing.
        View.OnClickListener contentClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!sameType) {

                    if (isFavourtie || item.item_type != null)
                        type = item.getItem_type();
                    else
                        type = item.getType();
                }
                if (type.equals("books")) {
                    Intent i = new Intent(context, BookDetailsActivity.class);
                    i.putExtra("item data", new Gson().toJsonTree(item).getAsJsonObject().toString());
                    context.startActivity(i);
                }
                if (type.equals("articles")) {
                    Intent i = new Intent(context, ArticleDetailsActivity.class);
                    i.putExtra("item data", new Gson().toJsonTree(item).getAsJsonObject().toString());
                    context.startActivity(i);
                }
                if (type.equals("cards")) {
                    Intent i = new Intent(context, CardsDetailsActivity.class);
                    i.putExtra("item data", new Gson().toJsonTree(item).getAsJsonObject().toString());
                    context.startActivity(i);
                }
                if (type.equals("videos")) {
                    Intent i = new Intent(context, VideoDetailsActivity.class);
                    i.putExtra("item data", new Gson().toJsonTree(item).getAsJsonObject().toString());
                    context.startActivity(i);
                }
                if (type.equals("apps")) {
                    Intent i = new Intent(context, AppDetailsActivity.class);
                    i.putExtra("item data", new Gson().toJsonTree(item).getAsJsonObject().toString());
                    context.startActivity(i);
                }
                if (type.equals("audios")) {
                    Intent i = new Intent(context, AudiosDetailsActivity.class);
                    i.putExtra("item data", new Gson().toJsonTree(item).getAsJsonObject().toString());
                    context.startActivity(i);
                }
            }
        };
        // The image, title, description and "more" text all open the same detail screen.
        holder.lesson_imageView.setOnClickListener(contentClickListener);
        holder.title_textView.setOnClickListener(contentClickListener);
        holder.description_textView.setOnClickListener(contentClickListener);
        holder.more_textView.setOnClickListener(contentClickListener);

        // In mixed lists this handler reads item_type only, without the getType() fallback that
        // binding uses.
        View.OnClickListener likeClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!sameType) {
                    type = item.getItem_type();

                }
                // Must run before the request starts, so the response updates this row's position
                // and not the one captured by an earlier tap.
                setButtonClickListener(position);

                // While a previous request is still running, the tap is dropped with a toast
                // instead of starting a second request.
                if (!isFavouriteButtonEnabled) {
                    Utils.showToast(context, "Error!");
                    return;
                }
                // The current liked state picks the request: a liked item is removed from
                // favourites and an unliked one is added, using the item's data id for this type.
                if (item.isLiked(type)) {
                    favouriteButtonIndex = position;
                    FavouriteControl.removeItemFromFavourite(context, item.getItemDataId(type), type, buttonClickedListener);

                } else {
                    favouriteButtonIndex = position;
                    FavouriteControl.addItemToFavourite(context, item.getItemDataId(type), type, buttonClickedListener);

                }
            }
        };
        holder.like_imageView.setOnClickListener(likeClickListener);
        holder.like_textView.setOnClickListener(likeClickListener);

        // Always sends a removal for this row, whatever its liked state and without checking the
        // in-progress flag.
        holder.delete_imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!sameType) {
                    type = item.getItem_type();
                }
                setButtonClickListener(position);
                FavouriteControl.removeItemFromFavourite(context, item.getItemDataId(type), type, buttonClickedListener);
            }
        });

        // Opens the author page with the item's author data as JSON under the "author" extra.
        holder.author_textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, AboutAuthorActivity.class);
                i.putExtra("author", new Gson().toJsonTree(item.getAuthorData()).getAsJsonObject().toString());
                context.startActivity(i);
            }
        });

        holder.comments_imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Binding the last row signals the listener with its position, for example so the owner
        // can load the next page; nothing happens when no listener is set.
        if (position == items.size() - 1) {
            if (onBottomReachedListener != null) {
                onBottomReachedListener.onBottomReached(position);
            }
        }

        // Navigation buttons exist only in mixed lists and only on the last row; every other row
        // hides them so a recycled holder never keeps them.
        if (!sameType) {
            if (position == items.size() - 1) {

                // A next lesson takes priority over a next level; with neither set, the button is
                // hidden.
                if (nextLesson != null) {
                    holder.next_tv.setVisibility(View.VISIBLE);
                    holder.next_tv.setText(context.getString(R.string.next_lesson));
                    holder.next_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                } else if (nextLevel != null) {
                    holder.next_tv.setVisibility(View.VISIBLE);
                    holder.next_tv.setText(context.getString(R.string.next_level));
                    holder.next_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });

                } else {
                    holder.next_tv.setVisibility(View.GONE);
                }

                // Same priority on the previous side: a previous lesson comes before a previous
                // level, and with neither the button is hidden.
                if (prevLesson != null) {
                    holder.prev_tv.setVisibility(View.VISIBLE);
                    holder.prev_tv.setText(context.getString(R.string.previous_lesson));
                    holder.prev_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                } else if (prevLevel != null) {
                    holder.prev_tv.setVisibility(View.VISIBLE);
                    holder.prev_tv.setText(context.getString(R.string.previous_level));
                    holder.prev_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });

                } else {
                    holder.prev_tv.setVisibility(View.GONE);
                }


            } else {
                // Not the last row, so both buttons are hidden, covering holders reused from a
                // former last row.
                holder.next_tv.setVisibility(View.GONE);
                holder.prev_tv.setVisibility(View.GONE);
            }
        }

    }

    public OnFavouriteButtonClickListener getButtonClickedListener() {
        return buttonClickedListener;
    }

    /**
     * Replaced on every like or delete tap by setButtonClickListener, so a listener set here lasts
     * only until the next such tap.
     */
    public void setButtonClickedListener(OnFavouriteButtonClickListener buttonClickedListener) {
        this.buttonClickedListener = buttonClickedListener;
    }

    public boolean isFavouriteButtonEnabled() {
        return isFavouriteButtonEnabled;
    }

    /**
     * The like handler checks this flag before starting a request; setting it false makes taps
     * show the error toast instead.
     */
    public void setFavouriteButtonEnabled(boolean favouriteButtonEnabled) {
        isFavouriteButtonEnabled = favouriteButtonEnabled;
    }

    public int getFavouriteButtonIndex() {
        return favouriteButtonIndex;
    }

    /**
     * -1 is the value the callback uses for "no pending row".
     */
    public void setFavouriteButtonIndex(int favouriteButtonIndex) {
        this.favouriteButtonIndex = favouriteButtonIndex;
    }

    public Integer getNextLesson() {
        return nextLesson;
    }

    /**
     * These setters only change fields; the buttons reflect new values after the last row is bound
     * again.
     */
    public void setNextLesson(Integer nextLesson) {
        this.nextLesson = nextLesson;
    }

    public Integer getNextLevel() {
        return nextLevel;
    }

    public void setNextLevel(Integer nextLevel) {
        this.nextLevel = nextLevel;
    }

    public Integer getPrevLesson() {
        return prevLesson;
    }

    public void setPrevLesson(Integer prevLesson) {
        this.prevLesson = prevLesson;
    }

    public Integer getPrevLevel() {
        return prevLevel;
    }

    public void setPrevLevel(Integer prevLevel) {
        this.prevLevel = prevLevel;
    }

    /**
     * Looks up every child view of an inflated row once, so binding only sets values and listeners
     * and never searches the layout tree.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView type_textView,
                author_textView,
                title_textView,
                description_textView,
                more_textView,
                seen_textView,
                source_textView,
                sourceName_textView,
                like_textView,
                prev_tv,
                next_tv;

        ImageView author_imageView,
                lesson_imageView,
                seen_imageView,
                play_imageView,
                like_imageView,
                delete_imageView,
                comments_imageView;

        /**
         * Declared apart from the other views; only the count text is written during binding.
         */
        TextView likeCount_textView;
        ImageView likeCount_imageView;


        public MyViewHolder(View itemView) {
            super(itemView);

            type_textView = (TextView) itemView.findViewById(R.id.type_textView);
            author_textView = (TextView) itemView.findViewById(R.id.author_textView);
            title_textView = (TextView) itemView.findViewById(R.id.title_textView);
            description_textView = (TextView) itemView.findViewById(R.id.description_textView);
            more_textView = (TextView) itemView.findViewById(R.id.more_textView);
            seen_textView = (TextView) itemView.findViewById(R.id.seen_textView);
            source_textView = (TextView) itemView.findViewById(R.id.source_textView);
            sourceName_textView = (TextView) itemView.findViewById(R.id.sourceName_textView);
            like_textView = (TextView) itemView.findViewById(R.id.like_textView);
            prev_tv = (TextView) itemView.findViewById(R.id.prev_tv);
            next_tv = (TextView) itemView.findViewById(R.id.next_tv);
            likeCount_textView = (TextView) itemView.findViewById(R.id.likeCount_textView);

            author_imageView = (ImageView) itemView.findViewById(R.id.author_imageView);
            lesson_imageView = (ImageView) itemView.findViewById(R.id.lesson_imageView);
            seen_imageView = (ImageView) itemView.findViewById(R.id.seen_imageView);
            play_imageView = (ImageView) itemView.findViewById(R.id.play_imageView);
            like_imageView = (ImageView) itemView.findViewById(R.id.like_imageView);
            delete_imageView = (ImageView) itemView.findViewById(R.id.delete_imageView);
            comments_imageView = (ImageView) itemView.findViewById(R.id.comments_imageView);
            likeCount_imageView = (ImageView) itemView.findViewById(R.id.likeCount_imageView);
        }
    }
}
