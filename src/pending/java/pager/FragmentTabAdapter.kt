package pager

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.h0_2
import app.challenge3.ChallengeDayFragment

class FragmentTabAdapter(fragmentManager: FragmentManager, val context: Context) : h0_2(fragmentManager) {
    private val fragments = ArrayList<ChallengeDayFragment>()
    val views = ArrayList<View>()

    fun addPage(fragment: ChallengeDayFragment, view: View) {
        fragments.add(fragment)
        views.add(view)

    }

    // Returns total number of pages
    override fun getCount(): Int {
        return views.size
    }


}
