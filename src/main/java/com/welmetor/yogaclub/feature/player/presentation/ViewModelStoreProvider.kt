/*
 * Resolves the ViewModelStore lazily: each call asks ownerProducer for an owner, then returns that
 * owner's store.
 */
package com.welmetor.yogaclub.feature.player.presentation

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val ownerProducer: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
