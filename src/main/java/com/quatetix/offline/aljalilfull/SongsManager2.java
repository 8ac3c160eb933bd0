/*
 * Builds the playlist from two fixed tables compiled into the class: 114 display titles in values
 * and 114 raw audio resource IDs in resID, listed in the same order. getPlayList turns each title
 * into a small map holding the title and its position as text, and that position is what links an
 * entry back to the resource at the same index in resID. No directory is read by the code here,
 * and MEDIA_PATH is only built when an instance is created, from the external storage root plus a
 * fixed subfolder.
 */
package com.quatetix.offline.aljalilfull;

import android.os.Environment;

import java.util.ArrayList;
import java.util.HashMap;

public class SongsManager2 {
    // SDCard Path
    final String MEDIA_PATH = new String(Environment.getExternalStorageDirectory().getPath()
            + "/AndroiSaJa/AldosariSaJa/");

    /**
     * Starts empty when the object is created and is filled only by getPlayList, which appends to
     * it and returns this same list object rather than a copy.
     */
    private ArrayList<HashMap<String, String>> songsList = new ArrayList<HashMap<String, String>>();

    /**
     * Each entry is a Latin transliteration, a separator and the Arabic form, shown exactly as
     * written: nothing trims them, so the tab characters and the double space in a few entries
     * reach the title unchanged. An entry's position is its identity, so reordering, inserting or
     * removing one shifts every index after it and breaks the pairing with resID.
     */
    private final String[] values = new String[]{
            "Alfatiha - الفاتحة",
            "Albakara-البقرة",
            "Al imran-آل عمران",
            "An-Nisa' - النساء",
            "Al-Ma'idah - المائدة",
            "Al-An`am - الأنعام",
            "Al-A`raf - الأعراف",
            "Al-Anfal - الأنفال",
            "At-Taubah - التوبة",
            "Yunus - يونس",
            "Hud - هود",
            "Yusuf - يوسف",
            "Ar-Ra`d - الرعد",
            "Ibrahim - إبراهيم",
            "Al-Hijr - الحجر",
            "An-Nahl - النحل",
            "Al-Isra - الإسراء",
            "Al-Kahf - الكهف",
            "Maryam - مريم",
            "Ta Ha - طه",
            "Al-Anbiya' - الأنبياء",
            "Al-Hajj - الحج",
            "Al-Mu'minun - المؤمنون",
            "An-Nur - النور",
            "Al-Furqan - الفرقان",
            "Ash-Shu`ara' - الشعراء",
            "An-Naml - النمل",
            "Al-Qasas - القصص",
            "Al-`Ankabut - العنكبوت",
            "Ar-Rum - الروم",
            "Luqman - لقمان",
            "As-Sajdah - السجدة",
            "Al-Ahzab - الأحزاب",
            "Saba' - سبأ",
            "Fatir - فاطر",
            "Ya Sin - يس",
            "As-Saffat - الصافات",
            "Sad - سورة ص",
            "Az-Zumar - الزمر",
            "Ghafir - غافر",
            "Fussilat - فصلت",
            "Ash-Shura - الشورى",
            "Az-Zukhruf - الزخرف",
            "Ad-Dukhan - \u0627\u0644\u062f\u0651\u062e\u0627\u0646",
            "Al-Jathiya - الجاثية",
            "Al-Ahqaf - الأحقاف",
            "Muhammad - محمد",
            "Al-Fath - الفتح",
            "Al-Hujurat - الحجرات",
            "Qaf - سورة  ق",
            "Adh-Dhariyat - الذاريات",
            "At-Tour - الطور",
            "An-Najm - النجم",
            "Al-Qamar - القمر",
            "Ar-Rahman - الرحمن",
            "Al-Waqi'a - الواقعة",
            "Al-Hadeed - الحديد",
            "Al-Mujadila - المجادلة",
            "Al-Hashr - الحشر",
            "Al-Mumtahana - الممتحنة",
            "As-Saff - الصف",
            "Al-Jumu'aa - الجمعة",
            "Al-Munafiqoun \t - المنافقون",
            "At-Taghabun - التغابن",
            "At-Talaq - الطلاق",
            "At-Tahreem - التحريم",
            "Al-Mulk - الملك",
            "Al-Qalam - القلم",
            "Al-Haqqa - الحاقة",
            "Al-Ma'aarij - المعارج",
            "Nouh - نوح",
            "Al-Jinn - الجن",
            "Al-Muzzammil - المزمل",
            " \tAl-Muddathir - المدثر",
            "Al-Qiyama - القيامة",
            "Al-Insan - الإنسان",
            "Al-Mursalat - المرسلات",
            "An-Naba' - النبأ",
            "An-Nazi'at - النازعات",
            "Abasa - عبس",
            "At-Takweer - التكوير",
            "Al-Infitar - الإنفطار",
            "Al-Mutaffifeen - المطففين",
            "Al-Inshiqaq - الإنشقاق",
            "Al-Burooj - البروج",
            "At-Tariq - الطارق",
            "Al-A'la - الأعلى",
            "Al-Ghashiyah - الغاشية",
            "Al-Fajr - الفجر",
            "Al-Balad - البلد",
            "Ash-Shams - الشمس",
            "Al-Lail - الليل",
            "Ad-Dhuha - الضحى",
            "Ash-Sharh - الشرح",
            "At-Teen - التين",
            "Al-Alaq - العلق",
            "Al-Qadr - القدر",
            "Al-Bayyina - البينة",
            "Az-Zalzala - الزلزلة",
            "Al-Adiyat - العاديات",
            "Al-Qaria - القارعة",
            "At-Takathur - التكاثر",
            "Al-Asr - العصر",
            "Al-Humaza - الهمزة",
            "Al-Feel - الفيل",
            "Quraysh - قريش",
            "Al-Maa'oun - الماعون",
            "Al-Kawthar - الكوثر",
            "Al-Kafiroun - الكافرون",
            "An-Nasr - النصر",
            "Al-Masad - المسد",
            "Al-Ikhlas - الإخلاص",
            "Al-Falaq - الفلق",
            "Al-Nas - الناس"
    };

