package app.common.observers

import androidx.annotation.LayoutRes

/** A dialog of [contentLayoutId] with its ViewModel's events (the "don't give up" dialog's base). */
abstract class ObservableFragment(@LayoutRes contentLayoutId: Int) : BaseDialogFragment(contentLayoutId)
