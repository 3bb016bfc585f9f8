/*
 * Touch listener that restyles the profile header according to how far the scroll view has
 * scrolled when a touch arrives. Near the top it runs the motion layout back to its start state
 * and tints the back and edit buttons white. Otherwise it snaps the layout progress to zero and
 * tints both buttons brand green.
 */
package app.profile;

import android.content.res.ColorStateList;
import android.view.MotionEvent;
import android.view.View;

import com.welmetor.yogaclub.R;

import app.ui.binding.FragmentProfileBinding;

public final class ProfileScrollTouchListener implements View.OnTouchListener {

    public final FragmentProfileBinding binding;

    public final ProfileFragment fragment;

    public ProfileScrollTouchListener(FragmentProfileBinding fragmentprofilebinding, ProfileFragment profilefragment1) {
        super();
        binding = fragmentprofilebinding;
        fragment = profilefragment1;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent) {
        FragmentProfileBinding fragmentprofilebinding1 = binding;
        ProfileFragment profilefragment1 = fragment;
        // Up to 5 pixels of offset counts as the top, so a scroll offset of 3 takes the white
        // branch and 6 takes the green one.
        if (fragmentprofilebinding1.scrollView.getScrollY() <= 5) {
            fragmentprofilebinding1.motionLayout.transitionToStart();
            fragmentprofilebinding1.backButton.setImageTintList(ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(profilefragment1.requireContext(), R.color.white)));
            fragmentprofilebinding1.editButton.setImageTintList(ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(profilefragment1.requireContext(), R.color.white)));
            fragmentprofilebinding1.scrollView.clearFocus();
        } else {
            fragmentprofilebinding1.motionLayout.setProgress(0.0F);
            fragmentprofilebinding1.backButton.setImageTintList(ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(profilefragment1.requireContext(), R.color.brand_green)));
            fragmentprofilebinding1.editButton.setImageTintList(ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(profilefragment1.requireContext(), R.color.brand_green)));
        }
        // Returning false leaves the event unconsumed, so the scroll view still handles the touch
        // and scrolls.
        return false;
    }
}
