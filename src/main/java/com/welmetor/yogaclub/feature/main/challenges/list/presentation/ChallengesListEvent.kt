/*
 * Defines the one-off events for the challenges list: scroll reset, filter scroll positions, and
 * an error signal.
 */
package com.welmetor.yogaclub.feature.main.challenges.list.presentation

import ui.events.Event

sealed class ChallengesListEvent : Event {
    object ScrollResetEvent : ChallengesListEvent()

    /**
     * Carries two separate target scroll positions, one for topics and one for durations.
     */
    data class ScrollFilterContentTo(val topicsPosition: Int, val durationsPosition: Int) : Event

    object ErrorEvent : ChallengesListEvent()
}
