/*
 * Click listener that sends any click, whichever view was tapped, to the owning delivery details
 * fragment's view model as a back action.
 */
package app.delivery;

import android.view.View;

public final class DeliveryDetailsClickListener implements View.OnClickListener {

    public final DeliveryDetailsFragment fragment;

    public DeliveryDetailsClickListener(DeliveryDetailsFragment deliverydetailsfragment1) {
        super();
        fragment = deliverydetailsfragment1;
    }

    @Override
    public final void onClick(View view) {
        DeliveryDetailsFragment deliverydetailsfragment1 = fragment;
        deliverydetailsfragment1.getViewModel().onBackClicked();
    }
}
