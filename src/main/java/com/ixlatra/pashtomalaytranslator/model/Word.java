/*
 * Filled from the word table by WordDatabaseHelper.getLessonWords; lessonId holds a lesson id, and
 * imagePath is relative to getFilesDir().
 */
package com.ixlatra.pashtomalaytranslator.model;

/**
 * A word of a lesson. language is a language id such as @string/first_language_id.
 */
public class Word {
    public Integer id;
    public int lessonId;
    public String word;
    public String meaning;
    public String imagePath;
    public String language;
}
