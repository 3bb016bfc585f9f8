/*
 * Gives typed access to the views of the fragment_challenge_details layout, so callers reach them
 * without searching the tree themselves. Either inflate method builds the view tree from that
 * layout, adds it to a parent if asked, and passes the root to bind. bind can also be called on a
 * root that was inflated elsewhere. It runs thirty child lookups in a fixed order, keeps fifteen
 * of the views as fields next to the root, and throws on the first lookup that comes back null. So
 * a binding object exists only for a tree in which all thirty lookups succeeded.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.viewbinding.ViewBinding;

import com.welmetor.yogaclub.R;

/**
 * View binding class.
 */
public final class FragmentChallengeDetailsBinding implements ViewBinding {

    /**
     * Top of the bound tree and the value getRoot returns. bind fills it by casting the view it
     * was given, so the layout's root must be a CoordinatorLayout.
     */
    @NonNull
    public final CoordinatorLayout root;

    /**
     * Group found under active_progress_bar_group. It is a ConstraintLayout Group, so changing its
     * visibility also applies to the views it references. The finished and inactive groups below
     * are kept the same way.
     */
    @NonNull
    public final Group activeProgressBarGroup;

    /**
     * Shimmer container found under calendar_skeleton. bind requires eight shimmer views in this
     * layout, and only this one and daysProgressBarSkeleton are kept as fields.
     */
    @NonNull
    public final ShimmerFrameLayout calendarSkeleton;

    /**
     * CardView found under card_skeleton.
     */
    @NonNull
    public final CardView cardSkeleton;

    /**
     * SeekBar found under days_progress_bar.
     */
    @NonNull
    public final SeekBar daysProgressBar;

    /**
     * Shimmer container found under days_progress_bar_skeleton.
     */
    @NonNull
    public final ShimmerFrameLayout daysProgressBarSkeleton;

    /**
     * Group found under finished_progress_bar_group. The flag, oval and bar image views that bind
     * also requires under the finished_ IDs are not kept.
     */
    @NonNull
    public final Group finishedProgressBarGroup;

    /**
     * Group found under inactive_progress_bar_group. Its sibling image views under the inactive_
     * IDs must exist for bind to succeed, but only this group is kept.
     */
    @NonNull
    public final Group inactiveProgressBarGroup;

    /**
     * ImageView found under progress_flag.
     */
    @NonNull
    public final ImageView progressFlag;

    /**
     * ImageView found under start_progress_oval.
     */
    @NonNull
    public final ImageView startProgressOval;

    /**
     * TabLayout found under tabs. The ViewPager below is kept separately, and nothing here
     * connects the two.
     */
    @NonNull
    public final TabLayout tabs;

    /**
     * TextView found under text_day_of_course. The field name does not follow the ID, so search
     * for the ID when changing the layout.
     */
    @NonNull
    public final TextView dayOfCourseText;

    /**
     * Toolbar found under toolbar. Its toolbar_content child must exist, but only this view and
     * toolbarTitle are kept.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * TextView found under toolbar_title.
     */
    @NonNull
    public final TextView toolbarTitle;

    /**
     * Found under topics_divider and typed as plain View, so any view class in the layout
     * satisfies it.
     */
    @NonNull
    public final View topicsDivider;

    /**
     * ViewPager found under view_pager, the last ID bind checks.
     */
    @NonNull
    public final ViewPager viewPager;

    /**
     * Stores the arguments exactly as passed and checks nothing. The non-null guarantee comes from
     * bind, which calls this only after every lookup succeeded. Callers that construct the binding
     * directly must supply the views themselves, in the same order as the call inside bind.
     */
    public FragmentChallengeDetailsBinding(@NonNull CoordinatorLayout root, @NonNull Group activeProgressBarGroup, @NonNull ShimmerFrameLayout calendarSkeleton, @NonNull CardView cardSkeleton, @NonNull SeekBar daysProgressBar, @NonNull ShimmerFrameLayout daysProgressBarSkeleton, @NonNull Group finishedProgressBarGroup, @NonNull Group inactiveProgressBarGroup, @NonNull ImageView progressFlag, @NonNull ImageView startProgressOval, @NonNull TabLayout tabs, @NonNull TextView dayOfCourseText, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull View topicsDivider, @NonNull ViewPager viewPager) {
        this.root = root;
        this.activeProgressBarGroup = activeProgressBarGroup;
        this.calendarSkeleton = calendarSkeleton;
        this.cardSkeleton = cardSkeleton;
        this.daysProgressBar = daysProgressBar;
        this.daysProgressBarSkeleton = daysProgressBarSkeleton;
        this.finishedProgressBarGroup = finishedProgressBarGroup;
        this.inactiveProgressBarGroup = inactiveProgressBarGroup;
        this.progressFlag = progressFlag;
        this.startProgressOval = startProgressOval;
        this.tabs = tabs;
        this.dayOfCourseText = dayOfCourseText;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.topicsDivider = topicsDivider;
        this.viewPager = viewPager;
    }

