/*
 * Models which controls and info texts a lesson screen shows as a closed set of states, one
 * subclass per situation. Each subclass fixes some flags as constant fields and takes the rest as
 * constructor parameters with defaults. Each subclass exposes all twelve flags through the
 * abstract getIs… getters at the bottom, so a caller can read any state without checking its
 * concrete type. Equality comes from the data-class equals over constructor parameters, or, for
 * the subscription state, from class membership alone. Every subclass computes hashCode with the
 * shared hashOfFlags over its full flag list in one fixed order. Only LessonAvailable forwards a
 * gifted value to the base constructor; every other state takes the default true.
 */
package app.lesson.ui

// locked — инверсия isGifted, вычисляется при создании состояния
sealed class LessonState(private val isGifted: Boolean = true) {

    /**
     * A getter that negates isGifted on every read; because isGifted is a private val it cannot
     * change after construction. It is true only for LessonAvailable(gifted = false), and false
     * for every other subclass, which all take the default true.
     */
    val locked
        get() = !isGifted

    // Хеш по всем флагам в порядке объявления: 31 * result + (1 или 0)
    protected fun hashOfFlags(vararg flags: Boolean): Int {
        // Starts from 0, so an empty argument list returns 0.
        var result = 0
        for (flag in flags) {
            // Example for (true, false, true): 0 → 1 → 31 → 962. With twelve or thirteen flags the
            // product can exceed the Int range; Kotlin Int arithmetic wraps silently, so the
            // result may be negative but no exception is thrown.
            result = 31 * result + (if (flag) 1 else 0)
        }
        return result
    }

    /**
     * This is the only state that passes its gifted value to LessonState, so it is the only one
     * whose locked can be true. The generated equals compares just gifted and schemeButtonVisible,
     * which is enough because the other eleven flags are constants. The play button is fixed as
     * shown and available, and every info text and subscribe button is hidden.
     */
    data class LessonAvailable(
        private val gifted: Boolean,
        private val schemeButtonVisible: Boolean
    ) : LessonState(gifted) {
        /**
         * These constants are identical on every instance. They are public properties as well as
         * being returned by the overridden getters, so both access paths agree.
         */
        val playBtnAvailable = true
        val playBtnVisible = true
        val repeatBtnVisible = false
        val subscriptionInfoTextVisible = false
        val willBeAvailableTomorrowInfoTextVisible = false
        val unAvailableYetInfoTextVisible = false
        val lessonRepeatTextVisible = false
        val schemeButtonUnActiveVisible = false
        val subscribeButtonVisible = false
        val subscribeButtonWhenGiftVisible = false
        val restartChallengeGroupVisible = false

        /**
         * Because toString is declared explicitly, the data class does not generate one. The label
         * printed, LessonIsAvailable, differs from the class name, and schemeButtonVisible is
         * printed under isZenviZoButtonVisible. Only this state prints isGifted.
         */
        override fun toString(): String {
            return "LessonIsAvailable(isGifted=$gifted, isPlayBtnAvailable=$playBtnAvailable, isPlayBtnVisible=$playBtnVisible, isRepeatBtnVisible=$repeatBtnVisible, isSubscriptionInfoTextVisible=$subscriptionInfoTextVisible, isLessonWillBeAvailableTomorrowInfoTextVisible=$willBeAvailableTomorrowInfoTextVisible, isLessonUnAvailableYetInfoTextVisible=$unAvailableYetInfoTextVisible, isLessonRepeatTextVisible=$lessonRepeatTextVisible, isZenviZoButtonVisible=$schemeButtonVisible, isZenviZoButtonUnActiveVisible=$schemeButtonUnActiveVisible, isSubscribeButtonVisible=$subscribeButtonVisible, isSubscribeButtonWhenGiftVisible=$subscribeButtonWhenGiftVisible, isRestartChallengeGroupVisible=$restartChallengeGroupVisible)"
        }

        /**
         * Hashes thirteen flags with gifted first, while the other states hash twelve. Only gifted
         * and schemeButtonVisible vary between instances, and those are exactly what equals
         * compares, so equal instances always get equal hashes.
         */
        override fun hashCode(): Int {
            return hashOfFlags(
                gifted, playBtnAvailable, playBtnVisible, repeatBtnVisible, subscriptionInfoTextVisible,
                willBeAvailableTomorrowInfoTextVisible, unAvailableYetInfoTextVisible, lessonRepeatTextVisible,
                schemeButtonVisible, schemeButtonUnActiveVisible, subscribeButtonVisible,
                subscribeButtonWhenGiftVisible, restartChallengeGroupVisible
            )
        }

        override fun getIsPlayBtnAvailable(): Boolean {
            return playBtnAvailable
        }

        override fun getIsPlayBtnVisible(): Boolean {
            return playBtnVisible
        }

        override fun getIsRepeatBtnVisible(): Boolean {
            return repeatBtnVisible
        }

        override fun getIsSubscriptionInfoTextVisible(): Boolean {
            return subscriptionInfoTextVisible
        }

        override fun getIsLessonWillBeAvailableTomorrowInfoTextVisible(): Boolean {
            return willBeAvailableTomorrowInfoTextVisible
        }

        override fun getIsLessonUnAvailableYetInfoTextVisible(): Boolean {
            return unAvailableYetInfoTextVisible
        }

        override fun getIsLessonRepeatTextVisible(): Boolean {
            return lessonRepeatTextVisible
        }

        /**
         * The ZenviZo getter reads schemeButtonVisible. The same mapping holds in every subclass,
         * and in toString.
         */
        override fun getIsZenviZoButtonVisible(): Boolean {
            return schemeButtonVisible
        }

        override fun getIsZenviZoButtonUnActiveVisible(): Boolean {
            return schemeButtonUnActiveVisible
        }

        override fun getIsSubscribeButtonVisible(): Boolean {
            return subscribeButtonVisible
        }

        override fun getIsSubscribeButtonWhenGiftVisible(): Boolean {
            return subscribeButtonWhenGiftVisible
        }

        override fun getIsRestartChallengeGroupVisible(): Boolean {
            return restartChallengeGroupVisible
        }
    }

