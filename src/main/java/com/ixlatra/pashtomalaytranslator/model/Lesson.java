/*
 * Plain holder filled by WordDatabaseHelper from the lesson table; id is an Integer and stays null
 * on a new object until set.
 */
package com.ixlatra.pashtomalaytranslator.model;

/**
 * A lesson row. imagePath is a file name relative to getFilesDir(), or null.
 */
public class Lesson {
    public Integer id;
    public String name;
    public String imagePath;
}
