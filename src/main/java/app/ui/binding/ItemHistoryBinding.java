/*
 * Binds the item_history layout, exposing two ImageViews and three TextViews for one history
 * entry. inflate builds the tree and hands its root to bind, which requires six ids, cvImage
 * included, and throws naming the first absent one. Fields are named differently from their ids,
 * so the id-to-field mapping below matters when editing the layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welmetor.yogaclub.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHistoryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    /**
     * Filled from the view with id ivLesson.
     */
    @NonNull
    public final ImageView lessonImage;

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView tvTime;

    /**
     * Parameter names differ from the fields: image goes to imageView and time goes to tvTime.
     */
    public ItemHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
            @NonNull ImageView lessonImage, @NonNull TextView date, @NonNull TextView name,
            @NonNull TextView time) {
        this.rootView = rootView;
        this.imageView = image;
        this.lessonImage = lessonImage;
        this.date = date;
        this.name = name;
        this.tvTime = time;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the returned view is the item root that bind expects, with
        // parent still used for layout params.
        View root = inflater.inflate(R.layout.item_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHistoryBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block with the id of the first view that is missing.
        missingId: {
            // No explicit cast is written because findChildViewById is generic and infers the view
            // type from the variable, so a view of the wrong type still fails with
            // ClassCastException at this assignment.
            id = R.id.cvImage;
            CardView cvImage = ViewBindings.findChildViewById(rootView, id);
            if (cvImage == null) {
                break missingId;
            }

            // cvImage above is required but not stored; this lookup supplies the imageView field.
            id = R.id.imageView;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.ivLesson;
            ImageView lessonImage = ViewBindings.findChildViewById(rootView, id);
            if (lessonImage == null) {
                break missingId;
            }

            // The ids tvDate and tvName become the fields date and name.
            id = R.id.tvDate;
            TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded; cvImage is dropped and the remaining
            // five views fill the fields.
            return new ItemHistoryBinding((ConstraintLayout) rootView, image, lessonImage, date,
                    name, time);
        }
        // Builds the exception message from the resource name of the id that failed, not from the
        // variable name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
