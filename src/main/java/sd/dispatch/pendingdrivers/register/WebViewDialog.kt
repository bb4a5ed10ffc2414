/*
 * Shows a web page in a dialog with no title and a progress bar that hides once loading finishes.
 * getInstance stores the URL in the fragment arguments, and onViewCreated reads it from there to
 * load the page.
 */
package sd.dispatch.pendingdrivers.register

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import sd.dispatch.R

class WebViewDialog : DialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Removes the window title before the content is inflated, alongside the STYLE_NO_TITLE
        // set in onCreate.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.web_view_dialog_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // JavaScript is switched on before any page is loaded.
        requireView().findViewById<WebView>(R.id.webView).settings.javaScriptEnabled = true
        requireView().findViewById<WebView>(R.id.webView)
            .webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // The bar hides only at 100 percent, so it stays visible while loading and when no
                // page is loaded.
                if (newProgress == 100) {
                    this@WebViewDialog.view?.findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
                }
            }
        }

        val url = arguments?.getString(EXTRA_URL)
        // A null or empty URL leaves the web view blank.
        if (!url.isNullOrEmpty()) {
            requireView().findViewById<WebView>(R.id.webView).loadUrl(url)
        }
    }

    companion object {
        private const val EXTRA_URL = "EXTRA_URL"

        /**
         * Keeping the URL in the arguments rather than in a field lets it survive the fragment
         * being recreated.
         */
        fun getInstance(url: String): WebViewDialog {
            return WebViewDialog().apply {
                arguments = Bundle().also {
                    it.putString(EXTRA_URL, url)
                }
            }
        }
    }
}
