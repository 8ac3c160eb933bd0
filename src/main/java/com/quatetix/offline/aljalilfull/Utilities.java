package com.quatetix.offline.aljalilfull;

public class Utilities {

    /**
     * Function to convert milliseconds time to Timer Format
     * Hours:Minutes:Seconds
     */
    public String milliSecondsToTimer(long milliseconds) {
        String finalTimerString = "";
        String secondsString = "";
        // Splits by integer division. For example, 3,725,000 ms gives 1 hour, then 2 minutes, then
        // 5 seconds, formatted as "1:2:05". Minutes are never zero-padded; only seconds are.
        int hours = (int)(milliseconds / (1000 * 60 * 60));
        milliseconds = milliseconds % (1000 * 60 * 60);
        int minutes = (int) milliseconds / (1000 * 60);
        milliseconds = milliseconds % (1000 * 60);
        int seconds = (int) milliseconds % 60000 / 1000;
        // Add hours if there
        if (hours > 0)
            finalTimerString = hours + ":";

        // Prepending 0 to seconds if it is one digit
        if (seconds < 10)
            secondsString = "0" + seconds;
        else
            secondsString = "" + seconds;

        finalTimerString = finalTimerString + minutes + ":" + secondsString;

        // return timer string
        return finalTimerString;
    }

    /**
     * Function to get Progress percentage
     * @param currentDuration
     * @param totalDuration
     */
    public int getProgressPercentage(long currentDuration, long totalDuration) {
        Double percentage = (double) 0;

        // Both durations are cut to whole seconds first. So 1,999 ms of 10,000 ms counts as 1 of
        // 10, which is 10%.
        long currentSeconds = (int)(currentDuration / 1000);
        long totalSeconds = (int)(totalDuration / 1000);
        // calculating percentage
        double num = currentSeconds;
        double div = totalSeconds;
        // When totalSeconds is 0 the result is NaN (if current is 0), which intValue turns into 0.
        // Otherwise it is Infinity, which intValue turns into Integer.MAX_VALUE.
        percentage =(num/div)*100;

        // return percentage
        return percentage.intValue();
    }

    /**
     * Function to change progress to timer
     * @param progress
     * @param totalDuration
     * returns current duration in milliseconds
     * */
    public int progressToTimer(int progress, int totalDuration) {
        int currentDuration = 0;
        // Truncates the total to whole seconds, so the result is always a multiple of 1000. For
        // example, progress 50 with a total of 125,500 ms gives 62,000 ms.
        totalDuration = totalDuration / 1000;
        currentDuration = (int) ((double)progress / 100 * totalDuration);

        // return current duration in milliseconds
        return currentDuration * 1000;
    }
}
