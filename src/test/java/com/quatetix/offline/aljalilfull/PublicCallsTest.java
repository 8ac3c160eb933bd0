/*
 * Pins the values that SongsManager2's playlist and Utilities' time conversions return, edge cases
 * included.
 */
package com.quatetix.offline.aljalilfull;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** SongsManager2.getPlayList and Utilities' three methods, with the rules their comments give. */
@RunWith(RobolectricTestRunner.class)
public class PublicCallsTest {
    private final Utilities utils = new Utilities();

    @Test
    public void playListHoldsEachTitleWithItsIndexAndGrowsOnEachCall() {
        SongsManager2 manager = new SongsManager2();
        ArrayList<HashMap<String, String>> list = manager.getPlayList();
        assertEquals(114, list.size());
        assertEquals("Yusuf - يوسف", list.get(11).get("songTitle"));
        assertEquals("113", list.get(113).get("songIndex"));
        assertEquals(" \tAl-Muddathir - المدثر", list.get(73).get("songTitle"));
        // getPlayList appends to the list it returns on every call, so a second call reports 2 ×
        // 114 = 228 entries.
        assertEquals(228, manager.getPlayList().size());
    }

    @Test
    public void timerShowsHoursAndPadsOnlySeconds() {
        // 3725000 ms is 1 h 2 min 5 s: minutes stay unpadded, seconds get two digits.
        assertEquals("1:2:05", utils.milliSecondsToTimer(3725000));
    }

    @Test
    public void percentageCountsWholeSecondsAndSurvivesAZeroTotal() {
        // 1999 ms counts as 1 whole second, 10 % of 10 s; a zero total gives 0 for zero progress
        // and Integer.MAX_VALUE otherwise, without throwing.
        assertEquals(10, utils.getProgressPercentage(1999, 10000));
        assertEquals(0, utils.getProgressPercentage(0, 0));
        assertEquals(Integer.MAX_VALUE, utils.getProgressPercentage(1000, 0));
    }

    @Test
    public void progressToTimerGivesWholeSeconds() {
        // 125500 ms drops to 125 s; half is 62.5 s, cut to 62 s and returned as 62000 ms.
        assertEquals(62000, utils.progressToTimer(50, 125500));
    }
}