    /**
     * Returns the same root instance on every call, which is the view a fragment hands to the
     * framework as its content.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and no attaching. Without a parent, LayoutInflater drops the layout_
     * attributes of the layout's root element, so the caller's container decides its size.
     */
    @NonNull
    public static FragmentChallengeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Builds a fresh tree on each call, then binds it. A non-null parent lets the inflater produce
     * matching layout params even when the tree is not attached.
     */
    @NonNull
    public static FragmentChallengeDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the inflater returns the layout's own root rather than the parent. bind
        // needs that root to find the children and to cast it.
        View root = inflater.inflate(R.layout.fragment_challenge_details, parent, false);
        // attachToParent set to true needs a non-null parent, otherwise addView is called on null
        // and throws a NullPointerException. The view is added before bind runs, so it stays
        // attached even if bind then throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Runs the lookups outermost to innermost. The only normal exit is the return at the centre.
     * Every failure leaves the labelled block with id naming the lookup that failed, and ends in
     * the throw below.
     */
    @NonNull
    public static FragmentChallengeDetailsBinding bind(@NonNull View rootView) {
        // Resource ID of the failed lookup. The code after the labelled block reads it to build
        // the error message.
        int id;
        // Labelled block. A break jumps past everything inside it to the error code, and success
        // returns from inside, so the lines after the block run only on failure.
        missingId:
        {
            // id is not yet assigned when this lookup runs. If it returns null, control skips
            // straight to the assignment at the end of the block.
            Group activeProgressBarGroup = (Group) d.g_2.a(rootView, R.id.active_progress_bar_group);
            if (activeProgressBarGroup != null) {
                id = R.id.app_bar;
                // The app bar must be found for bind to succeed, but it is not passed to the
                // constructor, so no field holds it.
                AppBarLayout appBar = (AppBarLayout) d.g_2.a(rootView, R.id.app_bar);
                if (appBar != null) {
                    id = R.id.calendar_skeleton;
                    ShimmerFrameLayout calendarSkeleton = (ShimmerFrameLayout) d.g_2.a(rootView, R.id.calendar_skeleton);
                    if (calendarSkeleton != null) {
                        id = R.id.card_skeleton;
                        CardView cardSkeleton = (CardView) d.g_2.a(rootView, R.id.card_skeleton);
                        if (cardSkeleton != null) {
                            id = R.id.days_progress_bar;
                            SeekBar daysProgressBar = (SeekBar) d.g_2.a(rootView, R.id.days_progress_bar);
                            if (daysProgressBar != null) {
                                id = R.id.days_progress_bar_skeleton;
                                ShimmerFrameLayout daysProgressBarSkeleton = (ShimmerFrameLayout) d.g_2.a(rootView, R.id.days_progress_bar_skeleton);
                                if (daysProgressBarSkeleton != null) {
                                    id = R.id.divider_skeleton;
                                    // This and the next shimmer lookup only gate success. Neither
                                    // view is kept.
                                    ShimmerFrameLayout dividerSkeleton = (ShimmerFrameLayout) d.g_2.a(rootView, R.id.divider_skeleton);
                                    if (dividerSkeleton != null) {
                                        id = R.id.divider_skeleton2;
                                        ShimmerFrameLayout dividerSkeleton2 = (ShimmerFrameLayout) d.g_2.a(rootView, R.id.divider_skeleton2);
                                        if (dividerSkeleton2 != null) {
                                            id = R.id.finished_flag;
                                            // The finished and inactive image lookups that follow
                                            // are presence checks only. Their results are dropped
                                            // once the next check passes.
                                            ImageView finishedFlag = (ImageView) d.g_2.a(rootView, R.id.finished_flag);
                                            if (finishedFlag != null) {
                                                id = R.id.finished_oval;
                                                ImageView finishedOval = (ImageView) d.g_2.a(rootView, R.id.finished_oval);
                                                if (finishedOval != null) {
                                                    id = R.id.finished_progress_bar;
                                                    ImageView finishedProgressBar = (ImageView) d.g_2.a(rootView, R.id.finished_progress_bar);
                                                    if (finishedProgressBar != null) {
                                                        id = R.id.finished_progress_bar_group;
                                                        Group finishedProgressBarGroup = (Group) d.g_2.a(rootView, R.id.finished_progress_bar_group);
                                                        if (finishedProgressBarGroup != null) {
                                                            id = R.id.img_lesson_preview_skeleton;
                                                            ShimmerFrameLayout imgLessonPreviewSkeleton = (ShimmerFrameLayout) d.g_2.a(rootView, R.id.img_lesson_preview_skeleton);
                                                            if (imgLessonPreviewSkeleton != null) {
                                                                id = R.id.inactive_flag;
                                                                ImageView inactiveFlag = (ImageView) d.g_2.a(rootView, R.id.inactive_flag);
                                                                if (inactiveFlag != null) {
                                                                    id = R.id.inactive_oval;
                                                                    ImageView inactiveOval = (ImageView) d.g_2.a(rootView, R.id.inactive_oval);
                                                                    if (inactiveOval != null) {
                                                                        id = R.id.inactive_progress_bar;
                                                                        ImageView inactiveProgressBar = (ImageView) d.g_2.a(rootView, R.id.inactive_progress_bar);
                                                                        if (inactiveProgressBar != null) {
                                                                            id = R.id.inactive_progress_bar_group;
                                                                            Group inactiveProgressBarGroup = (Group) d.g_2.a(rootView, R.id.inactive_progress_bar_group);
                                                                            if (inactiveProgressBarGroup != null) {
                                                                                id = R.id.lesson_stats_skeleton;
                                                                                ShimmerFrameLayout lessonStatsSkeleton = (ShimmerFrameLayout) d.g_2.a(rootView, R.id.lesson_stats_skeleton);
                                                                                if (lessonStatsSkeleton != null) {
                                                                                    id = R.id.progress_flag;
                                                                                    ImageView progressFlag = (ImageView) d.g_2.a(rootView, R.id.progress_flag);
                                                                                    if (progressFlag != null) {
                                                                                        id = R.id.scroll_view;
                                                                                        // The scroll view is required but not kept.
                                                                                        NestedScrollView scrollView = (NestedScrollView) d.g_2.a(rootView, R.id.scroll_view);
                                                                                        if (scrollView != null) {
                                                                                            id = R.id.start_progress_oval;
                                                                                            ImageView startProgressOval = (ImageView) d.g_2.a(rootView, R.id.start_progress_oval);
                                                                                            if (startProgressOval != null) {
                                                                                                id = R.id.tabs;
                                                                                                TabLayout tabs = (TabLayout) d.g_2.a(rootView, R.id.tabs);
                                                                                                if (tabs != null) {
                                                                                                    id = R.id.text_day_of_course;
                                                                                                    // From here inward, id is set only before each
                                                                                                    // lookup, and the ifs have no failure branch. A null
                                                                                                    // result falls out through the closing braces to the
                                                                                                    // single break below. Example: if
                                                                                                    // text_title_skeleton is missing, id was set to it
                                                                                                    // just before that lookup, the check fails, and the
                                                                                                    // break reports exactly that ID.
                                                                                                    TextView textDayOfCourse = (TextView) d.g_2.a(rootView, R.id.text_day_of_course);
                                                                                                    if (textDayOfCourse != null) {
                                                                                                    id = R.id.text_description_skeleton;
                                                                                                    ShimmerFrameLayout textDescriptionSkeleton = (ShimmerFrameLayout) d.g_2.a(rootView, R.id.text_description_skeleton);
                                                                                                    if (textDescriptionSkeleton != null) {
                                                                                                    id = R.id.text_title_skeleton;
                                                                                                    ShimmerFrameLayout textTitleSkeleton = (ShimmerFrameLayout) d.g_2.a(rootView, R.id.text_title_skeleton);
                                                                                                    if (textTitleSkeleton != null) {
                                                                                                    id = R.id.toolbar;
                                                                                                    Toolbar toolbar = (Toolbar) d.g_2.a(rootView, R.id.toolbar);
                                                                                                    if (toolbar != null) {
                                                                                                    id = R.id.toolbar_content;
                                                                                                    // toolbar_content is required but not kept.
                                                                                                    ConstraintLayout toolbarContent = (ConstraintLayout) d.g_2.a(rootView, R.id.toolbar_content);
                                                                                                    if (toolbarContent != null) {
                                                                                                    id = R.id.toolbar_title;
                                                                                                    TextView toolbarTitle = (TextView) d.g_2.a(rootView, R.id.toolbar_title);
                                                                                                    if (toolbarTitle != null) {
                                                                                                    id = R.id.topics_divider;
                                                                                                    // No cast is needed because the field type is View.
                                                                                                    View topicsDivider = d.g_2.a(rootView, R.id.topics_divider);
                                                                                                    if (topicsDivider != null) {
                                                                                                    id = R.id.view_pager;
                                                                                                    ViewPager viewPager = (ViewPager) d.g_2.a(rootView, R.id.view_pager);
                                                                                                    if (viewPager != null) {
                                                                                                        // The cast throws ClassCastException if the root is
                                                                                                        // not a CoordinatorLayout, even when every child was
                                                                                                        // found.
                                                                                                        return new FragmentChallengeDetailsBinding((CoordinatorLayout) rootView, activeProgressBarGroup, calendarSkeleton, cardSkeleton, daysProgressBar, daysProgressBarSkeleton, finishedProgressBarGroup, inactiveProgressBarGroup, progressFlag, startProgressOval, tabs, textDayOfCourse, toolbar, toolbarTitle, topicsDivider, viewPager);
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                    }
                                                                                                    // The shared exit for the ten innermost lookups. It
                                                                                                    // keeps whatever ID was assigned last before the
                                                                                                    // failed lookup.
                                                                                                    break missingId;
                                                                                                }
                                                                                                // The outer failure branches assign the same ID that
                                                                                                // was set before their lookup. If they are removed,
                                                                                                // the value from that earlier assignment is reported
                                                                                                // instead.
                                                                                                id = R.id.tabs;
                                                                                                break missingId;
                                                                                            }
                                                                                            id = R.id.start_progress_oval;
                                                                                            break missingId;
                                                                                        }
                                                                                        id = R.id.scroll_view;
                                                                                        break missingId;
                                                                                    }
                                                                                    id = R.id.progress_flag;
                                                                                    break missingId;
                                                                                }
                                                                                id = R.id.lesson_stats_skeleton;
                                                                                break missingId;
                                                                            }
                                                                            id = R.id.inactive_progress_bar_group;
                                                                            break missingId;
                                                                        }
                                                                        id = R.id.inactive_progress_bar;
                                                                        break missingId;
                                                                    }
                                                                    id = R.id.inactive_oval;
                                                                    break missingId;
                                                                }
                                                                id = R.id.inactive_flag;
                                                                break missingId;
                                                            }
                                                            id = R.id.img_lesson_preview_skeleton;
                                                            break missingId;
                                                        }
                                                        id = R.id.finished_progress_bar_group;
                                                        break missingId;
                                                    }
                                                    id = R.id.finished_progress_bar;
                                                    break missingId;
                                                }
                                                id = R.id.finished_oval;
                                                break missingId;
                                            }
                                            id = R.id.finished_flag;
                                            break missingId;
                                        }
                                        id = R.id.divider_skeleton2;
                                        break missingId;
                                    }
                                    id = R.id.divider_skeleton;
                                    break missingId;
                                }
                                id = R.id.days_progress_bar_skeleton;
                                break missingId;
                            }
                            id = R.id.days_progress_bar;
                            break missingId;
                        }
                        id = R.id.card_skeleton;
                        break missingId;
                    }
                    id = R.id.calendar_skeleton;
                    break missingId;
                }
                id = R.id.app_bar;
                break missingId;
            }
            // Reached only when the first lookup fails, since the outer branches break before this
            // line.
            id = R.id.active_progress_bar_group;
        }
        // Turns the numeric ID into its full resource name, in package:id/entry form, such as one
        // ending in :id/view_pager.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the missing view as a NullPointerException. Calling code sees the same exception
        // type that a null dereference would raise.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