    /**
     * A plain class with no constructor data, so every flag is fixed. The play button is shown but
     * not available, while the subscription info text and the subscribe button are visible. This
     * is the only state where subscribeButtonVisible is true.
     */
    class LessonUnAvailableBySubscription : LessonState() {
        val playBtnAvailable = false
        val playBtnVisible = true
        val repeatBtnVisible = false
        val subscriptionInfoTextVisible = true
        val willBeAvailableTomorrowInfoTextVisible = false
        val unAvailableYetInfoTextVisible = false
        val lessonRepeatTextVisible = false
        val schemeButtonVisible = false
        val schemeButtonUnActiveVisible = false
        val subscribeButtonVisible = true
        val subscribeButtonWhenGiftVisible = false
        val restartChallengeGroupVisible = false

        override fun toString(): String {
            return "LessonIsUnAvailableBySubscription(isPlayBtnAvailable=$playBtnAvailable, isPlayBtnVisible=$playBtnVisible, isRepeatBtnVisible=$repeatBtnVisible, isSubscriptionInfoTextVisible=$subscriptionInfoTextVisible, isLessonWillBeAvailableTomorrowInfoTextVisible=$willBeAvailableTomorrowInfoTextVisible, isLessonUnAvailableYetInfoTextVisible=$unAvailableYetInfoTextVisible, isLessonRepeatTextVisible=$lessonRepeatTextVisible, isZenviZoButtonVisible=$schemeButtonVisible, isZenviZoButtonUnActiveVisible=$schemeButtonUnActiveVisible, isSubscribeButtonVisible=$subscribeButtonVisible, isSubscribeButtonWhenGiftVisible=$subscribeButtonWhenGiftVisible, isRestartChallengeGroupVisible=$restartChallengeGroupVisible)"
        }

