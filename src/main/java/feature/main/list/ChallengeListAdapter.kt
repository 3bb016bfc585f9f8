/*
 * Extends the base challenge list adapter with one more delegate at key 2. That delegate is built
 * from the Class inflaters, the Class matcher and an empty initializer.
 */
package feature.main.list

import app.challenges.ui.ChallengeUiEntity
import dsl.AdapterDelegate
import app.list.delegates.ClassItemMatcher
import app.list.delegates.ClassParentInflater
import app.list.delegates.ClassViewBindingInflater
import app.list.delegates.EmptyListDelegateInit
import resources.ResourceProvider

class ChallengeListAdapter(
    onChallengeClick: (ChallengeUiEntity) -> Unit,
    resourceProvider: ResourceProvider,
) : ChallengeListBaseAdapter(
    onChallengeClick = onChallengeClick,
    resourceProvider = resourceProvider
) {
    init {
        // The superclass init block runs first and has already taken keys 0 and 1, so this
        // delegate goes under key 2.
        differ.addDelegate(
            2,
            AdapterDelegate(
                ClassViewBindingInflater,
                ClassItemMatcher,
                EmptyListDelegateInit,
                ClassParentInflater,
            )
        )
    }

    companion object
}
