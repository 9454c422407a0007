package com.ixlatra.pashtomalaytranslator;

/**
 * The match game of the lesson given as LESSON_ID, opened from its lesson tile.
 */
public class MatchGameActivity extends TTMABaseActivity {
}
