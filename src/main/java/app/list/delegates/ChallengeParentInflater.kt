/*
 * Gives a LayoutInflater built from the parent view group's context.
 */
package app.list.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

internal val ChallengeParentInflater: (ViewGroup) -> LayoutInflater = { parent: ViewGroup ->
    LayoutInflater.from(parent.context)
}
