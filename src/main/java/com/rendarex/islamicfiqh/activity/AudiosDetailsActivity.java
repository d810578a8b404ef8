/*
 * Shows one audio item's details and plays its file with a single MediaPlayer, filling in the base
 * details activity's hooks for layout, setup, item data, the related list and the favourite
 * callback. A play tap goes to playLesson(), which starts an asynchronous load; onPrepared()
 * stores the length and calls playLesson() again, which then starts or pauses. The buttons, the
 * seek bar and the player callbacks share the preparing and prepared flags and the stored length,
 * and every seek is computed as length / 100 times a bar position. onDestroy() releases the player
 * and sets it to null, which also ends the once-a-second bar updates.
 */
package com.rendarex.islamicfiqh.activity;

import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.rendarex.islamicfiqh.R;
import com.rendarex.islamicfiqh.adapters.ItemsListAdapter;
import com.rendarex.islamicfiqh.control.AppSettings;
import com.rendarex.islamicfiqh.control.SharingControl;
import com.rendarex.islamicfiqh.helpers.ViewHelper;
import com.rendarex.islamicfiqh.interfaces.OnFavouriteButtonClickListener;
import com.rendarex.islamicfiqh.model.AudioData;
import com.rendarex.islamicfiqh.utils.CustomPicasso;
import com.rendarex.islamicfiqh.utils.Utils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class AudiosDetailsActivity extends ItemDetailsActivity implements View.OnTouchListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener {

    @BindView(R.id.audio_imageView)
    CircularImageView audio_imageView;
    @BindView(R.id.replay_imageView)
    ImageView replay_imageView;
    @BindView(R.id.fastForward_imageView)
    ImageView fastForward_imageView;
    @BindView(R.id.play_imageView)
    ImageView play_imageView;
    @BindView(R.id.backRewind_imageView)
    ImageView backRewind_imageView;
    @BindView(R.id.playAudio_seekBar)
    SeekBar playAudio_seekBar;
    @BindView(R.id.author_textView)
    TextView author_textView;

    ImageView loading_imageView;

    public MediaPlayer mediaPlayer;

    /**
     * Set only in onPrepared(). Until then it is 0, so every seek computed from it targets 0 ms.
     */
    private int mediaFileLengthInMilliseconds; // this value contains the song duration in milliseconds. Look at getDuration() method in MediaPlayer class
    /**
     * Created on the thread that builds the activity, so the bar updates posted to it run on the
     * main thread.
     */
    private final Handler handler = new Handler();
    /** preparing: the audio is loading; prepared: it can start or pause. An error clears both. */
    private boolean preparing, prepared;

    /**
     * Taken from the item in setItemData(); while it is null, playLesson() loads nothing.
     */
    AudioData audioData;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_audio_details;
    }

    @Override
    protected void init() {
        // This key picks the audio-specific like count, liked flag and data id on the item, and is
        // sent with favourite requests and sharing.
        type = "audios";
        listview_lay = (LinearLayout.LayoutParams) listview.getLayoutParams();

        // Tints the bar's track and thumb white; SRC_IN keeps each drawable's shape and replaces
        // its colour.
        playAudio_seekBar.getProgressDrawable().setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
        playAudio_seekBar.getThumb().setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
        // Positions run from 0 to 99, and the seek arithmetic treats each step as one hundredth of
        // the length.
        playAudio_seekBar.setMax(99);
        // Touches on the bar reach onTouch() first, which seeks the player.
        playAudio_seekBar.setOnTouchListener(this);

        // The listeners must be attached before any prepareAsync() so buffering, prepared, error
        // and completion events reach this activity.
        mediaPlayer = new MediaPlayer();// Initialize the media player
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnErrorListener(this);
        // Audio items hide the read-now and download sections.
        mReadNowLayout.setVisibility(View.GONE);
        mDownloadLayout.setVisibility(View.GONE);

    }

    @Override
    protected void setItemData() {
        audioData = item.getAudioData();
        // The "" + turns the counts into text; an int passed to setText() would be taken as a
        // string resource id.
        seen_textView.setText("" + item.getViews());
        title_textView.setText(item.getTitle());
        like_textView.setText("" + item.getLikesCount(type));
        description_textView.setText(item.getDescription());
        // Descriptions longer than 350 characters are collapsed to three lines with the view-more
        // text.
        if (item.getDescription().length() > 350)
            ViewHelper.makeTextViewResizable(this, description_textView, 3, getString(R.string.viewMore), true, item.getTitle());
        CustomPicasso.picasso(this).load(item.getMedium_thumbnail()).into(audio_imageView);
        author_textView.setText(item.getAuthorName());
        // Comments are shown only for items with a non-empty audio URL.
        if (item.getAudios_url() != null && item.getAudios_url().length() > 0)
            displayComments();
    }

    @Override
    protected void setFavouriteButtonClickedListener() {
        favouriteButtonClickedListener = new OnFavouriteButtonClickListener() {
            @Override
            public void onSuccess(String message) {
                Utils.showToast(context, message);
                // The count and flag change from the state before the request: a liked item with 8
                // likes becomes unliked with 7, and an unliked one with 7 becomes liked with 8.
                // The popup menu reads this flag for its next label.
                if (item.isLiked(type)) {
                    item.setLikesCount(item.getLikesCount(type) - 1);
                    item.setIsLike(false);
                } else {
                    item.setLikesCount(item.getLikesCount(type) + 1);
                    item.setIsLike(true);
                }

            }

            @Override
            public void onFailure(String message) {
                Utils.showToast(context, message);
            }

            @Override
            public void onProgress(boolean isLoading) {

            }
        };
    }

    public void fastForwardClicked(View v) {
        // Jumps 10 steps past the bar's position. For 123456 ms at progress 40: 123456 / 100 =
        // 1234 by integer division, times 50 gives 61700 ms.
        int seekTo = mediaFileLengthInMilliseconds / 100 * (playAudio_seekBar.getProgress() + 10);
        mediaPlayer.seekTo(seekTo);
    }

    public void backRewindClicked(View v) {

        // Same arithmetic as fast forward, 10 steps back and not before the start. For 123456 ms at
        // progress 40: 1234 * 30 = 37020 ms; at progress 5 it is 0.
        int seekTo = Math.max(0, mediaFileLengthInMilliseconds / 100 * (playAudio_seekBar.getProgress() - 10));
        mediaPlayer.seekTo(seekTo);
    }

    /**
     * Restarts from the beginning only while playing. A stopped player must be prepared again
     * before start(), so onPrepared() starts it.
     */
    public void replayClicked(View v) {
        mediaPlayer.seekTo(0);
        if (mediaPlayer.isPlaying()) {
            // Clearing prepared stops a play tap during the reload from calling start() on an
            // unprepared player, and preparing stops playLesson() from starting a second load.
            mediaPlayer.stop();
            prepared = false;
            preparing = true;
            mediaPlayer.prepareAsync();
        }

    }

    public void playClicked(View v) {
        playLesson();
    }

    /**
     * The first tap loads the audio in the background, and onPrepared() calls this again. Once
     * loaded, toggles between start and pause and swaps the button icon to match. With no
     * audioData, nothing is loaded or played; a tap while it loads does nothing.
     */
    public void playLesson() {
        try {
            if (audioData != null && !preparing && !prepared) {
                // reset() also clears a failed earlier load, so a later tap loads it anew.
                mediaPlayer.reset();
                mediaPlayer
                        .setDataSource(audioData.getFile());
                mediaPlayer.prepareAsync();
                // Set only after prepareAsync() returns; if setDataSource() throws, the flag stays
                // false and the next tap tries the load again.
                preparing = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On the first tap this returns before anything plays; the call from onPrepared() gets
        // past it.
        if (!prepared) {
            return;
        }

        if (!mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            play_imageView.setImageResource(R.drawable.player_pause);
        } else {
            mediaPlayer.pause();
            play_imageView.setImageResource(R.drawable.player_play);
        }

        // Refreshes the bar at once; the updater keeps rescheduling itself only while playing, so
        // after a pause it sets the bar once and stops.
        primarySeekBarProgressUpdater();
    }

    /**
     * Method which updates the SeekBar primary progress by current song
     * playing position
     */
    private void primarySeekBarProgressUpdater() {
        // onDestroy() sets the player to null, so an update posted before that ends here and does
        // not touch a released player.
        if (mediaPlayer == null) {
            return;
        }
        // Current position as a share of the length: 61700 ms of 123456 ms gives 0.4998 * 100, cut
        // to 49. At the very end the result is 100, which the bar clamps to its max of 99.
        playAudio_seekBar.setProgress((int) (((float) mediaPlayer
                .getCurrentPosition() / mediaFileLengthInMilliseconds) * 100)); // This
        // math
        // construction
        // give
        // a
        // percentage
        // of
        // "was playing"/"song
        // length"
        if (mediaPlayer.isPlaying()) {
            Runnable nextUpdate = new Runnable() {
                public void run() {
                    primarySeekBarProgressUpdater();
                }
            };
            // Each run posts the next one a second later, so the chain lasts as long as playback
            // does.
            handler.postDelayed(nextUpdate, 1000);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.playAudio_seekBar) {
            /**
             * Seekbar onTouch event handler. Method which seeks MediaPlayer to
             * seekBar primary progress position
             */
            if (mediaPlayer.isPlaying()) {
                SeekBar sb = (SeekBar) v;
                // For 123456 ms at progress 25: 1234 * 25 = 30850 ms.
                int playPositionInMillisecconds = (mediaFileLengthInMilliseconds / 100)
                        * sb.getProgress();
                mediaPlayer.seekTo(playPositionInMillisecconds);

            }
        }
        // Returning false lets the SeekBar handle the touch itself, so the thumb still follows the
        // finger.
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        preparing = false;
        prepared = true;
        // The length is stored before playLesson() so the bar update it triggers and later seeks
        // use the real length.
        mediaFileLengthInMilliseconds = mediaPlayer.getDuration(); // gets the song length in milliseconds from URL
        // Starts playback, since prepared is now true and the player is not playing; after a
        // replay this starts from the beginning.
        playLesson();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Not handled here, so onCompletion() still shows the play icon.
        preparing = false;
        prepared = false;
        // With both flags cleared, the next play tap resets the player and loads the file again.
        return false;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        /** MediaPlayer onCompletion event handler. Method which calls then song playing is complete*/
        play_imageView.setImageResource(R.drawable.play_arrow);
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // percent runs 0 to 100 for how much of the file is buffered, shown as the bar's secondary
        // progress.
        playAudio_seekBar.setSecondaryProgress(percent);
    }

    @Override
    protected void displayListView() {
        listview.setHasFixedSize(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Auto-measure lets the list size itself to its content, and with nested scrolling off it
        // does not scroll on its own inside a scrolling parent.
        layoutManager.setAutoMeasureEnabled(true);
        listAdapter = new ItemsListAdapter(listData, this, "audios");
        listAdapter.setSameType(true);

        listview.setLayoutManager(layoutManager);
        listview.setNestedScrollingEnabled(false);
        listview.setAdapter(listAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling the field ends the updater chain through the check in
        // primarySeekBarProgressUpdater().
        mediaPlayer.release();
        mediaPlayer = null;
    }

    @OnClick(R.id.mMenu_imageView)
    public void popupMenu(View view) {
        PopupMenu popup = new PopupMenu(this, view);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_add_to_Favourite:
                        // Favourite changes need a login; otherwise a toast asks the user to log
                        // in first.
                        if (AppSettings.isLoggedIn(context)) {
                            // Inside this listener the parameter named item hides the activity's
                            // field, so the activity's item is reached through
                            // AudiosDetailsActivity.this.
                            if (!AudiosDetailsActivity.this.item.isLiked(type)) {
                                favouritePresenter.addToFavourite(context, AudiosDetailsActivity.this.item.getItemDataId(type), type);
                            } else {
                                favouritePresenter.removeFromFavourite(context, AudiosDetailsActivity.this.item.getItemDataId(type), type);
                            }
                        } else {
                            Toast.makeText(context, R.string.loginFirst, Toast.LENGTH_LONG).show();
                        }
                        return true;
                    case R.id.action_share:
                        SharingControl.shareItem(AudiosDetailsActivity.this, AudiosDetailsActivity.this.item, type);
                        return true;
                    // Any other menu entry is reported as handled too.
                    default:
                        return true;
                }
            }
        });
        popup.inflate(R.menu.video_details_popup_menu);
        // Labels the favourite entry with the action it will take; logged-out users see the label
        // from the menu resource.
        if (AppSettings.isLoggedIn(this)) {
            if (item.isLiked(type))
                popup.getMenu().findItem(R.id.action_add_to_Favourite).setTitle(getString(R.string.removeFromFavourite));
            else
                popup.getMenu().findItem(R.id.action_add_to_Favourite).setTitle(getString(R.string.addToFavourite));
        }
        try {
            // Finds PopupMenu's private mPopup helper by reflection and calls its
            // setForceShowIcon(true) so the menu shows icons; if any step fails, the stack trace
            // is printed and the menu still opens without forced icons.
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
