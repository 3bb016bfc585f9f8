package app.raltator

import android.view.View
import app.subscriptions.management.SubscriptionManagementFragment

/** The toolbar's back arrow of subscription management (the parked ClickDispatcher's type 1): back, through its ViewModel. */
class NavigationClickListener(private val target: SubscriptionManagementFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) = target.refreshData()
}
