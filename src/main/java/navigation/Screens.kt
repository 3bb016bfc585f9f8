package navigation

import android.os.Bundle
import com.github.terrakok.cicerone.androidx.FragmentScreen

/** A screen of the fragment class [className], made by the fragment manager's factory, with [arguments]. */
fun screenOf(className: String, arguments: Bundle? = null) = FragmentScreen(className) { factory ->
    factory.instantiate(FragmentScreen::class.java.classLoader!!, className).apply { this.arguments = arguments }
}