    /**
     * Holds raw resources a001 through a114, one per title, so position i pairs with values[i]:
     * values[0] goes with R.raw.a001 and values[113] with R.raw.a114. Both arrays must keep the
     * same length and order. The field has package access, so other classes in this package can
     * read the IDs directly.
     */
    final int[] resID = new int[]{
            R.raw.a001,
            R.raw.a002,
            R.raw.a003,
            R.raw.a004,
            R.raw.a005,
            R.raw.a006,
            R.raw.a007,
            R.raw.a008,
            R.raw.a009,
            R.raw.a010,
            R.raw.a011,
            R.raw.a012,
            R.raw.a013,
            R.raw.a014,
            R.raw.a015,
            R.raw.a016,
            R.raw.a017,
            R.raw.a018,
            R.raw.a019,
            R.raw.a020,
            R.raw.a021,
            R.raw.a022,
            R.raw.a023,
            R.raw.a024,
            R.raw.a025,
            R.raw.a026,
            R.raw.a027,
            R.raw.a028,
            R.raw.a029,
            R.raw.a030,
            R.raw.a031,
            R.raw.a032,
            R.raw.a033,
            R.raw.a034,
            R.raw.a035,
            R.raw.a036,
            R.raw.a037,
            R.raw.a038,
            R.raw.a039,
            R.raw.a040,
            R.raw.a041,
            R.raw.a042,
            R.raw.a043,
            R.raw.a044,
            R.raw.a045,
            R.raw.a046,
            R.raw.a047,
            R.raw.a048,
            R.raw.a049,
            R.raw.a050,
            R.raw.a051,
            R.raw.a052,
            R.raw.a053,
            R.raw.a054,
            R.raw.a055,
            R.raw.a056,
            R.raw.a057,
            R.raw.a058,
            R.raw.a059,
            R.raw.a060,
            R.raw.a061,
            R.raw.a062,
            R.raw.a063,
            R.raw.a064,
            R.raw.a065,
            R.raw.a066,
            R.raw.a067,
            R.raw.a068,
            R.raw.a069,
            R.raw.a070,
            R.raw.a071,
            R.raw.a072,
            R.raw.a073,
            R.raw.a074,
            R.raw.a075,
            R.raw.a076,
            R.raw.a077,
            R.raw.a078,
            R.raw.a079,
            R.raw.a080,
            R.raw.a081,
            R.raw.a082,
            R.raw.a083,
            R.raw.a084,
            R.raw.a085,
            R.raw.a086,
            R.raw.a087,
            R.raw.a088,
            R.raw.a089,
            R.raw.a090,
            R.raw.a091,
            R.raw.a092,
            R.raw.a093,
            R.raw.a094,
            R.raw.a095,
            R.raw.a096,
            R.raw.a097,
            R.raw.a098,
            R.raw.a099,
            R.raw.a100,
            R.raw.a101,
            R.raw.a102,
            R.raw.a103,
            R.raw.a104,
            R.raw.a105,
            R.raw.a106,
            R.raw.a107,
            R.raw.a108,
            R.raw.a109,
            R.raw.a110,
            R.raw.a111,
            R.raw.a112,
            R.raw.a113,
            R.raw.a114
    };

    public ArrayList<HashMap<String, String>> getPlayList() {

        // Declared once outside the loop, but a new map is assigned on every pass.
        HashMap<String, String> song;
        // Bounded by values.length, not resID.length, so each call adds one entry per title (114),
        // and an ID without a title would never be listed.
        for (int i = 0; i < values.length; i++) {
            // A fresh map per entry is needed because the list keeps references: reusing a single
            // map would leave every element pointing at one object holding only the last title.
            song = new HashMap<>();
            song.put("songTitle", values[i]);
            // The map holds only strings, so the index is stored as decimal text: i = 5 becomes
            // "5". A reader must parse it back to an int before using it to index resID.
            song.put("songIndex", i + "");
            // Adds to the shared field, so entries follow the order of values and the list
            // returned below is the one this instance keeps.
            songsList.add(song);
        }
        // return songs list array
        return songsList;
    }
}
