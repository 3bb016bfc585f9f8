/*
 * Gets a LayoutInflater from the parent's context, for inflating rows.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup

object RewardParentInflaterFactory : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
