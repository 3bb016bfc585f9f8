/*
 * Shares one click listener class across three screens and chooses the action by the kind given at
 * construction. Kind 0 calls onButtonClick on a ChallengeDetailsFragment's view model, and 1 calls
 * updateSelection on a LessonDetailsFragment's. Any other value calls onButtonClick on a
 * StatisticsFragment2's view model. The owner must be the fragment type that matches its kind,
 * because each branch casts it without checking.
 */
package app.challenge3;

import android.view.View;

import app.common.observers.BaseFragment;

import com.welmetor.yogaclub.feature.main.commonlistcontent.details.presentation.LessonDetailsFragment;

import statistics.StatisticsFragment2;

public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseFragment owner;

    public ViewClickListener(BaseFragment baseFragment, int kind) {
        this.kind = kind;
        this.owner = baseFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        BaseFragment baseFragment = this.owner;
        switch (i) {
            case 0:
                ChallengeDetailsFragment challengeDetailsFragment = (ChallengeDetailsFragment) baseFragment;
                ChallengeDetailsFragment.Factory factory = ChallengeDetailsFragment.Companion;
                challengeDetailsFragment.getViewModel().onButtonClick();
                return;
            case 1:
                LessonDetailsFragment lessonDetailsFragment = (LessonDetailsFragment) baseFragment;
                LessonDetailsFragment.Companion companion = LessonDetailsFragment.Companion;
                lessonDetailsFragment.getViewModel().updateSelection();
                return;
            // Every kind other than 0 and 1, negative values included, lands here.
            default:
                StatisticsFragment2 statisticsFragment2 = (StatisticsFragment2) baseFragment;
                StatisticsFragment2.Companion companion2 = StatisticsFragment2.Companion;
                statisticsFragment2.getViewModel().onButtonClick();
                return;
        }
    }
}
