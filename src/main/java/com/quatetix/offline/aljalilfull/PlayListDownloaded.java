/*
 * Shows a searchable list of tracks and hands the chosen track's index back to MainActivity.
 * onCreate wires banner and interstitial ads, a bottom player bar whose button toggles the shared
 * MainActivity.mp through MainActivity.playpause, and a ListView filled from SongsManager2's
 * playlist maps. Text typed in the search view filters the list through the adapter's text filter.
 * Tapping a row reads its songIndex and either finishes at once with result code 100, or shows a
 * loaded interstitial and finishes the same way when it closes.
 */
package com.quatetix.offline.aljalilfull;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Implements OnQueryTextListener so that each change in the search view's text can drive the list
 * filter.
 */
public class PlayListDownloaded extends AppCompatActivity implements SearchView.OnQueryTextListener {
    /**
     * Replaced in onCreate by the list from SongsManager2, so this initial empty list only lasts
     * until then.
     */
    public ArrayList<HashMap<String, String>> songsList = new ArrayList<HashMap<String, String>>();
    private final String[] values = new String[]{"Alfatiha - الفاتحة", "Albakara-البقرة", "Al imran-آل عمران", "An-Nisa' - النساء", "Al-Ma'idah - المائدة", "Al-An`am - الأنعام",
            "Al-A`raf - الأعراف", "Al-Anfal - الأنفال", "At-Taubah - التوبة", "Yunus - يونس", "Hud - هود",
            "Yusuf - يوسف", "Ar-Ra`d - الرعد", "Ibrahim - إبراهيم", "Al-Hijr - الحجر", "An-Nahl - النحل", "Al-Isra - الإسراء", "Al-Kahf - الكهف", "Maryam - مريم", "Ta Ha - طه",
            "Al-Anbiya' - الأنبياء", "Al-Hajj - الحج", "Al-Mu'minun - المؤمنون", "An-Nur - النور", "Al-Furqan - الفرقان", "Ash-Shu`ara' - الشعراء", "An-Naml - النمل", "Al-Qasas - القصص", "Al-`Ankabut - العنكبوت", "Ar-Rum - الروم",
            "Luqman - لقمان", "As-Sajdah - السجدة", "Al-Ahzab - الأحزاب", "Saba' - سبأ", "Fatir - فاطر", "Ya Sin - يس", "As-Saffat - الصافات",
            "Sad - سورة ص", "Az-Zumar - الزمر", "Ghafir - غافر", "Fussilat - فصلت", "Ash-Shura - الشورى", "Az-Zukhruf - الزخرف", "Ad-Dukhan - \u0627\u0644\u062f\u0651\u062e\u0627\u0646", "Al-Jathiya - الجاثية",
            "Al-Ahqaf - الأحقاف", "Muhammad - محمد", "Al-Fath - الفتح", "Al-Hujurat - الحجرات", "Qaf - سورة  ق",
            "Adh-Dhariyat - الذاريات", "At-Tour - الطور", "An-Najm - النجم", "Al-Qamar - القمر", "Ar-Rahman - الرحمن", "Al-Waqi'a - الواقعة", "Al-Hadeed - الحديد", "Al-Mujadila - المجادلة",
            "Al-Hashr - الحشر", "Al-Mumtahana - الممتحنة", "As-Saff - الصف", "Al-Jumu'aa - الجمعة", "Al-Munafiqoun \t - المنافقون", "At-Taghabun - التغابن", "At-Talaq - الطلاق", "At-Tahreem - التحريم",
            "Al-Mulk - الملك", "Al-Qalam - القلم", "Al-Haqqa - الحاقة", "Al-Ma'aarij - المعارج", "Nouh - نوح", "Al-Jinn - الجن", "Al-Muzzammil - المزمل",
            " \tAl-Muddathir - المدثر", "Al-Qiyama - القيامة", "Al-Insan - الإنسان", "Al-Mursalat - المرسلات", "An-Naba' - النبأ", "An-Nazi'at - النازعات", "Abasa - عبس",
            "At-Takweer - التكوير", "Al-Infitar - الإنفطار", "Al-Mutaffifeen - المطففين", "Al-Inshiqaq - الإنشقاق", "Al-Burooj - البروج", "At-Tariq - الطارق", "Al-A'la - الأعلى",
            "Al-Ghashiyah - الغاشية", "Al-Fajr - الفجر", "Al-Balad - البلد", "Ash-Shams - الشمس", "Al-Lail - الليل", "Ad-Dhuha - الضحى", "Ash-Sharh - الشرح", "At-Teen - التين", "Al-Alaq - العلق", "Al-Qadr - القدر", "Al-Bayyina - البينة", "Az-Zalzala - الزلزلة",
            "Al-Adiyat - العاديات", "Al-Qaria - القارعة", "At-Takathur - التكاثر", "Al-Asr - العصر", "Al-Humaza - الهمزة", "Al-Feel - الفيل", "Quraysh - قريش", "Al-Maa'oun - الماعون",
            "Al-Kawthar - الكوثر", "Al-Kafiroun - الكافرون", "An-Nasr - النصر", "Al-Masad - المسد", "Al-Ikhlas - الإخلاص", "Al-Falaq - الفلق", "Al-Nas - الناس"};

