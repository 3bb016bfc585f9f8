/*
 * Pager adapter for the days of a challenge, one ChallengeDayFragment per page. addPage fills two
 * parallel lists that must stay the same length. The pager then takes pages from fragments and the
 * count from views. getTabView builds a separate tab view for each day.
 */
package pager

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.challenge3.ChallengeDayFragment
import com.welmetor.yogaclub.R

class FragmentTabAdapter(fragmentManager: FragmentManager, val context: Context) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * Index i here pairs with index i in views.
     */
    private val fragments = ArrayList<ChallengeDayFragment>()
    val views = ArrayList<View>()

    /**
     * Both lists are appended together, so their indices stay matched.
     */
    fun addPage(fragment: ChallengeDayFragment, view: View) {
        fragments.add(fragment)
        views.add(view)

    }

    // Returns total number of pages
    override fun getCount(): Int {
        return views.size
    }

    /**
     * Throws IndexOutOfBounds if position is beyond the pages added.
     */
    override fun getItem(position: Int): Fragment = fragments[position]

    /** A day's tab: "Day N" and its mark (done, open or not yet open). */
    fun getTabView(position: Int, available: Boolean, finished: Boolean): View {
        // With a null parent, the root's layout_ params from XML are dropped.
        val view = LayoutInflater.from(context).inflate(R.layout.item_tab_challenge_day, null)
        // The number fills the day string's format argument as given; callers pass the day number.
        view.findViewById<TextView>(R.id.text_position).text = context.getString(R.string.day, position)
        view.findViewById<ImageView>(R.id.icon).setImageResource(
            when {
                finished -> R.drawable.ic_green_tick
                available -> R.drawable.ic_active_thumb
                else -> R.drawable.ic_gray_oval
            }
        )
        return view
    }
}
