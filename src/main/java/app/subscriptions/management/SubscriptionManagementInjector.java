/*
 * Cast target for the fragment's generated component; injectIfNeeded calls inject once.
 */
package app.subscriptions.management;

public interface SubscriptionManagementInjector {
   void inject();
}
