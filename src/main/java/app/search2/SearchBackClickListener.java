/*
 * Handles a back tap on the lesson search screen: it reads the root ConstraintLayout from the held
 * fragment's binding, hides the soft keyboard through that view, and only then asks the fragment's
 * view model to go back.
 */
package app.search2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import keyboard.KeyboardKt;

public final class SearchBackClickListener implements View.OnClickListener {
    public final LessonSearchFragment fragment;

    public SearchBackClickListener(LessonSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LessonSearchFragment lessonSearchFragment = this.fragment;
        LessonSearchFragment.Companion companion = LessonSearchFragment.Companion;
        ConstraintLayout constraintLayout = lessonSearchFragment.getBinding().root;
        KeyboardKt.hideKeyboard(constraintLayout);
        lessonSearchFragment.getViewModel().goBack();
    }
}
