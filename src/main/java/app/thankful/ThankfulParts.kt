package app.thankful

import app.ui.binding.ThankfulDialogBinding
import tips.Tip

// The names the tips dialog uses for its binding's list and a tip's store product.
internal val ThankfulDialogBinding.priceRecyclerView get() = priceRV
internal val Tip.productId get() = product_id
