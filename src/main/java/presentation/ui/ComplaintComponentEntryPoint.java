/*
 * Cast target for the complaint fragment's component; injectIfNeeded calls inject once.
 */
package presentation.ui;

public interface ComplaintComponentEntryPoint {
   void inject();
}
