/*
 * Shows the balance filter screen. It inflates the layout, makes the toolbar the action bar with
 * an up arrow and the filter title, and places BalanceFilterFragment in the container on first
 * creation only.
 */
package sd.dispatch.balance.balancefilter

import android.os.Bundle
import android.view.MenuItem

import sd.dispatch.R
import sd.dispatch.commons.BaseActivity
import sd.dispatch.databinding.BalanceFilterActivityBinding

/**
 * Hosts BalanceFilterFragment, which holds the whole filter screen.
 */
class BalanceFilterActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = BalanceFilterActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.filter)

        // After recreation the fragment manager restores the existing fragment, so replacing it
        // here again would throw away its restored state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.container, BalanceFilterFragment())
                    .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow behaves exactly like the back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