        // Все флаги постоянны, поэтому любые два экземпляра равны
        override fun equals(other: Any?): Boolean {
            // The identity check returns early for the same reference. The is check yields false
            // for null and for any other subclass.
            return this === other || other is LessonUnAvailableBySubscription
        }

        /**
         * All inputs are constants, so every instance returns the same number, which matches
         * equals treating every instance as equal.
         */
        override fun hashCode(): Int {
            return hashOfFlags(
                playBtnAvailable, playBtnVisible, repeatBtnVisible, subscriptionInfoTextVisible,
                willBeAvailableTomorrowInfoTextVisible, unAvailableYetInfoTextVisible, lessonRepeatTextVisible,
                schemeButtonVisible, schemeButtonUnActiveVisible, subscribeButtonVisible,
                subscribeButtonWhenGiftVisible, restartChallengeGroupVisible
            )
        }

        override fun getIsPlayBtnAvailable(): Boolean {
            return playBtnAvailable
        }

        override fun getIsPlayBtnVisible(): Boolean {
            return playBtnVisible
        }

        override fun getIsRepeatBtnVisible(): Boolean {
            return repeatBtnVisible
        }

        override fun getIsSubscriptionInfoTextVisible(): Boolean {
            return subscriptionInfoTextVisible
        }

        override fun getIsLessonWillBeAvailableTomorrowInfoTextVisible(): Boolean {
            return willBeAvailableTomorrowInfoTextVisible
        }

        override fun getIsLessonUnAvailableYetInfoTextVisible(): Boolean {
            return unAvailableYetInfoTextVisible
        }

        override fun getIsLessonRepeatTextVisible(): Boolean {
            return lessonRepeatTextVisible
        }

        override fun getIsZenviZoButtonVisible(): Boolean {
            return schemeButtonVisible
        }

        override fun getIsZenviZoButtonUnActiveVisible(): Boolean {
            return schemeButtonUnActiveVisible
        }

        override fun getIsSubscribeButtonVisible(): Boolean {
            return subscribeButtonVisible
        }

        override fun getIsSubscribeButtonWhenGiftVisible(): Boolean {
            return subscribeButtonWhenGiftVisible
        }

        override fun getIsRestartChallengeGroupVisible(): Boolean {
            return restartChallengeGroupVisible
        }
    }

