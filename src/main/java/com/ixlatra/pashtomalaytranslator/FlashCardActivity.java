package com.ixlatra.pashtomalaytranslator;

/**
 * The flash cards of the lesson given as LESSON_ID, opened from its lesson tile.
 */
public class FlashCardActivity extends TTMABaseActivity {
}
