/*
 * Shows orders as two swipeable tabs, Active and Completed, and each tab is a DispatchListFragment
 * that gets its TabMode through arguments. The view is bound with ButterKnife in onCreateView.
 * onViewCreated then builds the pager adapter before linking the TabLayout, so the tabs take their
 * count and titles from the adapter. Selecting a page asks the adapter for that page's fragment
 * and calls load() on it.
 */
package sd.dispatch.dispatches.presentation

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import butterknife.ButterKnife
import com.google.android.material.tabs.TabLayout
import sd.dispatch.R
import sd.dispatch.application.LocalDispatchesManager
import sd.dispatch.application.Session
import sd.dispatch.application.utils.LocaleUtil
import sd.dispatch.application.utils.PreferenceUtil
import sd.dispatch.commons.BaseFragment
import sd.dispatch.dispatches.list.DispatchListFragment

class OrdersFragment : BaseFragment() {

    /**
     * Filled by ButterKnife.bind in onCreateView. Because it is lateinit, any access before then
     * throws.
     */
    @BindView(R.id.viewPager)
    lateinit var mPager: ViewPager

    @BindView(R.id.tabLayout)
    lateinit var tabLayout: TabLayout

    /**
     * Stays null until initViewPager runs with a non-null context.
     */
    private var mPagerAdapter: ScreenSlidePagerAdapter? = null

    companion object {
        private val TAG = "OrdersFragment"
        fun getInstance(): OrdersFragment {
            return OrdersFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.orders_fragment_layout, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewPager()
        initTabs()
    }

    private fun initViewPager() {
        // With no attached context nothing is set up, and the pager is left without an adapter. A
        // Session is built from preferences here to read the locale.
        context?.let { context ->
            val session = Session(
                PreferenceUtil(context),
                LocaleUtil(context),
                LocalDispatchesManager(PreferenceUtil(context))
            )

            mPagerAdapter = ScreenSlidePagerAdapter(context, childFragmentManager, session.isArabicLocale())
            mPager.adapter = mPagerAdapter
            // With two pages, a limit of 2 keeps both tab fragments alive while swiping between
            // them.
            mPager.offscreenPageLimit = 2
            mPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // instantiateItem returns the fragment the pager already holds for that tab, so
                // load() runs on the fragment shown in that tab. The cast fails if a page other
                // than DispatchListFragment is added.
                override fun onPageSelected(position: Int) {
                    Log.v(TAG, "Page index: $position")
                    (mPagerAdapter?.instantiateItem(mPager, position) as DispatchListFragment).load()
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })

        }
    }

    private fun initTabs() {
        // Must run after the adapter is assigned, because setupWithViewPager creates tabs from the
        // adapter's count and getPageTitle.
        tabLayout.setupWithViewPager(mPager)
    }

    private class ScreenSlidePagerAdapter(
        private val mContext: Context,
        fm: FragmentManager,
        private val isArabicLocale: Boolean
    ) :
        FragmentStatePagerAdapter(fm) {

        /**
         * Both fragments are created once in init, and the same instances are returned on every
         * getItem call.
         */
        private val activeFragment: DispatchListFragment
        private val completedFragment: DispatchListFragment

        init {
            activeFragment = DispatchListFragment()
            val activeBundle = Bundle()
            activeBundle.putSerializable("EXTRA_TAB_MODE", TabMode.Active)
            activeFragment.arguments = activeBundle

            completedFragment = DispatchListFragment()
            val completedBundle = Bundle()
            completedBundle.putSerializable("EXTRA_TAB_MODE", TabMode.Completed)
            completedFragment.arguments = completedBundle
        }

        /**
         * Position 0 is Active. Any other position, which with a count of 2 can only be 1, is
         * Completed.
         */
        override fun getItem(position: Int): Fragment =
            if (position == 0) {
                Log.v(TAG, "Display NEW Fragment")
                activeFragment
            } else {
                Log.v(TAG, "Display Completed Fragment")
                completedFragment
            }

        /**
         * The count is fixed at two, and getItem and getPageTitle only tell position 0 apart from
         * the rest.
         */
        override fun getCount(): Int = 2

        /**
         * Titles come from string resources, so they follow the app's current locale.
         */
        override fun getPageTitle(position: Int): CharSequence? =
            if (position == 0)
                mContext.getString(R.string.active)
            else
                mContext.getString(R.string.completed)

    }
}
