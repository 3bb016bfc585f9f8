/*
 * Adapts SubscriptionManagementBinding to the ViewBinding interface under different property
 * names. Each property is a getter that reads the wrapped binding on every call, so nothing is
 * cached and both objects expose the same views. Instances come only from bind, because the
 * constructor is private.
 */
package com.welmetor.yogaclub.feature.main.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import app.ui.binding.SubscriptionManagementBinding

/** Subscription management's binding, with its views under the names its fragment reads them by. */
class FragmentSubscriptionManagementBinding private constructor(private val binding: SubscriptionManagementBinding) : ViewBinding {
    val toolbar get() = binding.toolbar
    val daysLeftText get() = binding.tvDaysLeft
    val expireDateText get() = binding.tvExpireDate
    val totalDaysText get() = binding.tvTotalDays
    val termsText get() = binding.tvTerms
    val isActiveText get() = binding.tvIsActive
    val paymentText get() = binding.tvPayment
    val subscribeProgress get() = binding.subscribeProgress
    val cardIcon get() = binding.ivCard
    val deliveryInfoLayout get() = binding.llDeliveryInfo
    val deliveryInfoArrow get() = binding.ivDeliveryInfoArrow
    val llSendGift get() = binding.llSendGift
    val llGoogleWeb get() = binding.llGoogleWeb

    /**
     * The root is the wrapped binding's root, so inflating or attaching it once serves both
     * objects.
     */
    override fun getRoot(): View = binding.root

    companion object {
        @JvmStatic
        fun bind(view: View) = FragmentSubscriptionManagementBinding(SubscriptionManagementBinding.bind(view))
    }
}