    /**
     * Three flags come from the constructor, each defaulting to true; the generated equals
     * compares only these three. The play button is never available here, and the scheme button is
     * fixed hidden while its inactive variant defaults to shown.
     */
    data class LessonWillBeAvailableTomorrow(
        private val playBtnVisible: Boolean = true,
        private val willBeAvailableTomorrowInfoTextVisible: Boolean = true,
        private val schemeButtonUnActiveVisible: Boolean = true
    ) : LessonState() {
        /**
         * These flags are fixed for every instance, so a caller cannot switch them on through the
         * constructor or copy.
         */
        val playBtnAvailable = false
        val repeatBtnVisible = false
        val subscriptionInfoTextVisible = false
        val unAvailableYetInfoTextVisible = false
        val lessonRepeatTextVisible = false
        val schemeButtonVisible = false
        val subscribeButtonVisible = false
        val subscribeButtonWhenGiftVisible = false
        val restartChallengeGroupVisible = false

        override fun toString(): String {
            return "LessonWillBeAvailableTomorrow(isPlayBtnAvailable=$playBtnAvailable, isPlayBtnVisible=$playBtnVisible, isRepeatBtnVisible=$repeatBtnVisible, isSubscriptionInfoTextVisible=$subscriptionInfoTextVisible, isLessonWillBeAvailableTomorrowInfoTextVisible=$willBeAvailableTomorrowInfoTextVisible, isLessonUnAvailableYetInfoTextVisible=$unAvailableYetInfoTextVisible, isLessonRepeatTextVisible=$lessonRepeatTextVisible, isZenviZoButtonVisible=$schemeButtonVisible, isZenviZoButtonUnActiveVisible=$schemeButtonUnActiveVisible, isSubscribeButtonVisible=$subscribeButtonVisible, isSubscribeButtonWhenGiftVisible=$subscribeButtonWhenGiftVisible, isRestartChallengeGroupVisible=$restartChallengeGroupVisible)"
        }

        /**
         * Hash collisions with other states are possible. For example,
         * LessonWillBeAvailableTomorrow(willBeAvailableTomorrowInfoTextVisible = false) and
         * LessonUnAvailableYet(unAvailableYetInfoTextVisible = false) both reduce to
         * playBtnVisible and schemeButtonUnActiveVisible true and all else false, so they hash the
         * same. They are still unequal, because the data-class equals also checks the class.
         */
        override fun hashCode(): Int {
            return hashOfFlags(
                playBtnAvailable, playBtnVisible, repeatBtnVisible, subscriptionInfoTextVisible,
                willBeAvailableTomorrowInfoTextVisible, unAvailableYetInfoTextVisible, lessonRepeatTextVisible,
                schemeButtonVisible, schemeButtonUnActiveVisible, subscribeButtonVisible,
                subscribeButtonWhenGiftVisible, restartChallengeGroupVisible
            )
        }

        override fun getIsPlayBtnAvailable(): Boolean {
            return playBtnAvailable
        }

        override fun getIsPlayBtnVisible(): Boolean {
            return playBtnVisible
        }

        override fun getIsRepeatBtnVisible(): Boolean {
            return repeatBtnVisible
        }

        override fun getIsSubscriptionInfoTextVisible(): Boolean {
            return subscriptionInfoTextVisible
        }

        override fun getIsLessonWillBeAvailableTomorrowInfoTextVisible(): Boolean {
            return willBeAvailableTomorrowInfoTextVisible
        }

        override fun getIsLessonUnAvailableYetInfoTextVisible(): Boolean {
            return unAvailableYetInfoTextVisible
        }

        override fun getIsLessonRepeatTextVisible(): Boolean {
            return lessonRepeatTextVisible
        }

        override fun getIsZenviZoButtonVisible(): Boolean {
            return schemeButtonVisible
        }

        override fun getIsZenviZoButtonUnActiveVisible(): Boolean {
            return schemeButtonUnActiveVisible
        }

        override fun getIsSubscribeButtonVisible(): Boolean {
            return subscribeButtonVisible
        }

        override fun getIsSubscribeButtonWhenGiftVisible(): Boolean {
            return subscribeButtonWhenGiftVisible
        }

        override fun getIsRestartChallengeGroupVisible(): Boolean {
            return restartChallengeGroupVisible
        }
    }

