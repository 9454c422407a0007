/*
 * Row of the favorite table; addFavorite sets id, and addFavoriteToLesson copies the other fields
 * into a word.
 */
package data;

/**
 * A saved favorite word. imagePath is relative to getFilesDir(), or null.
 */
public class FavoriteItem {
    public Integer id;
    public String word;
    public String meaning;
    public String imagePath;
    public String language;
}
