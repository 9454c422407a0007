/*
 * Spinner adapter for sort options. The closed spinner and every drop-down row are built the same
 * way, each from a newly inflated sortby_spinner_item showing a SortByItem's title and, when
 * non-zero, its image. The list is untyped, and every element is cast to SortByItem when drawn.
 */
package app.flashcard.ui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlatra.pashtomalaytranslator.R;
import a7.SortByItem;

import java.util.ArrayList;

public final class SortByAdapter extends ArrayAdapter<String> {
    /**
     * Holds the item most recently drawn, not the user's choice; createItemView overwrites it for
     * each row.
     */
    public SortByItem selected = null;
    public ArrayList items;
    public LayoutInflater inflater;

    public SortByAdapter(Activity activity, ArrayList items) {
        // The base adapter gets the same list, so its count and positions match items.
        super(activity, R.layout.sortby_spinner_item, items);
        this.items = items;
        inflater=(LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createItemView(position, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createItemView(position, parent);
    }

    public final View createItemView(int position, ViewGroup parent) {
        // convertView is never reused, so every call inflates a new row.
        View view = inflater.inflate(R.layout.sortby_spinner_item, parent, false);
        selected = null;
        selected = (SortByItem) items.get(position);
        TextView text = view.findViewById(R.id.sort_by);
        ImageView image = view.findViewById(R.id.sort_image);
        text.setText(selected.title);
        // Zero means no image; the ImageView then keeps whatever the layout gives it.
        if (selected.imageResId != 0) {
            image.setImageResource(selected.imageResId);
        }
        return view;
    }

}