    /**
     * Same shape as the tomorrow state, with the unavailable-yet info text as the constructor flag
     * instead of the tomorrow text. The play button is never available.
     */
    data class LessonUnAvailableYet(
        private val playBtnVisible: Boolean = true,
        private val unAvailableYetInfoTextVisible: Boolean = true,
        private val schemeButtonUnActiveVisible: Boolean = true
    ) : LessonState() {
        /**
         * Fixed for every instance; equals ignores them because they cannot differ.
         */
        val playBtnAvailable = false
        val repeatBtnVisible = false
        val subscriptionInfoTextVisible = false
        val willBeAvailableTomorrowInfoTextVisible = false
        val lessonRepeatTextVisible = false
        val schemeButtonVisible = false
        val subscribeButtonVisible = false
        val subscribeButtonWhenGiftVisible = false
        val restartChallengeGroupVisible = false

        override fun toString(): String {
            return "LessonUnAvailableYet(isPlayBtnAvailable=$playBtnAvailable, isPlayBtnVisible=$playBtnVisible, isRepeatBtnVisible=$repeatBtnVisible, isSubscriptionInfoTextVisible=$subscriptionInfoTextVisible, isLessonWillBeAvailableTomorrowInfoTextVisible=$willBeAvailableTomorrowInfoTextVisible, isLessonUnAvailableYetInfoTextVisible=$unAvailableYetInfoTextVisible, isLessonRepeatTextVisible=$lessonRepeatTextVisible, isZenviZoButtonVisible=$schemeButtonVisible, isZenviZoButtonUnActiveVisible=$schemeButtonUnActiveVisible, isSubscribeButtonVisible=$subscribeButtonVisible, isSubscribeButtonWhenGiftVisible=$subscribeButtonWhenGiftVisible, isRestartChallengeGroupVisible=$restartChallengeGroupVisible)"
        }

        /**
         * Uses the same twelve-flag order as the other states. The unavailable-yet flag sits sixth
         * and the tomorrow flag fifth, so the two states' defaults produce different hashes.
         */
        override fun hashCode(): Int {
            return hashOfFlags(
                playBtnAvailable, playBtnVisible, repeatBtnVisible, subscriptionInfoTextVisible,
                willBeAvailableTomorrowInfoTextVisible, unAvailableYetInfoTextVisible, lessonRepeatTextVisible,
                schemeButtonVisible, schemeButtonUnActiveVisible, subscribeButtonVisible,
                subscribeButtonWhenGiftVisible, restartChallengeGroupVisible
            )
        }

        override fun getIsPlayBtnAvailable(): Boolean {
            return playBtnAvailable
        }

        override fun getIsPlayBtnVisible(): Boolean {
            return playBtnVisible
        }

        override fun getIsRepeatBtnVisible(): Boolean {
            return repeatBtnVisible
        }

        override fun getIsSubscriptionInfoTextVisible(): Boolean {
            return subscriptionInfoTextVisible
        }

        override fun getIsLessonWillBeAvailableTomorrowInfoTextVisible(): Boolean {
            return willBeAvailableTomorrowInfoTextVisible
        }

        override fun getIsLessonUnAvailableYetInfoTextVisible(): Boolean {
            return unAvailableYetInfoTextVisible
        }

        override fun getIsLessonRepeatTextVisible(): Boolean {
            return lessonRepeatTextVisible
        }

        override fun getIsZenviZoButtonVisible(): Boolean {
            return schemeButtonVisible
        }

        override fun getIsZenviZoButtonUnActiveVisible(): Boolean {
            return schemeButtonUnActiveVisible
        }

        override fun getIsSubscribeButtonVisible(): Boolean {
            return subscribeButtonVisible
        }

        override fun getIsSubscribeButtonWhenGiftVisible(): Boolean {
            return subscribeButtonWhenGiftVisible
        }

        override fun getIsRestartChallengeGroupVisible(): Boolean {
            return restartChallengeGroupVisible
        }
    }