    private final int[] resID = new int[]{R.raw.a001,
            R.raw.a002, R.raw.a003, R.raw.a004, R.raw.a005, R.raw.a006, R.raw.a007, R.raw.a008, R.raw.a009, R.raw.a010,
            R.raw.a011, R.raw.a012, R.raw.a013, R.raw.a014, R.raw.a015, R.raw.a016, R.raw.a017, R.raw.a018, R.raw.a019, R.raw.a020,
            R.raw.a021, R.raw.a022, R.raw.a023, R.raw.a024, R.raw.a025, R.raw.a026, R.raw.a027, R.raw.a028, R.raw.a029, R.raw.a030,
            R.raw.a031, R.raw.a032, R.raw.a033, R.raw.a034, R.raw.a035, R.raw.a036, R.raw.a037, R.raw.a038, R.raw.a039, R.raw.a040,
            R.raw.a041, R.raw.a042, R.raw.a043, R.raw.a044, R.raw.a045, R.raw.a046, R.raw.a047, R.raw.a048, R.raw.a049, R.raw.a050,
            R.raw.a051, R.raw.a052, R.raw.a053, R.raw.a054, R.raw.a055, R.raw.a056, R.raw.a057, R.raw.a058, R.raw.a059, R.raw.a060,
            R.raw.a061, R.raw.a062, R.raw.a063, R.raw.a064, R.raw.a065, R.raw.a066, R.raw.a067, R.raw.a068, R.raw.a069, R.raw.a070,
            R.raw.a071, R.raw.a072, R.raw.a073, R.raw.a074, R.raw.a075, R.raw.a076, R.raw.a077, R.raw.a078, R.raw.a079, R.raw.a080,
            R.raw.a081, R.raw.a082, R.raw.a083, R.raw.a084, R.raw.a085, R.raw.a086, R.raw.a087, R.raw.a088, R.raw.a089, R.raw.a090,
            R.raw.a091, R.raw.a092, R.raw.a093, R.raw.a094, R.raw.a095, R.raw.a096, R.raw.a097, R.raw.a098, R.raw.a099, R.raw.a100,
            R.raw.a101, R.raw.a102, R.raw.a103, R.raw.a104, R.raw.a105, R.raw.a106, R.raw.a107, R.raw.a108, R.raw.a109, R.raw.a110,
            R.raw.a111, R.raw.a112, R.raw.a113, R.raw.a114};
    TextView titre, tsongtitle;
    ImageButton implay;
    RelativeLayout rplayer;
    ListView lv;
    CustomAdapter simpleAdapter;

    /**
     * Holds the same map objects as songsList, added one by one, and is the data the adapter shows
     * and filters.
     */
    ArrayList<HashMap<String, String>> songsListData;
    private MediaPlayer mp;
    NiftyDialogBuilder dialogBuilder;
    String stitle;
    String ad;
    SharedPreferences sharedpreferences;
    public static final String MyPREFERENCES = "MyPrefs1";
    public static final String ADS= "ads";
    /**
     * One interstitial instance is reused for every row tap, and its listener is swapped on each
     * tap.
     */
    InterstitialAd mInterstitialAd ;


