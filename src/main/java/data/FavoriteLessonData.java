/*
 * LessonChooserDialog copies a picked Lesson's id, name and imagePath into this.
 */
package data;

/**
 * A lesson as the lesson chooser hands it back.
 */
public class FavoriteLessonData {
    public Integer id;
    public String name;
    public String imagePath;
}