    /**
     * All five constructor flags default to true. This is the only state in which repeatBtnVisible
     * and lessonRepeatTextVisible can be true, and in which playBtnAvailable can be set by the
     * caller.
     */
    data class LessonAvailableAndFinished(
        private val playBtnAvailable: Boolean = true,
        private val playBtnVisible: Boolean = true,
        private val repeatBtnVisible: Boolean = true,
        private val lessonRepeatTextVisible: Boolean = true,
        private val schemeButtonVisible: Boolean = true
    ) : LessonState() {
        /**
         * The inactive scheme button is fixed hidden here, while the active schemeButtonVisible
         * comes from the constructor.
         */
        val schemeButtonUnActiveVisible = false
        val subscriptionInfoTextVisible = false
        val willBeAvailableTomorrowInfoTextVisible = false
        val unAvailableYetInfoTextVisible = false
        val subscribeButtonVisible = false
        val subscribeButtonWhenGiftVisible = false
        val restartChallengeGroupVisible = false

        override fun toString(): String {
            return "LessonIsAvailableAndFinished(isPlayBtnAvailable=$playBtnAvailable, isPlayBtnVisible=$playBtnVisible, isRepeatBtnVisible=$repeatBtnVisible, isSubscriptionInfoTextVisible=$subscriptionInfoTextVisible, isLessonWillBeAvailableTomorrowInfoTextVisible=$willBeAvailableTomorrowInfoTextVisible, isLessonUnAvailableYetInfoTextVisible=$unAvailableYetInfoTextVisible, isLessonRepeatTextVisible=$lessonRepeatTextVisible, isZenviZoButtonVisible=$schemeButtonVisible, isZenviZoButtonUnActiveVisible=$schemeButtonUnActiveVisible, isSubscribeButtonVisible=$subscribeButtonVisible, isSubscribeButtonWhenGiftVisible=$subscribeButtonWhenGiftVisible, isRestartChallengeGroupVisible=$restartChallengeGroupVisible)"
        }

        /**
         * Five of the twelve inputs come from the constructor and feed both equals and this hash,
         * so equal instances hash alike.
         */
        override fun hashCode(): Int {
            return hashOfFlags(
                playBtnAvailable, playBtnVisible, repeatBtnVisible, subscriptionInfoTextVisible,
                willBeAvailableTomorrowInfoTextVisible, unAvailableYetInfoTextVisible, lessonRepeatTextVisible,
                schemeButtonVisible, schemeButtonUnActiveVisible, subscribeButtonVisible,
                subscribeButtonWhenGiftVisible, restartChallengeGroupVisible
            )
        }

        override fun getIsPlayBtnAvailable(): Boolean {
            return playBtnAvailable
        }

        override fun getIsPlayBtnVisible(): Boolean {
            return playBtnVisible
        }

        override fun getIsRepeatBtnVisible(): Boolean {
            return repeatBtnVisible
        }

        override fun getIsSubscriptionInfoTextVisible(): Boolean {
            return subscriptionInfoTextVisible
        }

        override fun getIsLessonWillBeAvailableTomorrowInfoTextVisible(): Boolean {
            return willBeAvailableTomorrowInfoTextVisible
        }

        override fun getIsLessonUnAvailableYetInfoTextVisible(): Boolean {
            return unAvailableYetInfoTextVisible
        }

        override fun getIsLessonRepeatTextVisible(): Boolean {
            return lessonRepeatTextVisible
        }

        override fun getIsZenviZoButtonVisible(): Boolean {
            return schemeButtonVisible
        }

        override fun getIsZenviZoButtonUnActiveVisible(): Boolean {
            return schemeButtonUnActiveVisible
        }

        override fun getIsSubscribeButtonVisible(): Boolean {
            return subscribeButtonVisible
        }

        override fun getIsSubscribeButtonWhenGiftVisible(): Boolean {
            return subscribeButtonWhenGiftVisible
        }

        override fun getIsRestartChallengeGroupVisible(): Boolean {
            return restartChallengeGroupVisible
        }
    }

