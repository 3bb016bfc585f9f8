/*
 * Gives typed access to the two text views of the item_search_lesson layout. inflate builds the
 * tree and passes the root to bind, which finds both children by ID. If one of them is absent,
 * bind throws a NullPointerException naming that ID's resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmetor.yogaclub.R;

/**
 * View binding class.
 */
public final class ItemSearchLessonBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * TextView found under text_lesson_name.
     */
    @NonNull
    public final TextView lessonName;

    /**
     * TextView found under text_topic_name.
     */
    @NonNull
    public final TextView topicName;

    public ItemSearchLessonBinding(@NonNull ConstraintLayout root, @NonNull TextView lessonName, @NonNull TextView topicName) {
        this.root = root;
        this.lessonName = lessonName;
        this.topicName = topicName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ItemSearchLessonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchLessonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_search_lesson, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks text_lesson_name before text_topic_name, so when both are missing, the error names
     * text_lesson_name.
     */
    @NonNull
    public static ItemSearchLessonBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // A null result here skips the topic lookup and goes straight to the final assignment
            // in the block.
            TextView lessonName = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_lesson_name);
            if (lessonName != null) {
                TextView topicName = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_topic_name);
                if (topicName != null) {
                    return new ItemSearchLessonBinding((ConstraintLayout) rootView, lessonName, topicName);
                }
                id = R.id.text_topic_name;
                break missingId;
            }
            // Only a missing lesson name gets here. A missing topic name breaks out earlier with
            // its own ID.
            id = R.id.text_lesson_name;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
