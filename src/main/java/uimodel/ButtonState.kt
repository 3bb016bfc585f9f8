package uimodel

/** What the Play button of a lesson does, and so which of the screen's buttons and notes show. */
sealed class ButtonState {
    /** No paid access to this lesson: the button leads to the paywall. */
    class Buy : ButtonState()

    /** Paid access: the lesson plays. */
    data class Play(val hasRewards: Boolean) : ButtonState()

    /** A free lesson of an unpaid user: it plays, and subscribing is offered beside it. */
    data class Gift(val hasRewards: Boolean) : ButtonState()

    fun isLessonAvailable() = this !is Buy
    fun isSubscriptionNeeded() = this is Buy
    fun isZenviZoAvailable() = this !is Buy
    fun isSubscribeAvailable() = this is Buy
    fun isSubscribeWhenGiftAvailable() = this is Gift
    fun isGiveToFriendAvailable() = this is Play
}
