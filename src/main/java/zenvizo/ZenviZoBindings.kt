package zenvizo

import app.ui.binding.FragmentZenviZoBinding

// The binding names the layout's views; the screen calls them by these names.
internal val FragmentZenviZoBinding.layoutContent get() = rootContent
internal val FragmentZenviZoBinding.imgAsanaLevel get() = imgAsanaLegIcon
internal val FragmentZenviZoBinding.bottomPanel get() = bottomBar
internal val FragmentZenviZoBinding.textStepCounter get() = textAsanaDuration
internal val FragmentZenviZoBinding.progressAsana get() = progressCurrentAsana
internal val FragmentZenviZoBinding.progressLesson get() = stepProgressBar
internal val FragmentZenviZoBinding.textToolbarTitle get() = toolbarTitle
