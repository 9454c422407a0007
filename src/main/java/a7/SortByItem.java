/*
 * A plain holder of a title and an icon resource id, both public and mutable.
 */
package a7;

/**
 * One choice of the sort spinner. An imageResId of 0 means no icon.
 */
public class SortByItem {
    public String title;
    public int imageResId;

    public SortByItem(String title, int imageResId) {
        this.title = title;
        this.imageResId = imageResId;
    }
}
