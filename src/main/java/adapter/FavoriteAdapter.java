/*
 * Shows the activity's favorites list in a RecyclerView and sends each row's two buttons back to
 * the activity. The adapter keeps no copy: it reads activity.favorites on every bind and count, so
 * the activity changes that list and then notifies.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlatra.pashtomalaytranslator.FavoriteActivity;
import com.ixlatra.pashtomalaytranslator.R;

import data.FavoriteItem;

/**
 * The favorites: word and meaning, with a move-to-lesson and a remove button on each row.
 */
public class FavoriteAdapter extends RecyclerView.Adapter<FavoriteAdapter.FavoriteHolder> {
    public final FavoriteActivity activity;

    public FavoriteAdapter(FavoriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public FavoriteHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FavoriteHolder(LayoutInflater.from(activity).inflate(R.layout.item_favorite, parent, false));
    }

    @Override
    public void onBindViewHolder(FavoriteHolder holder, int position) {
        // Holders are recycled, so both click listeners are set again on every bind. Each captures
        // this row's item, not a position, so moveFavorite and removeFavorite get that item even
        // after rows shift.
        final FavoriteItem item = activity.favorites.get(position);
        holder.word.setText(item.word);
        holder.meaning.setText(item.meaning);
        holder.itemView.findViewById(R.id.btn_move_favorite).setOnClickListener(v -> activity.moveFavorite(item));
        holder.itemView.findViewById(R.id.btn_remove_favorite).setOnClickListener(v -> activity.removeFavorite(item));
    }

    @Override
    public int getItemCount() {
        return activity.favorites.size();
    }

    /**
     * Holds the two text views, found once per inflated row, so binding does not look them up
     * again.
     */
    static final class FavoriteHolder extends RecyclerView.ViewHolder {
        final TextView word;
        final TextView meaning;

        FavoriteHolder(View view) {
            super(view);
            word = view.findViewById(R.id.tv_favorite_word);
            meaning = view.findViewById(R.id.tv_favorite_meaning);
        }
    }
}
