/*
 * Binds the delivery details layout to typed fields: two buttons, the delivery info container, a
 * nested thanks-for-subscription binding, three text inputs, the toolbar and the fill-all-fields
 * hint. inflate inflates without attaching, optionally adds the view to the parent, then hands it
 * to bind. bind looks up every required id and either builds the binding or throws. Several ids
 * are looked up only to prove they exist and are not kept as fields.
 */
package subscription.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.welmetor.yogaclub.R;

import app.util.ViewUtils;
import androidx.viewbinding.ViewBinding;

public final class DeliveryDetailsBinding implements ViewBinding {
       public final MaterialButton continueButton;
      
       public final MaterialButton skipButton;
      
       public final ConstraintLayout deliveryInfoLayout;
      
       public final ThanksForSubscriptionBinding subscriptionBanner;
      
       public final EditText addressInput;
      
       public final EditText commentInput;
      
       public final EditText phoneInput;

        /**
         * The layout's top view; bind casts the view it is given to ConstraintLayout, so a root of
         * another type fails with a cast error.
         */
        public final ConstraintLayout root;
      
       public final Toolbar toolbar;
      
       public final TextView fillAllFieldsText;

       /**
        * Arguments arrive root first, then in the order bind finds the views, which differs from
        * the order the fields are declared.
        */
       public DeliveryDetailsBinding(ConstraintLayout constraintLayout, MaterialButton materialButton, MaterialButton  materialButton2, ConstraintLayout constraintLayout2, ThanksForSubscriptionBinding thanksForSubscriptionBinding, EditText  editText, EditText editText2, EditText editText3, Toolbar toolbar, TextView  textView) {
              this.root = constraintLayout;
              this.continueButton = materialButton;
              this.skipButton = materialButton2;
              this.deliveryInfoLayout = constraintLayout2;
              this.subscriptionBanner = thanksForSubscriptionBinding;
              this.addressInput = editText;
              this.commentInput = editText2;
              this.phoneInput = editText3;
              this.toolbar = toolbar;
              this.fillAllFieldsText = textView;
       }

       @Override
       public final View getRoot() {
              // Returns the same view bind was given, the layout root rather than any parent it
              // was added to.
              return this.root;
       }

       public static DeliveryDetailsBinding inflate(LayoutInflater  layoutInflater) {
              // Passes no parent and never attaches, so the caller decides where the root view
              // goes.
              return inflate(layoutInflater, (ViewGroup)null, false);
       }

       public static DeliveryDetailsBinding inflate(LayoutInflater layoutInflater, ViewGroup    viewGroup, boolean b) {
              // Inflation itself never attaches; when b is true the view is added to viewGroup
              // afterwards, so viewGroup must then be non-null.
              View inflate = layoutInflater.inflate(R.layout.fragment_delivery_details, viewGroup, false);
              if (b) {
                     viewGroup.addView(inflate);
              }

              // bind receives the inflated layout root, not the parent, even when the view was
              // attached.
              return bind(inflate);
       }

       public static DeliveryDetailsBinding bind(View    view) {
              // id is set before each lookup, so after a failed check it still names the first
              // missing view for the error message.
              int id = R.id.btn_continue;
              MaterialButton continueButton = (MaterialButton)ViewUtils.findDescendantView(view, id);
              if (continueButton != null) {
                     id = R.id.btn_skip;
                     MaterialButton skipButton = (MaterialButton)ViewUtils.findDescendantView(view, id);
                     if (skipButton != null) {
                            id = R.id.cl_delivery_info;
                            ConstraintLayout deliveryInfoLayout = (ConstraintLayout)ViewUtils.findDescendantView(view, id);
                            if (deliveryInfoLayout != null) {
                                   id = R.id.cl_thanks_for_subscription;
                                   // The banner is looked up as a plain view and wrapped by its
                                   // own binding rather than stored as a view.
                                   View bannerView = ViewUtils.findDescendantView(view, id);
                                   if (bannerView != null) {
                                          ThanksForSubscriptionBinding subscriptionBanner = ThanksForSubscriptionBinding.bind(bannerView);
                                          id = R.id.etAddress;
                                          EditText addressInput = (EditText)ViewUtils.findDescendantView(view, id);
                                          if (addressInput != null) {
                                                 id = R.id.etComment;
                                                 EditText commentInput = (EditText)ViewUtils.findDescendantView(view, id);
                                                 if (commentInput != null) {
                                                        id = R.id.etPhone;
                                                        EditText phoneInput = (EditText)ViewUtils.findDescendantView(view, id);
                                                        if (phoneInput != null) {
                                                               id = R.id.ll_scroll;
                                                               // The scroll container and its inner layout must be
                                                               // present but are not stored in the binding.
                                                               if ((LinearLayout)ViewUtils.findDescendantView(view, id) != null) {
                                                                      id = R.id.scroll_view;
                                                                      if ((ScrollView)ViewUtils.findDescendantView(view, id) != null) {
                                                                             id = R.id.toolbar;
                                                                             Toolbar toolbar = (Toolbar)ViewUtils.findDescendantView(view, id);
                                                                             if (toolbar != null) {
                                                                                    id = R.id.tvFillAllFields;
                                                                                    TextView fillAllFieldsText = (TextView)ViewUtils.findDescendantView(view, id);
                                                                                    if (fillAllFieldsText != null) {
                                                                                           id = R.id.tvTitle;
                                                                                           // tvTitle, vAddress, vComment and vPhone are
                                                                                           // presence checks only; none of them reaches the
                                                                                           // constructor.
                                                                                           if ((TextView)ViewUtils.findDescendantView(view, id) != null) {
                                                                                                  id = R.id.vAddress;
                                                                                                  if (ViewUtils.findDescendantView(view, id) != null) {
                                                                                                         id = R.id.vComment;
                                                                                                         if (ViewUtils.findDescendantView(view, id) != null) {
                                                                                                                id = R.id.vPhone;
                                                                                                                if (ViewUtils.findDescendantView(view, id) != null) {
                                                                                                                       // Reached only when all fifteen ids were found.
                                                                                                                       return new DeliveryDetailsBinding((ConstraintLayout)view, continueButton, skipButton, deliveryInfoLayout, subscriptionBanner, addressInput, commentInput, phoneInput, toolbar, fillAllFieldsText);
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

              // Example: a layout without etComment passes the first five checks, stops with id
              // equal to R.id.etComment, and the message ends with that id's full resource name.
              String resourceName = view.getResources().getResourceName(id);
              // Thrown as NullPointerException, so a layout missing a view gives an unchecked
              // exception instead of a partly filled binding.
              throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
       }
}