    /**
     * Called when the activity is first created.
     */

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.playlist);
        // The completion callback is empty, so the ad loads below do not wait for initialization
        // to finish.
        MobileAds.initialize(this, initializationStatus -> {
        });
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The first interstitial load starts here; until a row is tapped, the listener below only
        // reloads a fresh ad after each close.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });

        getSupportActionBar().setTitle(getString(R.string.title_playlist));

        titre = findViewById(R.id.titre_content);
        tsongtitle = findViewById(R.id.songrunning);
        implay = findViewById(R.id.imbottomplay);
        rplayer = findViewById(R.id.rplayerbottom);
        Intent i = getIntent();
        stitle = i.getStringExtra("title");
        // An empty title means no track is current, so the bottom player bar is hidden.
        if (stitle.length() <= 0) {
            rplayer.setVisibility(View.GONE);
        }
        tsongtitle.setText(i.getStringExtra("title"));
        tsongtitle.setSelected(true);

        // Sets the button icon to match playback on entry: pause while MainActivity.mp is playing,
        // play otherwise.
        if (MainActivity.mp.isPlaying()) {
            if (MainActivity.mp != null) {
                implay.setImageResource(R.drawable.pause);

            }
        } else {

            if (MainActivity.mp != null) {
                implay.setImageResource(R.drawable.play);

            }
        }

        // playpause toggles playback first and the state is read afterwards, so the icon shows the
        // state after the toggle.
        implay.setOnClickListener(v -> {
            MainActivity.playpause(PlayListDownloaded.this);
            if (MainActivity.mp.isPlaying()) {
                if (MainActivity.mp != null) {
                    implay.setImageResource(R.drawable.pause);

                }
            } else {

                if (MainActivity.mp != null) {
                    implay.setImageResource(R.drawable.play);

                }
            }


        });


        // Binds the search view to this activity's searchable configuration; filtering happens on
        // every text change, not on submit.
        SearchManager searchManager =
                (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView =
                findViewById(R.id.searchView);
        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(getComponentName()));
        searchView.setSubmitButtonEnabled(true);
        searchView.setOnQueryTextListener(this);


        titre.setText(getString(R.string.title_playlist_activity));
        // createFromAsset throws if the font file is absent from the assets folder.
        Typeface face = Typeface.createFromAsset(getAssets(),
                "fonts/DROIDKUFI-BOLD.TTF");
        titre.setTypeface(face);

        songsListData = new ArrayList<HashMap<String, String>>();

        // Getting all songs list
        songsList = new SongsManager2().getPlayList();
        Log.e("ss", "" + songsList);

        // Adding songs Data into ArrayList
        for (int x = 0; x < songsList.size(); x++) {
            HashMap<String, String> songs = songsList.get(x);
            songsListData.add(songs);
        }
        lv = findViewById(R.id.listview);

        // Getting adapter by passing xml data ArrayList

        simpleAdapter = new CustomAdapter(this, songsListData,
                R.layout.playlist_item, new String[]{"songTitle"}, new int[]{
                R.id.songTitle});
        // Each row's "songTitle" value is bound to R.id.songTitle in playlist_item, and that
        // mapped text is what the filter matches.
        lv.setAdapter(simpleAdapter);
        // Enabling the text filter is what lets setFilterText and clearTextFilter act on the
        // adapter's filter.
        lv.setTextFilterEnabled(true);

        /**
         * Listening to Item Click event
         * */
        lv.setOnItemClickListener((parent, view, position, id) -> {
            // The index comes from the clicked map rather than from position, so it stays right
            // under filtering: if the filter leaves one row whose "songIndex" is "17", position 0
            // still yields 17. The value must parse as an int, or parseInt throws.
            int songIndex = Integer.parseInt(((HashMap<String, String>) parent.getItemAtPosition(position)).get(
                    "songIndex"));

            // With an ad ready, the result is deferred to the ad's close callback; without one,
            // the result is returned and the activity finishes immediately.
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {


                // Starting new intent
                final Intent in = new Intent(getApplicationContext(), MainActivity.class);

                // Sending songIndex back to MainActivity
                in.putExtra("songIndex", songIndex);
                // Result code 100 carries songIndex as data. The intent names MainActivity but is
                // never started; it only serves as the result payload.
                setResult(100, in);
                // Closing PlayListDownloaded
                finish();

            }
            // Replaces the earlier reload-only listener with one that captures this tap's
            // songIndex. It is installed on every tap, including when no ad was shown.
            mInterstitialAd.setAdListener(new AdListener() {
                 @Override
                 public void onAdClosed() {
                     final Intent in = new Intent(getApplicationContext(), MainActivity.class);

                     // Sending songIndex back to MainActivity
                     in.putExtra("songIndex", songIndex);
                     setResult(100, in);
                     // Closing PlayListDownloaded
                     finish();
                     // Requests the next interstitial after the result has been set and finish has
                     // been called.
                     mInterstitialAd.loadAd(new AdRequest.Builder().build());
                 }
             });

        });
    }

    /**
     * Loads a fresh ad into the same InterstitialAd object. The first listener calls it after each
     * close so an ad can be ready for the next tap.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();

        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Passes everything to SimpleAdapter, and getView delegates unchanged, so row binding and
     * filtering follow SimpleAdapter's behaviour.
     */
    public class CustomAdapter extends SimpleAdapter {
        Context context;
        LayoutInflater inflater;
        ArrayList<HashMap<String, String>> arrayList;

        public CustomAdapter(Context context, ArrayList<HashMap<String, String>> arrayList, int resource, String[] from, int[] to) {
            super(context, arrayList, resource, from, to);
            this.context = context;
            this.arrayList = arrayList;

            LayoutInflater.from(context);
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return super.getView(position, convertView, parent);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // An empty query clears the filter so the full list returns; any other text filters the
        // rows. Returning true marks the change as handled.
        if (TextUtils.isEmpty(newText)) {
            lv.clearTextFilter();
        } else {
            lv.setFilterText(newText);
        }
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to the SearchView's default handling, since filtering
        // already follows each keystroke.
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow enabled in onCreate just finishes without setting a result, so the caller
        // receives RESULT_CANCELED and no songIndex.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
