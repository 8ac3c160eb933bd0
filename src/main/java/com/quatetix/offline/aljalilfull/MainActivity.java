package com.quatetix.offline.aljalilfull;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The start screen: shows the current track and its progress, opens PlayListDownloaded, plays the
 * track picked there, and answers the notification's controls that MyIntentService relays.
 */
public class MainActivity extends AppCompatActivity {
    // The one player, shared with PlayListDownloaded; it holds no track until the first pick.
    public static MediaPlayer mp;
    private final SongsManager2 songsManager = new SongsManager2();
    private final ArrayList<HashMap<String, String>> songsList = songsManager.getPlayList();
    private final Utilities utils = new Utilities();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int currentSongIndex;
    String title = "";
    TextView tsongtitle, ttime;
    SeekBar seekBar;

    /**
     * Receives what MyIntentService broadcasts for the notification's buttons.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getStringExtra(Constant.INTENT_ACTION);
            int count = songsList.size();
            if (Constant.ACTION_PREVIOUS.equals(action)) {
                playSong((currentSongIndex + count - 1) % count);
            } else if (Constant.ACTION_PLAY_PAUSE.equals(action)) {
                playpause(context);
            } else if (Constant.ACTION_NEXT.equals(action)) {
                playSong((currentSongIndex + 1) % count);
            }
        }
    };

    /**
     * Shows the player's position on the bar and the time label, again every 100 ms.
     */
    private final Runnable mUpdateTimeTask = new Runnable() {
        @Override
        public void run() {
            long totalDuration = mp.getDuration();
            long currentDuration = mp.getCurrentPosition();
            ttime.setText(utils.milliSecondsToTimer(currentDuration) + " / "
                    + utils.milliSecondsToTimer(totalDuration));
            seekBar.setProgress(utils.getProgressPercentage(currentDuration, totalDuration));
            mHandler.postDelayed(this, 100);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        if (mp == null) {
            mp = new MediaPlayer();
        }
        tsongtitle = findViewById(R.id.title);
        ttime = findViewById(R.id.time);
        seekBar = findViewById(R.id.seekBar);

        findViewById(R.id.playlist).setOnClickListener(v -> startActivityForResult(
                new Intent(this, PlayListDownloaded.class).putExtra("title", title), 100));

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // While dragging, the bar is the user's, not the updater's.
                mHandler.removeCallbacks(mUpdateTimeTask);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mp.seekTo(utils.progressToTimer(seekBar.getProgress(), mp.getDuration()));
                mHandler.post(mUpdateTimeTask);
            }
        });

        IntentFilter filter = new IntentFilter("com.quran.offline.aljalilfull.PROCESS_RESPONSE");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        registerReceiver(receiver, filter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PlayListDownloaded answers 100 with the picked songIndex; anything else changes nothing.
        if (resultCode == 100) {
            playSong(data.getIntExtra("songIndex", 0));
        }
    }

    /**
     * Replaces the shared player with one for the track at songIndex, starts it, and shows it here
     * and in the notification.
     */
    void playSong(int songIndex) {
        currentSongIndex = songIndex;
        mp.release();
        mp = MediaPlayer.create(this, songsManager.resID[songIndex]);
        mp.start();
        title = songsList.get(songIndex).get("songTitle");
        tsongtitle.setText(title);
        seekBar.setEnabled(true);
        showNotification();
        mHandler.removeCallbacks(mUpdateTimeTask);
        mHandler.post(mUpdateTimeTask);
    }

    private void showNotification() {
        NotificationManager manager = getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel("player",
                getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        Notification notification = new Notification.Builder(this, "player")
                .setSmallIcon(R.drawable.play)
                .setContentTitle(title)
                .addAction(R.drawable.play, getString(R.string.previous), action(Constant.ACTION_PREVIOUS))
                .addAction(R.drawable.play, getString(R.string.play_pause), action(Constant.ACTION_PLAY_PAUSE))
                .addAction(R.drawable.play, getString(R.string.next), action(Constant.ACTION_NEXT))
                .build();
        manager.notify(1, notification);
    }

    // Each button starts MyIntentService with its action; the actions differ, so the three
    // PendingIntents stay apart.
    private PendingIntent action(String action) {
        return PendingIntent.getService(this, 0,
                new Intent(this, MyIntentService.class).setAction(action), PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Pauses the shared player when it plays, and starts it otherwise.
     */
    public static void playpause(Context context) {
        if (mp.isPlaying()) {
            mp.pause();
        } else {
            mp.start();
        }
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacks(mUpdateTimeTask);
        unregisterReceiver(receiver);
        super.onDestroy();
    }
}
