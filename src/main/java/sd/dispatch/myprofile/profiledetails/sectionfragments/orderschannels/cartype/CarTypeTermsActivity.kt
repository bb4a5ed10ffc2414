/*
 * Shows a car type's terms page in a WebView and returns RESULT_OK only when the user ticks the
 * checkbox and presses OK. Callers build the launch intent with createIntent, which stores the
 * CarType as an extra. onCreate reads that extra back to set the toolbar title and build the page
 * URL. Leaving by back or the up arrow does not set a result.
 */
package sd.dispatch.myprofile.profiledetails.sectionfragments.orderschannels.cartype

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.Toast
import sd.dispatch.R
import sd.dispatch.commons.BaseActivity
import sd.dispatch.databinding.ActivityCarTypeTermsBinding
import sd.dispatch.domain.cartypes.model.CarType

/**
 * CarType Terms and Conditions
 *
 */
class CarTypeTermsActivity : BaseActivity() {

    /**
     * Inflated in onCreate before anything reads it.
     */
    private lateinit var binding: ActivityCarTypeTermsBinding

    companion object {

        private const val EXTRA_CAR_TYPE = "EXTRA_CAR_TYPE"

        /**
         * onCreate reads this back with getSerializableExtra, so both sides must use the same key
         * and the Serializable form.
         */
        fun createIntent(context: Context, carType: CarType): Intent {
            val carTypeTermsIntent = Intent(context, CarTypeTermsActivity::class.java)
            carTypeTermsIntent.putExtra(EXTRA_CAR_TYPE, carType)
            return carTypeTermsIntent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCarTypeTermsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The cast is to a non-null type, so a missing extra throws here instead of returning
        // null.
        val carType = intent.getSerializableExtra(EXTRA_CAR_TYPE) as CarType
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.let {
            it.setHomeButtonEnabled(true)
            it.setDisplayHomeAsUpEnabled(true)
            it.title = carType.carName
        }
        binding.okButton.setOnClickListener {
            // If the box is unticked, a toast is shown and the screen stays open.
            if (binding.termsCheckBox.isChecked){
                setResult(RESULT_OK)
                this.finish()
            } else {
                Toast.makeText(this, getString(R.string.accept_terms_conditions), Toast.LENGTH_SHORT).show()
            }
        }
        findViewById<WebView>(R.id.webView).settings.javaScriptEnabled = true
        // LOAD_NO_CACHE makes the page load from the network each time instead of from a cached
        // copy.
        findViewById<WebView>(R.id.webView).settings.cacheMode = WebSettings.LOAD_NO_CACHE
        findViewById<WebView>(R.id.webView).webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // The bar is hidden only at 100 percent, and the safe call skips this if the
                // layout has no progressBar.
                if (newProgress == 100){
                    findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
                }
            }
        }
        findViewById<WebView>(R.id.webView).webViewClient = object :  WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // Links the user taps load in this same WebView instead of an outside browser.
                view?.loadUrl(request?.url.toString())
                return false
            }
        }
        // The page is chosen by id. For example, carTypeId 7 loads .../car_types/7.html.
        findViewById<WebView>(R.id.webView).loadUrl("https://assets.example/car_types/${carType.carTypeId}.html")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
