/*
 * Backs a two-page pager: position 0 shows all dialogs, any other position the blocked ones, with
 * tab titles taken from a string array resource and upper-cased in the default locale.
 */
package com.telvovik.ipivi.ui.dialogs.tabs

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.telvovik.ipivi.ui.dialogs.all.AllDialogsFragment
import com.telvovik.ipivi.ui.dialogs.all.BlockedDialogsFragment
import com.swapix.pl.R
import java.util.Locale

class DialogsPagerAdapter(context: Context, fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {

    /**
     * Read only on the first title request, so the constructor's context stays captured until
     * then.
     */
    private val tabsTitles by lazy {
        context.resources.getStringArray(R.array.screen_messages_tabs_titles)
    }

    /**
     * The titles array needs at least two entries, or getPageTitle throws for position 1.
     */
    override fun getCount() = 2

    override fun getPageTitle(position: Int) = tabsTitles[position].uppercase(Locale.getDefault())

    override fun getItem(position: Int): Fragment {
        return if (position == 0) AllDialogsFragment() else BlockedDialogsFragment()
    }
}
