/*
 * Click listener that asks the profile fragment's view model navigator to go back, whichever view
 * it is attached to.
 */
package app.profile;

import android.view.View;

public final class ProfileBackClickListener implements View.OnClickListener {

    public final ProfileFragment fragment;

    public ProfileBackClickListener(ProfileFragment profilefragment1) {
        super();
        fragment = profilefragment1;
    }

    @Override
    public final void onClick(View view) {
        ProfileFragment profilefragment1 = fragment;
        profilefragment1.getViewModel().getNavigator().navigateBack();
    }
}
