/*
 * Drives the audio player, card and book screens under Robolectric, using shadows for the media
 * player, notification manager, permission store and toasts. Each test opens a screen through
 * ItemDetailsTest.open and clicks views. It then checks player state, the play button's drawable,
 * or the files and notifications a download leaves behind. The download helper serves both
 * successful download paths and waits for the completion notification before it checks the file,
 * so it must run after the click that starts the download.
 */
package com.rendarex.islamicfiqh;

import static com.rendarex.islamicfiqh.AccountTest.string;
import static com.rendarex.islamicfiqh.ItemDetailsTest.base;
import static com.rendarex.islamicfiqh.ItemDetailsTest.click;
import static com.rendarex.islamicfiqh.ItemDetailsTest.open;
import static com.rendarex.islamicfiqh.LearningTest.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.rendarex.islamicfiqh.activity.AudiosActivity;
import com.rendarex.islamicfiqh.activity.AudiosDetailsActivity;
import com.rendarex.islamicfiqh.activity.BooksActivity;
import com.rendarex.islamicfiqh.activity.CardsActivity;
import com.rendarex.islamicfiqh.helpers.ViewHelper;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** J26 audio, J28 card and J35 downloads with their storage permission. */
@RunWith(RobolectricTestRunner.class)
public class ItemMediaTest {

    /**
     * Both storage permissions, in the order the screens are expected to request them;
     * assertArrayEquals compares order as well as content.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private static int icon(Activity activity) {
        // Reads back the resource id the play button's current drawable was created from, so a
        // test can tell the play icon from the pause icon.
        return shadowOf(((ImageView) activity.findViewById(R.id.play_imageView)).getDrawable()).getCreatedFromResId();
    }

    /** J26. */
    @Test
    public void audioPlaysPausesSeeksAndReplays() {
        String file = base() + "files/audio-7.mp3";
        // Registers a 100000 ms clip with no preparation delay for the exact source the screen
        // will load; without it the shadow player has no media info for that source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file), new ShadowMediaPlayer.MediaInfo(100000, 0));
        AudiosDetailsActivity audio = (AudiosDetailsActivity) open(AudiosActivity.class);
        MediaPlayer player = audio.mediaPlayer;
        // EMULATE makes a call in the wrong player state act as it would on a real player instead
        // of being ignored.
        shadowOf(player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);

        click(audio, R.id.play_imageView);
        assertEquals(DataSource.toDataSource(file), shadowOf(player).getDataSource());
        assertTrue(player.isPlaying());
        assertEquals(R.drawable.player_pause, icon(audio));

        // From position 0, fast forward lands at 10000 ms.
        click(audio, R.id.fastForward_imageView);
        assertEquals(10000, player.getCurrentPosition());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        SeekBar bar = audio.findViewById(R.id.playAudio_seekBar);
        // One second of playback after the jump gives 11000 ms of the 100000 ms clip, which the
        // bar shows as 11; rewinding then takes 10000 ms off, leaving 1000.
        assertEquals(11, bar.getProgress());
        click(audio, R.id.backRewind_imageView);
        assertEquals(1000, player.getCurrentPosition());

        bar.setProgress(50);
        long now = SystemClock.uptimeMillis();
        // The seek follows a touch on the bar, not the setProgress call alone; progress 50 on this
        // clip gives 50000 ms once the main looper has run.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        ShadowLooper.idleMainLooper();
        assertEquals(50000, player.getCurrentPosition());

        click(audio, R.id.replay_imageView);
        assertTrue(player.isPlaying());
        assertEquals(0, player.getCurrentPosition());

        click(audio, R.id.play_imageView);
        assertFalse(player.isPlaying());
        assertEquals(R.drawable.player_play, icon(audio));
    }

