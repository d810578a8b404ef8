/*
 * Shows a video item's details on top of the shared ItemDetailsActivity screen: description,
 * author, views, likes, date, cover thumbnail, related items and a YouTube player. setItemData
 * fills the views and starts player initialization. The player then calls onInitializationSuccess,
 * which cues the video whose id is cut from the item's link, or onInitializationFailure, whose
 * recovery dialog leads back through onActivityResult to a retry. The player stays hidden behind
 * the cover until onPlayClicked swaps the layouts. The overflow menu toggles favourite status
 * through the inherited presenter, and the listener flips the like state and count once the
 * request succeeds.
 */
package com.rendarex.islamicfiqh.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.rendarex.islamicfiqh.R;
import com.rendarex.islamicfiqh.adapters.ItemsListAdapter;
import com.rendarex.islamicfiqh.control.AppSettings;
import com.rendarex.islamicfiqh.control.SharingControl;
import com.rendarex.islamicfiqh.helpers.ViewHelper;
import com.rendarex.islamicfiqh.interfaces.OnFavouriteButtonClickListener;
import com.rendarex.islamicfiqh.model.VideoData;
import com.rendarex.islamicfiqh.utils.CustomPicasso;
import com.rendarex.islamicfiqh.utils.Utils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class VideoDetailsActivity extends ItemDetailsActivity implements YouTubePlayer.OnInitializedListener
{
    /**
     * Request code for the recovery dialog, matched again in onActivityResult.
     */
    private static final int     RECOVERY_REQUEST = 1;
    YouTubePlayerSupportFragment frag;
    /**
     * Starts empty, so the cue check skips items that have no video data.
     */
    String                       videoUrl         = "";
    @BindView(R.id.video_imageView)
    ImageView                    video_imageView;
    @BindView(R.id.time_textView)
    TextView                     time_textView;
    @BindView(R.id.mAuthorTextView)
    TextView                     mAuthorTextView;

    @BindView(R.id.moreDesc_textView)
    TextView                     moreDesc_textView;

    @BindView(R.id.topContainer_rl)
    RelativeLayout               topContainer_rl;

    @BindView(R.id.mVideoLayout)
    RelativeLayout               mVideoLayout;

    @BindView(R.id.mPlayButton)
    ImageButton                  mPlayButton;
    int                          screenHeight;
    int                          screenWidth;

    @Override
    protected void setFavouriteButtonClickedListener()
    {
        favouriteButtonClickedListener = new OnFavouriteButtonClickListener()
        {
            @Override
            public void onSuccess(String message)
            {
                Utils.showToast(context, message);
                // The flag is read before it is flipped, so a success while liked means a removal.
                // For example, 12 likes with isLike true become 11 with isLike false.
                if (item.isLiked(type))
                {
                    item.setLikesCount(item.getLikesCount(type) - 1);
                    item.setIsLike(false);
                }
                else
                {
                    item.setLikesCount(item.getLikesCount(type) + 1);
                    item.setIsLike(true);
                }
            }

            @Override
            public void onProgress(boolean isInProgress)
            {
            }

            @Override
            public void onFailure(String message)
            {
                Utils.showToast(context, message);
            }
        };
    }

    @Override
    protected void init()
    {
        // Selects the video variants of the item's per-type getters, such as likes and liked
        // state, and is sent with favourite requests.
        type = "videos";
        // Hides the inherited read and download actions, which this screen does not use.
        mReadNowLayout.setVisibility(View.GONE);
        mDownloadLayout.setVisibility(View.GONE);
        // The player fragment is declared in the layout, so it is looked up by id rather than
        // added in code.
        frag = ((YouTubePlayerSupportFragment) getSupportFragmentManager()
                .findFragmentById(R.id.youtube_fragment));
        listview_lay = (LinearLayout.LayoutParams) listview.getLayoutParams();
        fitToScreenSize();
        // BaseActivity runs init() before ItemDetailsActivity.onCreate loads the fonts.
        setTextFont();
        moreDesc_textView.setTypeface(text_font);
        time_textView.setTypeface(text_font_light);

    }

    @Override
    protected void setItemData()
    {

        description_textView.setText(Utils.fromHtml(item.getDescription()));

        // Hides the author line when there is no author data, no title or an empty title.
        if (item.getAuthorData() != null && item.getAuthorData().getTitle() != null && !item.getAuthorData().getTitle()
                .isEmpty())
        {
            mAuthorTextView.setText(item.getAuthorData().getTitle());
        }
        else
        {
            mAuthorTextView.setVisibility(View.GONE);
        }

        // Appending "" turns the numbers into text; an int passed straight to setText would be
        // treated as a string resource id.
        seen_textView.setText(item.getViews() + "");
        like_textView.setText(item.getLikesCount(type) + "");
        title_textView.setText(item.getTitle());
        time_textView.setText(item.getCreated_at());
        // Loads the cover asynchronously through the shared Picasso instance, rounding its corners
        // with the helper's transformation given 7.
        CustomPicasso.picasso(context).load(item.getCover_thumbnail())
                .transform(ViewHelper.getRoundedCornerTransformation(7)).into(video_imageView);
        // videoUrl keeps its previous value, initially empty, when the item has no video data.
        VideoData videoData = item.getVideoData();
        if (videoData != null)
            videoUrl = videoData.getLink();

        // Initialization is asynchronous, and videoUrl is already set when the callbacks run.
        frag.initialize("YOUR_YOUTUBE_API_KEY", this);


        // The inherited comments section is shown only when videos_url is non-empty.
        if (item.getVideos_url() != null && item.getVideos_url().length() > 0)
        {
            displayComments();
        }
    }

    @Override
    protected void displayListView()
    {
        // With nested scrolling off and auto-measure on, the list takes its full height and the
        // outer view does the scrolling.
        listview.setHasFixedSize(false);
        LinearLayoutManager linearlayoutManager = new LinearLayoutManager(this);
        linearlayoutManager.setAutoMeasureEnabled(true);
        listAdapter = new ItemsListAdapter(listData, this, "videos");
        listAdapter.setSameType(true);
        listview.setLayoutManager(linearlayoutManager);
        listview.setNestedScrollingEnabled(false);
        listview.setAdapter(listAdapter);

    }

    @OnClick(R.id.mPlayButton)
    public void onPlayClicked()
    {
        // Swaps the cover container for the player layout and calls frag.onResume so the player is
        // active once visible.
        mVideoLayout.setVisibility(View.VISIBLE);
        topContainer_rl.setVisibility(View.GONE);
        mPlayButton.setVisibility(View.GONE);
        frag.onResume();
    }

    /**
     * Toggles between a 3-line ellipsized preview and the full text. Any maxLines other than
     * exactly 3 counts as expanded, so the first tap collapses it to 3 lines.
     */
    public void moreDescClicked(View view)
    {
        if (description_textView.getMaxLines() == 3)
        {
            description_textView.setMaxLines(Integer.MAX_VALUE);
            description_textView.setEllipsize(null);
            moreDesc_textView.setText(getString(R.string.readLess));
        }
        else
        {
            description_textView.setMaxLines(3);
            description_textView.setEllipsize(TextUtils.TruncateAt.END);
            moreDesc_textView.setText(getString(R.string.readMore));
        }
    }

    /**
     * Returns the text after the first "v=" up to the next "&", or to the end of the string.
     * Example: "watch?v=abc123&t=10" gives "abc123", and a link without "v=" gives an empty
     * string.
     */
    public String getVideoId(String videoUrl)
    {
        if (videoUrl.contains("v="))
        {
            int start = videoUrl.indexOf("v=") + 2;
            // the id ends at the next parameter separator after "v="
            int end = videoUrl.indexOf("&", start);
            if (end != -1)
            {
                return videoUrl.substring(start, end);
            }
            else
            {
                return videoUrl.substring(start);
            }
        }
        return "";

    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored)
    {
        // cue the video only when the player state was not restored
        if (!wasRestored)
        {
            // Nothing is cued when the item supplied no link.
            if (videoUrl != null && videoUrl.length() > 0)
            {
                // cueVideo loads the video's thumbnail without starting playback; playback waits
                // for the user.
                youTubePlayer.cueVideo(getVideoId(videoUrl));
            }
        }

    }

    @Override
    public void
            onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason)
    {
        // Recoverable errors get the library's own repair dialog, and its outcome returns to
        // onActivityResult with RECOVERY_REQUEST.
        if (errorReason.isUserRecoverableError())
        {
            errorReason.getErrorDialog(this, RECOVERY_REQUEST).show();
        }
        else
        {
            // player_error is a format string whose placeholder takes the error's text form.
            String errorMessage = String.format(getString(R.string.player_error), errorReason.toString());
            Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected int getLayoutResource()
    {
        return R.layout.activity_video_details;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Retries whatever the result code is, so both a completed and a cancelled recovery call
        // back into this listener again.
        if (requestCode == RECOVERY_REQUEST)
        {
            frag.initialize("YOUR_YOUTUBE_API_KEY", this);
        }
    }

    public void fitToScreenSize()
    {
    }

    @OnClick(R.id.mMenu_imageView)
    public void popupMenu(View view)
    {
        // Order of setup: listener, inflate, retitle the favourite entry, force icons, then show.
        PopupMenu popup = new PopupMenu(this, view);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener()
        {

            public boolean onMenuItemClick(MenuItem item)
            {
                switch (item.getItemId())
                {
                    case R.id.action_add_to_Favourite:
                        if (AppSettings.isLoggedIn(context))
                        {
                            // The qualified access reaches the detail item, because the parameter
                            // named item here is the menu entry.
                            if (!VideoDetailsActivity.this.item.isLiked(type))
                            {
                                favouritePresenter
                                        .addToFavourite(context, VideoDetailsActivity.this.item.getItemDataId(type),
                                                type);
                            }
                            else
                            {
                                favouritePresenter
                                        .removeFromFavourite(context, VideoDetailsActivity.this.item.getItemDataId(type),
                                                type);
                            }
                        }
                        else
                        {
                            // Signed-out users only get a prompt, and no request is made.
                            Toast.makeText(context, R.string.loginFirst, Toast.LENGTH_LONG).show();
                        }


                        return true;
                    case R.id.action_share:
                        SharingControl.shareItem(VideoDetailsActivity.this, VideoDetailsActivity.this.item, type);
                        return true;

                    default:
                        // Any other id is reported as handled without doing anything.
                        return true;
                }
            }
        });
        popup.inflate(R.menu.video_details_popup_menu);

        // When signed out, the entry keeps the title from the menu resource.
        if (AppSettings.isLoggedIn(this))
        {
            if (item.isLiked(type))
            {
                (popup.getMenu().findItem(R.id.action_add_to_Favourite))
                        .setTitle(getString(R.string.removeFromFavourite));
            }
            else
            {
                (popup.getMenu().findItem(R.id.action_add_to_Favourite))
                        .setTitle(getString(R.string.addToFavourite));
            }
        }
        try
        {
            // PopupMenu has no public switch for showing icons, so reflection finds its private
            // mPopup helper and calls setForceShowIcon(true). Any failure is caught and the menu
            // opens without icons.
            Field[] fields = popup.getClass().getDeclaredFields();
            for (Field field : fields)
            {
                if ("mPopup".equals(field.getName()))
                {
                    field.setAccessible(true);
                    Object menuPopupHelper = field.get(popup);
                    Class<?> classPopupHelper = Class.forName(menuPopupHelper.getClass().getName());
                    Method setForceIcons = classPopupHelper.getMethod("setForceShowIcon", boolean.class);
                    setForceIcons.invoke(menuPopupHelper, true);
                    break;
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        popup.show();//showing popup menu
    }
}
