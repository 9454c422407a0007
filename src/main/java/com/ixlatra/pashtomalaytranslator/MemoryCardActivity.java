package com.ixlatra.pashtomalaytranslator;

/**
 * The memory card game of the lesson given as LESSON_ID, opened from its lesson tile.
 */
public class MemoryCardActivity extends TTMABaseActivity {
}
