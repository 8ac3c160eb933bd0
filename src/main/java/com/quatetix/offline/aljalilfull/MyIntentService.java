/*
 * Relays each intent it receives as a broadcast: the incoming action is copied under
 * Constant.INTENT_ACTION into a new intent with a fixed response action and the default category,
 * so registered receivers learn which control was sent.
 */
package com.quatetix.offline.aljalilfull;

import android.app.IntentService;
import android.content.Intent;
import android.media.MediaPlayer;

public class MyIntentService extends IntentService {
    private MediaPlayer mp;


    public MyIntentService() {
        super("Play");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Forward the received action as a broadcast
        Intent localIntent = new Intent();
        localIntent.setAction("com.quran.offline.aljalilfull.PROCESS_RESPONSE");
        localIntent.putExtra(Constant.INTENT_ACTION, intent.getAction());
        localIntent.addCategory(Intent.CATEGORY_DEFAULT);
        sendBroadcast(localIntent);
    }

}
