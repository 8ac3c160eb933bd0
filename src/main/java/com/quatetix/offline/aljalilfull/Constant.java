package com.quatetix.offline.aljalilfull;

/**
 * The fields are not final, so reassigning one changes the key for every sender and receiver.
 */
public class Constant {
    // Playback control actions and the extra key that carries them
    public static String INTENT_ACTION = "intent_action";
    public static String ACTION_PREVIOUS = "action_previous";
    public static String ACTION_PLAY_PAUSE = "action_play_pause";
    public static String ACTION_NEXT = "action_next";
}
