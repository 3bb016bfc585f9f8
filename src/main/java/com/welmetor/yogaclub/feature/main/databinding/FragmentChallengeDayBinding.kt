package com.welmetor.yogaclub.feature.main.databinding

/** The challenge day's binding, under the name its fragment imports it by. */
typealias FragmentChallengeDayBinding = app.ui.binding.ChallengeDayBinding