    /** J26: an audio file that takes 5 s to buffer loads while the screen goes on, then plays. */
    @Test
    public void slowAudioLoadsWithoutHoldingUpTheScreen() {
        String file = base() + "files/audio-7.mp3";
        // The 5000 ms preparation delay runs on the looper clock. Less than 5000 ms of uptime
        // passing during the click shows the tap did not wait for it, and idling 5 s then lets
        // preparation finish so playback starts.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file), new ShadowMediaPlayer.MediaInfo(100000, 5000));
        AudiosDetailsActivity audio = (AudiosDetailsActivity) open(AudiosActivity.class);
        long tapped = SystemClock.uptimeMillis();
        click(audio, R.id.play_imageView);
        assertTrue(SystemClock.uptimeMillis() - tapped < 5000);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertTrue(audio.mediaPlayer.isPlaying());
        assertEquals(R.drawable.player_pause, icon(audio));
    }

    private static Notification download(String name) {
        Context app = RuntimeEnvironment.getApplication();
        File file = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), name);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Waits until the first posted notification carries the download-complete text; checking
        // for emptiness first keeps get(0) from failing while nothing is posted yet.
        TestBackend.await(() -> !shadowOf(notifications).getAllNotifications().isEmpty() && string(R.string.download_complete)
                .equals(shadowOf(notifications).getAllNotifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT)));
        Notification done = shadowOf(notifications).getAllNotifications().get(0);
        // The title must be the file name, and the file must exist in the app's external Downloads
        // directory.
        assertEquals(name, done.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertTrue(file.exists());
        return done;
    }

    /** J28, with storage already granted. */
    @Test
    public void cardShowsItsDescriptionAndDownloadsIt() throws Exception {
        // Granting before the click leaves the screen nothing to ask for, so the download starts
        // straight away.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        Activity card = open(CardsActivity.class);
        assertEquals("Purification: Card", text(card, R.id.title_textView));
        assertEquals("The essentials of purification on one card.", text(card, R.id.description_textView));
        // The card is the served image, with the screen's rounded corners.
        byte[] served = TestBackend.served(base() + "files/card-13.png");
        // sameAs compares pixels, so the bitmap Picasso put in the view must match the served
        // bytes after decoding and the transformation.
        assertTrue(TestBackend.picassoBitmap(card.findViewById(R.id.cards_imageView)).sameAs(ViewHelper
                .getRoundedCornerTransformation(card, 3).transform(BitmapFactory.decodeByteArray(served, 0, served.length))));
        click(card, R.id.mDownloadLayout);
        download("card-13.png");
        // The saved file must match what the backend served, byte for byte.
        assertArrayEquals(served, Files.readAllBytes(
                new File(card.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "card-13.png").toPath()));
    }

    /** J35 from the book screen: request code 2, then the download. */
    @Test
    public void downloadAsksForStorageThenFetchesTheFile() throws Exception {
        Activity book = open(BooksActivity.class);
        click(book, R.id.mDownloadLayout);
        // Without the permission, the click only asks for it, with request code 2.
        assertEquals(2, shadowOf(book).getLastRequestedPermission().requestCode);
        assertArrayEquals(STORAGE, shadowOf(book).getLastRequestedPermission().requestedPermissions);
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        // Robolectric does not answer the request itself, so the test grants the permissions and
        // calls the result callback by hand with the same code.
        book.onRequestPermissionsResult(2, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        download("book-4.txt");
        assertEquals("Purification\n\nA book on the rulings of purification.\n", new String(Files.readAllBytes(
                new File(book.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "book-4.txt").toPath()), "UTF-8"));
    }

    /** J35 with the storage permission denied. */
    @Test
    public void deniedStorageDownloadsNothing() {
        Activity card = open(CardsActivity.class);
        click(card, R.id.mDownloadLayout);
        assertEquals(2, shadowOf(card).getLastRequestedPermission().requestCode);
        // With both permissions denied, the screen shows the cantDownload toast and posts no
        // notification.
        card.onRequestPermissionsResult(2, STORAGE, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals(string(R.string.cantDownload), ShadowToast.getTextOfLatestToast());
        NotificationManager notifications = (NotificationManager) card.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }
}
