package app.levels.sheet

import app.model.User
import com.welmetor.yogaclub.R
import resources.ResourceProvider

/** What [user] still needs for the next level, or that the last level is reached. */
fun ResourceProvider.nextLevelText(user: User): String = user.currentLevel?.nextLevel
    ?.let { getString(R.string.for_next_level, it.min - user.total, it.title) }
    ?: getString(R.string.last_level_reached)
