/*
 * Binds the item_challenge layout, a CardView root holding three ImageViews, an
 * InvertedTextProgressbar and five TextViews, into one object of final fields. Either inflate
 * overload inflates the layout and hands the root to bind. bind checks nine IDs in order and
 * builds the binding, or throws a NullPointerException naming the first ID it could not find. The
 * binding keeps no state beyond these references.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.danilomendes.progressbar.InvertedTextProgressbar;
import com.welmetor.yogaclub.R;

public final class ItemChallengeBinding implements ViewBinding {
    @NonNull
    public final CardView root;
    
    /**
     * Field names here are reordered from their IDs: img_gift gives giftImage,
     * text_lesson_kcal_count gives kcalCountText and txt_finished_at gives finishedAtText.
     */
    @NonNull
    public final ImageView giftImage;
    
    @NonNull
    public final ImageView lessonPreviewImage;
    
    @NonNull
    public final ImageView medalImage;
    
    /**
     * Comes from progress_bar and must be an InvertedTextProgressbar in the layout, or the typed
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final InvertedTextProgressbar progressBar;
    
    /**
     * Filled from the text_lesson_miveno_count ID.
     */
    @NonNull
    public final TextView mivenoCountText;
    
    @NonNull
    public final TextView lessonDurationText;
    
    @NonNull
    public final TextView kcalCountText;
    
    @NonNull
    public final TextView lessonNameText;
    
    @NonNull
    public final TextView finishedAtText;
    
    /**
     * Five TextView parameters sit next to each other, so their order must match the call in bind
     * exactly. A swap compiles and would show, say, the duration in the name view.
     */
    public ItemChallengeBinding(@NonNull final CardView root,
            @NonNull final ImageView giftImage, @NonNull final ImageView lessonPreviewImage,
            @NonNull final ImageView medalImage, @NonNull final InvertedTextProgressbar progressBar,
            @NonNull final TextView mivenoCountText, @NonNull final TextView lessonDurationText,
            @NonNull final TextView kcalCountText, @NonNull final TextView lessonNameText,
            @NonNull final TextView finishedAtText) {
        this.root = root;
        this.giftImage = giftImage;
        this.lessonPreviewImage = lessonPreviewImage;
        this.medalImage = medalImage;
        this.progressBar = progressBar;
        this.mivenoCountText = mivenoCountText;
        this.lessonDurationText = lessonDurationText;
        this.kcalCountText = kcalCountText;
        this.lessonNameText = lessonNameText;
        this.finishedAtText = finishedAtText;
    }
    
    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
    
    @NonNull
    public static ItemChallengeBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }
    
    /**
     * Inflates without attaching so parent only supplies layout params. When attachToParent is
     * true, parent must be non-null for the addView that follows.
     */
    @NonNull
    public static ItemChallengeBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_challenge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static ItemChallengeBinding bind(@NonNull final View rootView) {
        // Set to each ID just before its lookup, so a null result leaves it naming the missing
        // view for the message below.
        int id;
        id = R.id.img_gift;
        final ImageView imgGift;
        imgGift = ViewBindings.findChildViewById(rootView, R.id.img_gift);
        if (imgGift != null) {
            id = R.id.img_lesson_preview;
            final ImageView imgLessonPreview = ViewBindings.findChildViewById(rootView, R.id.img_lesson_preview);
            if (imgLessonPreview != null) {
                id = R.id.img_medal;
                final ImageView imgMedal = ViewBindings.findChildViewById(rootView, R.id.img_medal);
                if (imgMedal != null) {
                    id = R.id.progress_bar;
                    final InvertedTextProgressbar progressBarInstance;
                    progressBarInstance = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
                    if (progressBarInstance != null) {
                        id = R.id.text_lesson_miveno_count;
                        final TextView textLessonMivenoCount = ViewBindings.findChildViewById(rootView, R.id.text_lesson_miveno_count);
                        if (textLessonMivenoCount != null) {
                            id = R.id.text_lesson_duration;
                            final TextView textLessonDuration = ViewBindings.findChildViewById(rootView, R.id.text_lesson_duration);
                            if (textLessonDuration != null) {
                                id = R.id.text_lesson_kcal_count;
                                final TextView textLessonKcalCount = ViewBindings.findChildViewById(rootView, R.id.text_lesson_kcal_count);
                                if (textLessonKcalCount != null) {
                                    id = R.id.text_lesson_name;
                                    final TextView textLessonName = ViewBindings.findChildViewById(rootView, R.id.text_lesson_name);
                                    if (textLessonName != null) {
                                        id = R.id.txt_finished_at;
                                        final TextView txtFinishedAt = ViewBindings.findChildViewById(rootView, R.id.txt_finished_at);
                                        if (txtFinishedAt != null) {
                                            // The cast requires the item's root to be a CardView,
                                            // or it throws ClassCastException.
                                            return new ItemChallengeBinding((CardView) rootView, imgGift,
                                                    imgLessonPreview, imgMedal, progressBarInstance, textLessonMivenoCount, textLessonDuration, textLessonKcalCount, textLessonName, txtFinishedAt);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if img_gift and img_lesson_preview are found but img_medal is null, the third
        // check fails, the message names img_medal, and no later IDs are looked up.
        String missingId;
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    
}
