package sound

import com.welmetor.yogaclub.R

/** The background sounds a lesson can play under its video, in the order of their titles (R.array.sounds). */
enum class Sound(val resId: Int) {
    FOREST(R.raw.sound_forest),
    RAIN(R.raw.sound_rain),
    OCEAN(R.raw.sound_ocean),
    BOWLS(R.raw.sound_bowls),
}
