/*
 * Order-history screen that hosts a single DispatchListFragment in Completed tab mode, with a
 * toolbar whose up arrow acts as back.
 */
package sd.dispatch.dispatches.list

import android.os.Bundle
import android.view.MenuItem
import sd.dispatch.R
import sd.dispatch.commons.BaseActivity
import sd.dispatch.dispatches.presentation.TabMode

class DispatchListActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dispatch_list)

        initToolBar()

        val fragment = DispatchListFragment()

        val bundle = Bundle()
        // Uses the same key and TabMode values that OrdersFragment uses for its tabs.
        bundle.putSerializable("EXTRA_TAB_MODE", TabMode.Completed)

        fragment.arguments = bundle

        supportFragmentManager.beginTransaction().replace(R.id.containerView, fragment).commit()
    }

    private fun initToolBar() {
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setTitle(R.string.orders_history)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow is routed to onBackPressed, so it behaves like the back button instead of
        // navigating to a parent activity.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
