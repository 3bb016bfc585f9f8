/*
 * Returns a LayoutInflater built from the parent's context, so views inflated with it take that
 * context's theme.
 */
package delegates

import android.view.LayoutInflater
import android.view.ViewGroup

object SecondParentInflater : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)

}
