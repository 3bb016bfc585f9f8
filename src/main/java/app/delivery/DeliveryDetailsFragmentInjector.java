/*
 * Declares a single no-argument injection hook for the delivery details fragment.
 */
package app.delivery;

public interface DeliveryDetailsFragmentInjector {
    void injectDeliveryDetailsFragment();
}
