/*
 * Supplies a ViewModelStore on demand by calling the owner producer each time and returning that
 * owner's store.
 */
package com.welmetor.yogaclub.feature.main.profile.edit.presentation

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerProducer.invoke().viewModelStore
    }

}
