/*
 * Adapts a list of Lesson objects to a plain one-line ListView row that shows each lesson's name.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixlatra.pashtomalaytranslator.model.Lesson;

import java.util.ArrayList;

/**
 * Lesson names for a ListView. The adapter reads the given list itself, so the caller refills that
 * list in place and notifies.
 */
public class LessonListAdapter extends ArrayAdapter<Lesson> {
    @SuppressWarnings("unchecked")
    public LessonListAdapter(Context context, ArrayList lessons) {
        super(context, android.R.layout.simple_list_item_1, lessons);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The simple_list_item_1 row is a single TextView; super fills it from the item's
        // toString, and the next line replaces that text with the lesson name.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).name);
        return view;
    }
}