    /**
     * This is the only state whose play button is fixed hidden rather than set by a parameter. It
     * is also the only one in which restartChallengeGroupVisible can be true. Both constructor
     * flags default to true.
     */
    data class LastLessonOfChallengeFinished(
        private val schemeButtonVisible: Boolean = true,
        private val restartChallengeGroupVisible: Boolean = true
    ) : LessonState() {
        /**
         * Every flag except the scheme button and the restart group is constant false here.
         */
        val playBtnAvailable = false
        val playBtnVisible = false
        val repeatBtnVisible = false
        val subscriptionInfoTextVisible = false
        val willBeAvailableTomorrowInfoTextVisible = false
        val unAvailableYetInfoTextVisible = false
        val lessonRepeatTextVisible = false
        val schemeButtonUnActiveVisible = false
        val subscribeButtonVisible = false
        val subscribeButtonWhenGiftVisible = false

        override fun toString(): String {
            return "LastLessonOfChallengeIsFinished(isPlayBtnAvailable=$playBtnAvailable, isPlayBtnVisible=$playBtnVisible, isRepeatBtnVisible=$repeatBtnVisible, isSubscriptionInfoTextVisible=$subscriptionInfoTextVisible, isLessonWillBeAvailableTomorrowInfoTextVisible=$willBeAvailableTomorrowInfoTextVisible, isLessonUnAvailableYetInfoTextVisible=$unAvailableYetInfoTextVisible, isLessonRepeatTextVisible=$lessonRepeatTextVisible, isZenviZoButtonVisible=$schemeButtonVisible, isZenviZoButtonUnActiveVisible=$schemeButtonUnActiveVisible, isSubscribeButtonVisible=$subscribeButtonVisible, isSubscribeButtonWhenGiftVisible=$subscribeButtonWhenGiftVisible, isRestartChallengeGroupVisible=$restartChallengeGroupVisible)"
        }

        /**
         * With the defaults, only the eighth and twelfth flags are true. The fold gives 0 for the
         * first seven flags, then 1, 31, 961, 29791, and finally 31 × 29791 + 1 = 923522, with no
         * overflow.
         */
        override fun hashCode(): Int {
            return hashOfFlags(
                playBtnAvailable, playBtnVisible, repeatBtnVisible, subscriptionInfoTextVisible,
                willBeAvailableTomorrowInfoTextVisible, unAvailableYetInfoTextVisible, lessonRepeatTextVisible,
                schemeButtonVisible, schemeButtonUnActiveVisible, subscribeButtonVisible,
                subscribeButtonWhenGiftVisible, restartChallengeGroupVisible
            )
        }

        override fun getIsPlayBtnAvailable(): Boolean {
            return playBtnAvailable
        }

        override fun getIsPlayBtnVisible(): Boolean {
            return playBtnVisible
        }

        override fun getIsRepeatBtnVisible(): Boolean {
            return repeatBtnVisible
        }

        override fun getIsSubscriptionInfoTextVisible(): Boolean {
            return subscriptionInfoTextVisible
        }

        override fun getIsLessonWillBeAvailableTomorrowInfoTextVisible(): Boolean {
            return willBeAvailableTomorrowInfoTextVisible
        }

        override fun getIsLessonUnAvailableYetInfoTextVisible(): Boolean {
            return unAvailableYetInfoTextVisible
        }

        override fun getIsLessonRepeatTextVisible(): Boolean {
            return lessonRepeatTextVisible
        }

        override fun getIsZenviZoButtonVisible(): Boolean {
            return schemeButtonVisible
        }

        override fun getIsZenviZoButtonUnActiveVisible(): Boolean {
            return schemeButtonUnActiveVisible
        }

        override fun getIsSubscribeButtonVisible(): Boolean {
            return subscribeButtonVisible
        }

        override fun getIsSubscribeButtonWhenGiftVisible(): Boolean {
            return subscribeButtonWhenGiftVisible
        }

        override fun getIsRestartChallengeGroupVisible(): Boolean {
            return restartChallengeGroupVisible
        }
    }

    /**
     * Every subclass must implement all twelve getters. A new state must supply each of them. A
     * new flag has to be added here, to every subclass, to each toString, and to each hashOfFlags
     * argument list.
     */
    abstract fun getIsPlayBtnAvailable(): Boolean

    abstract fun getIsPlayBtnVisible(): Boolean

    abstract fun getIsRepeatBtnVisible(): Boolean

    abstract fun getIsSubscriptionInfoTextVisible(): Boolean

    abstract fun getIsLessonWillBeAvailableTomorrowInfoTextVisible(): Boolean

    abstract fun getIsLessonUnAvailableYetInfoTextVisible(): Boolean

    abstract fun getIsLessonRepeatTextVisible(): Boolean

    /**
     * In every subclass this getter returns the field printed as isZenviZoButtonVisible, which is
     * schemeButtonVisible.
     */
    abstract fun getIsZenviZoButtonVisible(): Boolean

    abstract fun getIsZenviZoButtonUnActiveVisible(): Boolean

    abstract fun getIsSubscribeButtonVisible(): Boolean

    abstract fun getIsSubscribeButtonWhenGiftVisible(): Boolean

    /**
     * Only LastLessonOfChallengeFinished can return true here; every other subclass returns a
     * constant false.
     */
    abstract fun getIsRestartChallengeGroupVisible(): Boolean
}
