/*
 * Binds the subscriptions layout: a close button, a nested subscription plan binding and an
 * ExoPlayer PlayerView under a ConstraintLayout root. inflate inflates without attaching,
 * optionally adds the view to the given parent, and passes it to bind. bind requires all three
 * children and throws, naming the first one missing.
 */
package subscription.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.PlayerView;
import com.welmetor.yogaclub.R;

import app.util.ViewUtils;
import androidx.viewbinding.ViewBinding;

public final class SubscriptionsBinding implements ViewBinding {
       public final ConstraintLayout root;
      
       public final ImageButton closeButton;
      
       public final SubscriptionsPlanBinding contentSubscriptions;
      
       public final PlayerView playerView;

       public SubscriptionsBinding(ConstraintLayout constraintLayout, ImageButton imageButton,
               SubscriptionsPlanBinding subscriptionsPlanBinding, PlayerView playerView) {
              this.root = constraintLayout;
              this.closeButton = imageButton;
              this.contentSubscriptions = subscriptionsPlanBinding;
              this.playerView = playerView;
       }

       @Override
       public final View getRoot() {
              return this.root;
       }

       public static SubscriptionsBinding inflate(LayoutInflater    layoutInflater) {
              return inflate(layoutInflater, (ViewGroup)null, false);
       }

       /**
        * When b is true the inflated view is added to viewGroup, which must then be non-null; bind
        * still receives the inflated view.
        */
       public static SubscriptionsBinding inflate(LayoutInflater layoutInflater, ViewGroup    viewGroup, boolean b) {
              View inflate = layoutInflater.inflate(R.layout.fragment_subscriptions, viewGroup, false);
              if (b) {
                     viewGroup.addView(inflate);
              }

              return bind(inflate);
       }

       public static SubscriptionsBinding bind(View    view) {
              // id tracks the lookup in progress so the error message can name whichever view was
              // missing.
              int id = R.id.btn_close;
              ImageButton closeButton = (ImageButton)ViewUtils.findDescendantView(view, id);
              if (closeButton != null) {
                     id = R.id.content_subscriptions;
                     View descendantView = ViewUtils.findDescendantView(view, id);
                     if (descendantView != null) {
                            SubscriptionsPlanBinding subscriptionsPlanBinding = SubscriptionsPlanBinding.bind(descendantView);
                            // The player view is looked up with its id passed directly, so id
                            // still names content_subscriptions until the assignment after this
                            // check records the player view's id.
                            PlayerView playerView = (PlayerView)ViewUtils.findDescendantView(view, R.id.player_view);
                            if (playerView != null) {
                                   ConstraintLayout constraintLayout = (ConstraintLayout)view;
                                   return new SubscriptionsBinding(constraintLayout, closeButton, subscriptionsPlanBinding, playerView);
                            }

                            id = R.id.player_view;
                     }
              }

              // Example: with btn_close present but content_subscriptions absent, the inner block
              // is skipped, id stays R.id.content_subscriptions and the message names it.
              String resourceName = view.getResources().getResourceName(id);
              throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
       }
}
