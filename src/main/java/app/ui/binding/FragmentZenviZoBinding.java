/*
 * Binds the fragment_lesson_scheme layout, whose root is a FrameLayout, and exposes nineteen
 * descendant views as final fields. These include an ArcProgressBar, a StepProgressBar and an
 * AnimatedPlayButton. The class name and several field names do not match the layout or its IDs,
 * so the mapping is fixed only inside bind: btnIxlaFen comes from btn_asana_info and imgZenviZo
 * from img_lesson_scheme. Each inflate overload inflates the layout and delegates to bind. bind
 * checks twenty-two IDs in a set order and either builds the object or throws with the first
 * missing ID. All fields are assigned once in the constructor and never change.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.welmetor.yogaclub.R;
import com.welmetor.yogaclub.feature.main.scheme.presentation.view.AnimatedPlayButton;
import com.welmetor.yogaclub.feature.main.scheme.presentation.view.ArcProgressBar;
import com.welmetor.yogaclub.feature.main.scheme.presentation.view.StepProgressBar;

public final class FragmentZenviZoBinding implements ViewBinding {
    /**
     * Typed as FrameLayout, and getRoot returns this narrower type, so callers get FrameLayout
     * methods without a cast.
     */
    @NonNull
    public final FrameLayout rootView;
    
    @NonNull
    public final ConstraintLayout bottomBar;
    
    /**
     * Filled from the btn_asana_info ID and typed as a plain TextView, so the layout may use any
     * TextView subclass there.
     */
    @NonNull
    public final TextView btnIxlaFen;
    
    /**
     * Looked up as AnimatedPlayButton. The layout must declare that class, or a subclass, at
     * btn_play, or the typed assignment in bind throws ClassCastException.
     */
    @NonNull
    public final AnimatedPlayButton btnPlay;
    
    @NonNull
    public final ImageView imgAsana;
    
    @NonNull
    public final ImageView imgAsanaLegIcon;
    
    @NonNull
    public final ImageView imgFavorite;
    
    /**
     * Comes from the img_lesson_scheme ID.
     */
    @NonNull
    public final ImageView imgZenviZo;
    
    @NonNull
    public final ImageView imgPlayVideo;
    
    @NonNull
    public final ImageView imgSound;
    
    @NonNull
    public final ImageView imgVolume;
    
    /**
     * Bound from progress_current_asana as an ArcProgressBar; the same type rule as btnPlay
     * applies.
     */
    @NonNull
    public final ArcProgressBar progressCurrentAsana;
    
    /**
     * A ConstraintLayout found by root_content, and a different object from rootView. Changes
     * meant for this inner content area must go through this field, not through getRoot.
     */
    @NonNull
    public final ConstraintLayout rootContent;
    
    @NonNull
    public final StepProgressBar stepProgressBar;
    
    @NonNull
    public final TextView textAsanaDuration;
    
    @NonNull
    public final TextView textAsanaSanskritTitle;
    
    /**
     * Typed as MaterialTextView, unlike the other title and text fields, so the layout must use
     * that class at text_asana_title.
     */
    @NonNull
    public final MaterialTextView textAsanaTitle;
    
    /**
     * Filled from text_miveno_counter. The separate text_miveno view is only checked for presence
     * and is not exposed.
     */
    @NonNull
    public final TextView textMivenoCounter;
    
    @NonNull
    public final Toolbar toolbar;
    
    @NonNull
    public final TextView toolbarTitle;
    
    /**
     * Twenty positional arguments, seven of them ImageView and five TextView. Swapping two of the
     * same type still compiles but wires the wrong view, so keep this order in sync with the call
     * in bind.
     */
    public FragmentZenviZoBinding(@NonNull final FrameLayout rootView,
            @NonNull final ConstraintLayout bottomBar, @NonNull final TextView btnIxlaFen,
            @NonNull final AnimatedPlayButton btnPlay, @NonNull final ImageView imgAsana,
            @NonNull final ImageView imgAsanaLegIcon, @NonNull final ImageView imgFavorite,
            @NonNull final ImageView imgZenviZo, @NonNull final ImageView imgPlayVideo,
            @NonNull final ImageView imgSound, @NonNull final ImageView imgVolume,
            @NonNull final ArcProgressBar progressCurrentAsana,
            @NonNull final ConstraintLayout rootContent,
            @NonNull final StepProgressBar stepProgressBar,
            @NonNull final TextView textAsanaDuration, @NonNull final TextView textAsanaSanskritTitle,
            @NonNull final MaterialTextView textAsanaTitle, @NonNull final TextView textMivenoCounter,
            @NonNull final Toolbar toolbar, @NonNull final TextView toolbarTitle) {
        this.rootView = rootView;
        this.bottomBar = bottomBar;
        this.btnIxlaFen = btnIxlaFen;
        this.btnPlay = btnPlay;
        this.imgAsana = imgAsana;
        this.imgAsanaLegIcon = imgAsanaLegIcon;
        this.imgFavorite = imgFavorite;
        this.imgZenviZo = imgZenviZo;
        this.imgPlayVideo = imgPlayVideo;
        this.imgSound = imgSound;
        this.imgVolume = imgVolume;
        this.progressCurrentAsana = progressCurrentAsana;
        this.rootContent = rootContent;
        this.stepProgressBar = stepProgressBar;
        this.textAsanaDuration = textAsanaDuration;
        this.textAsanaSanskritTitle = textAsanaSanskritTitle;
        this.textAsanaTitle = textAsanaTitle;
        this.textMivenoCounter = textMivenoCounter;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }
    
    /**
     * Overrides the interface's View return type with FrameLayout, which Java allows as a
     * covariant return.
     */
    @Override
    @NonNull
    public final FrameLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static FragmentZenviZoBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }
    
    @NonNull
    public static FragmentZenviZoBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The layout resource is fragment_lesson_scheme, not one named after this class. Inflating
        // without attaching lets parent supply only layout params until the manual addView.
        View root = inflater.inflate(R.layout.fragment_lesson_scheme, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static FragmentZenviZoBinding bind(@NonNull final View rootView) {
        // Records the ID of each lookup before it runs. After a null result, it still names the
        // view that was not found.
        int id;
        id = R.id.bottom_bar;
        final ConstraintLayout viewbottomBar;
        viewbottomBar = ViewBindings.findChildViewById(rootView, R.id.bottom_bar);
        if (viewbottomBar != null) {
            id = R.id.btn_asana_info;
            final TextView viewbtnIxlaFen;
            viewbtnIxlaFen = ViewBindings.findChildViewById(rootView, R.id.btn_asana_info);
            if (viewbtnIxlaFen != null) {
                id = R.id.btn_play;
                final AnimatedPlayButton viewbtnPlay;
                viewbtnPlay = ViewBindings.findChildViewById(rootView, R.id.btn_play);
                if (viewbtnPlay != null) {
                    // The guideline is only checked for presence. Removing it from the layout
                    // makes bind throw even though no field depends on it.
                    id = R.id.guideline_content_edge;
                    final Guideline guidelineContentEdge = ViewBindings.findChildViewById(rootView, R.id.guideline_content_edge);
                    if (guidelineContentEdge != null) {
                        id = R.id.img_asana;
                        final ImageView imgAsana = ViewBindings.findChildViewById(rootView, R.id.img_asana);
                        if (imgAsana != null) {
                            id = R.id.img_asana_leg_icon;
                            final ImageView imgAsanaLegIcon = ViewBindings.findChildViewById(rootView, R.id.img_asana_leg_icon);
                            if (imgAsanaLegIcon != null) {
                                id = R.id.img_favorite;
                                final ImageView imgFavorite = ViewBindings.findChildViewById(rootView, R.id.img_favorite);
                                if (imgFavorite != null) {
                                    id = R.id.img_lesson_scheme;
                                    final ImageView imgZenviZo = ViewBindings.findChildViewById(rootView, R.id.img_lesson_scheme);
                                    if (imgZenviZo != null) {
                                        id = R.id.img_play_video;
                                        final ImageView imgPlayVideo = ViewBindings.findChildViewById(rootView, R.id.img_play_video);
                                        if (imgPlayVideo != null) {
                                            id = R.id.img_sound;
                                            final ImageView imgSound = ViewBindings.findChildViewById(rootView, R.id.img_sound);
                                            if (imgSound != null) {
                                                id = R.id.img_volume;
                                                final ImageView imgVolume = ViewBindings.findChildViewById(rootView, R.id.img_volume);
                                                if (imgVolume != null) {
                                                    // Another presence-only check: the divider must
                                                    // exist for binding to succeed.
                                                    id = R.id.lessons_top_divider;
                                                    final View viewlessonsTopDivider = ViewBindings.findChildViewById(rootView, R.id.lessons_top_divider);
                                                    if (viewlessonsTopDivider != null) {
                                                        id = R.id.progress_current_asana;
                                                        final ArcProgressBar progressCurrentAsana;
                                                        progressCurrentAsana = ViewBindings.findChildViewById(rootView, R.id.progress_current_asana);
                                                        if (progressCurrentAsana != null) {
                                                            id = R.id.root_content;
                                                            final ConstraintLayout rootContent = ViewBindings.findChildViewById(rootView, R.id.root_content);
                                                            if (rootContent != null) {
                                                                id = R.id.step_progress_bar;
                                                                final StepProgressBar stepProgressBar;
                                                                stepProgressBar = ViewBindings.findChildViewById(rootView, R.id.step_progress_bar);
                                                                if (stepProgressBar != null) {
                                                                    id = R.id.text_asana_duration;
                                                                    final TextView textAsanaDuration = ViewBindings.findChildViewById(rootView, R.id.text_asana_duration);
                                                                    if (textAsanaDuration != null) {
                                                                        id = R.id.text_asana_sanskrit_title;
                                                                        final TextView textAsanaSanskritTitle = ViewBindings.findChildViewById(rootView, R.id.text_asana_sanskrit_title);
                                                                        if (textAsanaSanskritTitle != null) {
                                                                            id = R.id.text_asana_title;
                                                                            final MaterialTextView textAsanaTitle;
                                                                            textAsanaTitle = ViewBindings.findChildViewById(rootView, R.id.text_asana_title);
                                                                            if (textAsanaTitle != null) {
                                                                                // Only required to exist; the counter at
                                                                                // text_miveno_counter is the view that gets a field.
                                                                                id = R.id.text_miveno;
                                                                                final TextView textMiveno = ViewBindings.findChildViewById(rootView, R.id.text_miveno);
                                                                                if (textMiveno != null) {
                                                                                    id = R.id.text_miveno_counter;
                                                                                    final TextView textMivenoCounter = ViewBindings.findChildViewById(rootView, R.id.text_miveno_counter);
                                                                                    if (textMivenoCounter != null) {
                                                                                        id = R.id.toolbar;
                                                                                        final Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                                                                        if (toolbar != null) {
                                                                                            id = R.id.toolbar_title;
                                                                                            final TextView toolbarTitle = ViewBindings.findChildViewById(rootView, R.id.toolbar_title);
                                                                                            if (toolbarTitle != null) {
                                                                                                // The cast requires a FrameLayout root. The nineteen
                                                                                                // views are passed in the constructor's exact order.
                                                                                                return new FragmentZenviZoBinding((FrameLayout) rootView,
                                                                                                        viewbottomBar, viewbtnIxlaFen, viewbtnPlay, imgAsana, imgAsanaLegIcon, imgFavorite, imgZenviZo, imgPlayVideo, imgSound, imgVolume, progressCurrentAsana, rootContent, stepProgressBar, textAsanaDuration, textAsanaSanskritTitle, textAsanaTitle, textMivenoCounter, toolbar, toolbarTitle);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if every view through img_volume is found but lessons_top_divider is absent, id
        // holds lessons_top_divider and the message names it, even though no field would have
        // stored that view.
        String missingId;
        missingId = rootView.getResources().getResourceName(id);
        // The message carries the full resource name, so a renamed or deleted ID in the layout
        // shows up on the first bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    
}
