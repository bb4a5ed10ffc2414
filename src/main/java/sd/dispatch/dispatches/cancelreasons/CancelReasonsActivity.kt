package sd.dispatch.dispatches.cancelreasons

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.widget.Toolbar

import sd.dispatch.R
import sd.dispatch.commons.BaseActivity
import sd.dispatch.databinding.ActivityCancelReasonsBinding

/**
 * Hosts a CancelReasonsFragment for one dispatch. The result is RESULT_OK once the dispatch has
 * been canceled; backing out leaves the result unset.
 */
class CancelReasonsActivity : BaseActivity() {

    companion object {
        const val DISPATCH_ID_EXTRA = "DISPATCH_ID_EXTRA"

        /**
         * Optional; the fragment treats a dispatch without it as schema version 1.
         */
        const val DISPATCH_VERSION_EXTRA = "DISPATCH_VERSION_EXTRA"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityCancelReasonsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.run {
            setTitle(R.string.cancel_trip)
            setDisplayHomeAsUpEnabled(true)
        }

        // After a recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            // The dispatch id is required; a missing extra throws here.
            val fragment = CancelReasonsFragment.newInstance(
                intent.getStringExtra(DISPATCH_ID_EXTRA)!!,
                intent.getIntExtra(DISPATCH_VERSION_EXTRA, 1))
            supportFragmentManager.beginTransaction()
                .add(binding.containerView.id, fragment)
                .commit()
        }
    }

    fun onCancelSuccess() {
        // The result is set before finish so the caller receives RESULT_OK.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // The up arrow acts like back, and so leaves the result unset.
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }
}
