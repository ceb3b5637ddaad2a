/*
 * Supplies a view pager with one AnnounceDetailFragment per announcement, or with one
 * AnnouncePlaceholderFragment while the list is empty. addAnnounces grows the list and asks the
 * pager to refresh its pages.
 */
package com.mideza.presentation.ui.announce

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import com.mideza.presentation.model.AnnouncementItem

class AnnouncePagerAdapter(
        fm: FragmentManager,
        private val announceList: MutableList<AnnouncementItem>
) : FragmentStatePagerAdapter(fm) {

    /**
     * With an empty list the only position is 0, and it gets the placeholder; otherwise i indexes
     * announceList directly.
     */
    override fun getItem(i: Int): Fragment = if (announceList.size > 0) AnnounceDetailFragment.newInstance(announceList[i])
            else AnnouncePlaceholderFragment.newInstance()

    /**
     * Reports one page when the list is empty, so the placeholder has a slot.
     */
    override fun getCount(): Int = if (announceList.size > 0) announceList.size else 1

    /** A placeholder page made before announcements arrived is rebuilt by notifyDataSetChanged. */
    override fun getItemPosition(`object`: Any): Int = if (`object` is AnnouncePlaceholderFragment) POSITION_NONE else POSITION_UNCHANGED

    /**
     * Appends to the same list object that was passed to the constructor, so the caller's list
     * grows too.
     */
    fun addAnnounces(list: List<AnnouncementItem>) {
        announceList.addAll(list)
        notifyDataSetChanged()
    }
}
