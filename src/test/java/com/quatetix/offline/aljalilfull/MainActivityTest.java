/*
 * Drives MainActivity and PlayListDownloaded together as a user would. setUp registers every raw
 * track as a playable clip and builds a fresh MainActivity. openPlaylist clicks the button and
 * builds PlayListDownloaded from the intent main started, returnResult hands that activity's
 * result code and intent back to main, and pressNotificationButton fires a notification action
 * through MyIntentService. Each helper that leads to posted work ends by idling the main looper,
 * so the assertions see what the handlers and the receiver did.
 */
package com.quatetix.offline.aljalilfull;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The app as a user runs it: MainActivity first, the playlist opened from its button. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity main;
    /**
     * The last for-result request main made; returnResult needs its intent to route the reply back
     * to main.
     */
    private ShadowActivity.IntentForResult request;

    @Before
    public void setUp() {
        // Each raw track is a 10 s clip to Robolectric's player.
        for (int id : new SongsManager2().resID) {
            // MediaInfo(10000, 0) gives a 10 000 ms duration and no preparation delay, keyed by
            // the android.resource URI built from the package name and resource id.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                    + RuntimeEnvironment.getApplication().getPackageName() + "/" + id),
                    new ShadowMediaPlayer.MediaInfo(10000, 0));
        }
        // mp is static and outlives each activity, and onCreate makes a new player only when it is
        // null, so without this reset a player left playing or released by an earlier test would
        // carry over.
        MainActivity.mp = null;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private PlayListDownloaded openPlaylist() {
        main.findViewById(R.id.playlist).performClick();
        // Popping the request both captures the intent, which carries the title extra, and keeps
        // it for returnResult.
        request = shadowOf(main).getNextStartedActivityForResult();
        return Robolectric.buildActivity(PlayListDownloaded.class, request.intent).setup().get();
    }

    private void returnResult(PlayListDownloaded playlist) {
        // main.onActivityResult plays only on result code 100; the idle then runs the updater that
        // playSong posts.
        shadowOf(main).receiveResult(request.intent, shadowOf(playlist).getResultCode(),
                shadowOf(playlist).getResultIntent());
        shadowOf(getMainLooper()).idle();
    }

    private void search(PlayListDownloaded playlist, String query) {
        ((SearchView) playlist.findViewById(R.id.searchView)).setQuery(query, false);
        shadowOf(getMainLooper()).idle();
    }

    private void pick(int row) {
        PlayListDownloaded playlist = openPlaylist();
        ((ListView) playlist.findViewById(R.id.listview)).performItemClick(null, row, row);
        returnResult(playlist);
    }

    private String title() {
        return ((TextView) main.findViewById(R.id.title)).getText().toString();
    }

    private void pressNotificationButton(int button) throws Exception {
        // playSong always notifies with id 1, so each pick replaces the single notification rather
        // than adding one.
        Notification notification = shadowOf(main.getSystemService(NotificationManager.class))
                .getAllNotifications().get(0);
        assertEquals(3, notification.actions.length);
        // Actions keep the builder's order: 0 previous, 1 play/pause, 2 next. Sending only records
        // the service start, so the test builds MyIntentService itself and runs onHandleIntent,
        // and the following idle lets main's receiver act.
        notification.actions[button].actionIntent.send();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MyIntentService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(MyIntentService.class, started).create().get().onHandleIntent(started);
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void startShowsNoTitleAProgressBarAndThePlaylistButton() {
        assertEquals("", title());
        assertEquals(0, ((SeekBar) main.findViewById(R.id.seekBar)).getProgress());
        assertEquals("Playlist", ((Button) main.findViewById(R.id.playlist)).getText().toString());
        assertFalse(MainActivity.mp.isPlaying());
    }

    @Test
    public void playlistOpensWithHeadingAllRowsAndNoBottomBarBeforeAPick() {
        PlayListDownloaded playlist = openPlaylist();
        assertEquals("", request.intent.getStringExtra("title"));
        ActionBar bar = playlist.getActionBar();
        assertEquals("Playlist", bar.getTitle().toString());
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals(Typeface.createFromAsset(playlist.getAssets(), "fonts/DROIDKUFI-BOLD.TTF"),
                ((TextView) playlist.findViewById(R.id.titre_content)).getTypeface());
        ListView lv = playlist.findViewById(R.id.listview);
        // All 114 playlist entries show before any search.
        assertEquals(114, lv.getAdapter().getCount());
        assertTrue(lv.getChildCount() > 0);
        assertEquals(View.GONE, playlist.findViewById(R.id.rplayerbottom).getVisibility());
    }

    @Test
    public void searchNarrowsTheRowsAndAnEmptyQueryBringsAllBack() {
        PlayListDownloaded playlist = openPlaylist();
        ListView lv = playlist.findViewById(R.id.listview);
        search(playlist, "Yusuf");
        // Exactly one of the 114 titles matches this query.
        assertEquals(1, lv.getAdapter().getCount());
        search(playlist, "");
        assertEquals(114, lv.getAdapter().getCount());
    }

    @Test
    public void pickAfterASearchReturnsThatRowsTrackAndMainPlaysIt() {
        PlayListDownloaded playlist = openPlaylist();
        search(playlist, "Yusuf");
        ((ListView) playlist.findViewById(R.id.listview)).performItemClick(null, 0, 0);
        assertEquals(100, shadowOf(playlist).getResultCode());
        // Row 0 of the narrowed list reports index 11, its place in the full playlist, so main
        // plays the searched track and not the first entry.
        assertEquals(11, shadowOf(playlist).getResultIntent().getIntExtra("songIndex", -1));
        returnResult(playlist);
        assertEquals("Yusuf - يوسف", title());
        assertTrue(MainActivity.mp.isPlaying());
    }

    @Test
    public void upArrowCancelsAndMainKeepsItsTrack() {
        pick(2);
        MediaPlayer playing = MainActivity.mp;
        PlayListDownloaded playlist = openPlaylist();
        shadowOf(playlist).clickMenuItem(android.R.id.home);
        assertTrue(playlist.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(playlist).getResultCode());
        // RESULT_CANCELED is not 100, so onActivityResult skips playSong and the same player keeps
        // playing.
        returnResult(playlist);
        assertEquals("Al imran-آل عمران", title());
        assertSame(playing, MainActivity.mp);
        assertTrue(playing.isPlaying());
    }

    @Test
    public void bottomBarShowsThePickAndItsButtonTogglesThePlayer() {
        pick(2);
        PlayListDownloaded playlist = openPlaylist();
        assertEquals(View.VISIBLE, playlist.findViewById(R.id.rplayerbottom).getVisibility());
        assertEquals("Al imran-آل عمران",
                ((TextView) playlist.findViewById(R.id.songrunning)).getText().toString());
        ImageButton button = playlist.findViewById(R.id.imbottomplay);
        // getCreatedFromResId tells which drawable the button holds: pause while a track plays.
        assertEquals(R.drawable.pause, shadowOf(button.getDrawable()).getCreatedFromResId());
        button.performClick();
        assertFalse(MainActivity.mp.isPlaying());
        assertEquals(R.drawable.play, shadowOf(button.getDrawable()).getCreatedFromResId());
        button.performClick();
        assertTrue(MainActivity.mp.isPlaying());
        assertEquals(R.drawable.pause, shadowOf(button.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void notificationButtonsPlayNextPreviousAndToggleThroughTheService() throws Exception {
        pick(2);
        // Next from index 2 plays (2 + 1) % 114 = 3.
        pressNotificationButton(2);
        assertEquals("An-Nisa' - النساء", title());
        pick(0);
        // Previous from index 0 wraps: (0 + 114 - 1) % 114 = 113, the last entry.
        pressNotificationButton(0);
        assertEquals("Al-Nas - الناس", title());
        // Play/pause on a playing track pauses it.
        pressNotificationButton(1);
        assertFalse(MainActivity.mp.isPlaying());
    }

    @Test
    public void progressFollowsTheTrackAndDraggingSeeks() {
        pick(0);
        // Advancing the clock 5 s lets the 100 ms updater run repeatedly; at 5000 of 10000 ms the
        // label reads 0:05 / 0:10 and the bar 50.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        SeekBar seekBar = main.findViewById(R.id.seekBar);
        assertEquals("0:05 / 0:10", ((TextView) main.findViewById(R.id.time)).getText().toString());
        assertEquals(50, seekBar.getProgress());
        SeekBar.OnSeekBarChangeListener drag = shadowOf(seekBar).getOnSeekBarChangeListener();
        // Starting the drag removes the updater, so setProgress(20) is not overwritten before the
        // seek.
        drag.onStartTrackingTouch(seekBar);
        seekBar.setProgress(20);
        // Stopping seeks to 20 % of 10 s, which is 2000 ms, and posts the updater again.
        drag.onStopTrackingTouch(seekBar);
        shadowOf(getMainLooper()).idle();
        assertEquals(2000, MainActivity.mp.getCurrentPosition());
    }
}
