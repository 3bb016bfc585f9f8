package asana

import com.welmetor.yogaclub.R

/** The legs icon of an asana's leg count: 1 on one leg, 2 on each leg in turn, 3 on both legs apart. */
fun getCounterIcon(counter: Int): Int = when (counter) {
    1 -> R.drawable.ic_legs_mono
    2 -> R.drawable.ic_legs_split
    else -> R.drawable.ic_legs_different
}
