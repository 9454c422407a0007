package com.ixlatra.pashtomalaytranslator;

/**
 * The image choice game of the lesson given as LESSON_ID, opened from its lesson tile.
 */
public class ImageChoiceGameActivity extends TTMABaseActivity {
}
