/*
 * Binds YourLessonsActivity's lessons list to RecyclerView rows and routes row taps and button
 * taps. A tap starts LessonDetailActivity with the lesson id. Edit and remove pass the row's
 * current position to UpdateLessonClickListener and LessonRemoveClickListener, each built with
 * this adapter. The list itself belongs to the activity and is read on every bind and count.
 */
package app.flashcard.ui;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlatra.pashtomalaytranslator.LessonDetailActivity;
import com.ixlatra.pashtomalaytranslator.R;
import com.ixlatra.pashtomalaytranslator.YourLessonsActivity;
import com.ixlatra.pashtomalaytranslator.model.Lesson;

/**
 * The rows of YourLessonsActivity: name and picture; a tap opens the lesson, and each row has an
 * edit and a remove button.
 */
public final class LessonListAdapter extends RecyclerView.Adapter<LessonListAdapter.LessonHolder> {
    public final YourLessonsActivity activity;
    public boolean isLoading = true;

    public LessonListAdapter(YourLessonsActivity activity) {
        this.activity = activity;
    }

    @Override
    public LessonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LessonHolder(LayoutInflater.from(activity).inflate(R.layout.item_lesson, parent, false));
    }

    @Override
    public void onBindViewHolder(final LessonHolder holder, int position) {
        final Lesson lesson = activity.lessons.get(position);
        holder.name.setText(lesson.name);
        activity.showPicture(holder.image, lesson.imagePath);
        // Listeners are set anew on each bind because holders are recycled. This one captures the
        // lesson, so it opens the lesson that is shown, with DIRECTION set to 2 as the extra.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(activity, LessonDetailActivity.class);
            intent.putExtra("LESSON_ID", lesson.id);
            intent.putExtra("DIRECTION", 2);
            activity.startActivity(intent);
        });
        // The position is read when the button is tapped, not at bind time, so it matches the row
        // after earlier inserts or removals.
        holder.itemView.findViewById(R.id.btn_edit_lesson).setOnClickListener(
                v -> new UpdateLessonClickListener(this).onItemClick(holder.getAdapterPosition()));
        holder.itemView.findViewById(R.id.btn_remove_lesson).setOnClickListener(
                v -> new LessonRemoveClickListener(this).onItemClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return activity.lessons.size();
    }

    static final class LessonHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final ImageView image;

        LessonHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_lesson_name);
            image = view.findViewById(R.id.img_lesson);
        }
    }
}
