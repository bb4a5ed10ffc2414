/*
 * Shows one inbox message on screen, opened by an intent that carries the message id and an
 * optional title. onCreate binds the views, injects the presenter and hands it the id and title.
 * The presenter then calls back into the view methods to toggle the progress bar and to fill the
 * card with plain text or with HTML decoded from Base64 in a WebView. It can also add an image, or
 * report an error in a Snackbar whose action asks it to fetch again. The presenter is attached
 * before it is initialized, and it is cleared and detached in onDestroy so that late results reach
 * no view.
 */
package sd.dispatch.inboxmessages.details

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView

import butterknife.BindView
import butterknife.ButterKnife

import com.google.android.gms.common.util.Base64Utils
import com.google.android.material.snackbar.Snackbar
import com.squareup.picasso.Picasso
import com.stfalcon.frescoimageviewer.ImageViewer

import javax.inject.Inject

import sd.dispatch.R
import sd.dispatch.commons.BaseActivity
import sd.dispatch.commons.TimeUtil
import sd.dispatch.domain.inboxmessages.model.InboxMessage
import sd.dispatch.inboxmessages.details.di.DaggerInboxMessageDetailsComponent
import sd.dispatch.inboxmessages.details.di.InboxMessageDetailsModule

class InboxMessageDetailsActivity : BaseActivity(), InboxMessageDetailsView {

    @Inject
    lateinit var presenter: InboxMessageDetailsPresenter

    @BindView(R.id.notificationViewedImageView)
    lateinit var notificationViewedImageView: ImageView

    @BindView(R.id.titleTextView)
    lateinit var titleTextView: TextView

    @BindView(R.id.messageTextView)
    lateinit var messageTextView: TextView

    @BindView(R.id.messageWebView)
    lateinit var messageWebView: WebView

    @BindView(R.id.webViewLoadingProgress)
    lateinit var webViewLoadingProgress: ProgressBar

    @BindView(sd.dispatch.R.id.createdAtTextView)
    lateinit var createdAtTextView: TextView

    @BindView(R.id.inboxMessageImageView)
    lateinit var inboxMessageImage: ImageView

    @BindView(R.id.cardView)
    lateinit var cardView: CardView

    @BindView(sd.dispatch.R.id.rootView)
    lateinit var rootView: ViewGroup

    @BindView(sd.dispatch.R.id.progressBar)
    lateinit var progressBar: ProgressBar

    @BindView(sd.dispatch.R.id.toolbar)
    lateinit var toolbar: Toolbar

    companion object {

        private const val EXTRA_INBOX_MESSAGE_ID = "EXTRA_INBOX_MESSAGE_ID"
        private const val EXTRA_INBOX_MESSAGE_TITLE = "EXTRA_INBOX_MESSAGE_TITLE"

        /**
         * Builds the launch intent. onCreate reads the id back with a default of 0, so an id of 0
         * cannot be told apart from a missing extra, and the presenter then skips loading. A null
         * title is stored as is and later leaves the toolbar title unchanged.
         */
        @JvmStatic
        fun createIntent(context: Context, inboxMessageId: Int, title: String?): Intent {

            val intent = Intent(context, InboxMessageDetailsActivity::class.java)
            intent.putExtra(EXTRA_INBOX_MESSAGE_ID, inboxMessageId)
            intent.putExtra(EXTRA_INBOX_MESSAGE_TITLE, title)
            return intent
        }
    }

    /**
     * Order matters here. Views must be bound and the presenter injected before attachView, and
     * attachView must come before initId and initTitle, because both call straight back into the
     * view: initId may show progress and initTitle sets up the toolbar.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_inbox_message_details)
        ButterKnife.bind(this)
        initDaggerComponent()
        presenter.attachView(this)

        val inboxMessageId = intent.getIntExtra(EXTRA_INBOX_MESSAGE_ID, 0)
        presenter.initId(inboxMessageId)

        val title: String? = intent.getStringExtra(EXTRA_INBOX_MESSAGE_TITLE)
        presenter.initTitle(title)
    }

    private fun initDaggerComponent() {
        DaggerInboxMessageDetailsComponent.builder()
                .appComponent(appComponent)
                .inboxMessageDetailsModule(InboxMessageDetailsModule())
                .build()
                .inject(this)
    }

    override fun showProgress() {
        progressBar.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        progressBar.visibility = View.GONE
    }

    override fun showTimeoutMessage() {
        val msg = getString(R.string.error_timeout)
        showMessage(msg)
    }

    override fun showErrorMessage(err: Int) {
        val msg = getString(err)
        showMessage(msg)
    }

    override fun showErrorMessage(err: String) {
        showMessage(err)
    }

    /**
     * Shows msg on the content root for a long duration. Every error shown this way carries a
     * retry action that reruns the presenter's fetch with the id the presenter already holds.
     */
    private fun showMessage(msg: String) {
        val currentView = findViewById<View>(android.R.id.content)
        val errorSnackbar = Snackbar.make(
                currentView,
                msg,
                Snackbar.LENGTH_LONG
        )
        errorSnackbar.setAction(R.string.error_try_again) { presenter.getInboxMessageDetails() }
        errorSnackbar.show()
    }

    /**
     * Installs the bound toolbar as the action bar with an up arrow. The title is replaced only
     * when toolbarTitle is non-null; otherwise the default action bar title stays. Up presses are
     * handled in onOptionsItemSelected.
     */
    override fun displayToolbar(toolbarTitle: String?) {
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            toolbarTitle?.apply {
                setTitle(this)
            }
        }
    }

    /**
     * Clearing the presenter's subscriptions before detaching stops a pending fetch from
     * delivering into this activity after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
        presenter.detachView()
    }

    /**
     * Reveals the text and card views and fills in the title, the body and a relative creation
     * time. The WebView and its spinner are not touched on this path.
     */
    override fun displayTextMessage(message: InboxMessage) {

        messageTextView.visibility = View.VISIBLE
        cardView.visibility = View.VISIBLE

        notificationViewedImageView.setImageResource(R.drawable.ic_notifications_viewed)
        rootView.setBackgroundColor(Color.WHITE)
        titleTextView.text = message.title
        messageTextView.text = message.message
        createdAtTextView.text = TimeUtil.getUpdatedAtPrettyTime(message.createdAt)
    }

    /**
     * Clears any previous picture to transparent before Picasso loads, so the view shows nothing
     * stale while the new image arrives. A tap goes through the presenter, which opens the
     * full-screen viewer.
     */
    override fun displayMessageImage(imageUrl: String) {
        inboxMessageImage.setImageResource(android.R.color.transparent)
        inboxMessageImage.visibility = View.VISIBLE
        Picasso.get().load(imageUrl).into(inboxMessageImage)

        inboxMessageImage.setOnClickListener { presenter.onMessageImageClicked() }

    }

    /**
     * Inflates the caption overlay with a null parent, because ImageViewer takes it as its own
     * overlay. It then shows a single-image viewer that can be swiped away, and an empty message
     * gives an empty caption.
     */
    override fun displayFullScreenImageAndMessage(message: String, imageUrl: String) {
        val context = this
        val overlayView = LayoutInflater.from(context)
                .inflate(R.layout.layout_inbox_message_image_overlay, null, false)
        overlayView.findViewById<TextView>(R.id.inboxMessageImageDesc).text = message
        ImageViewer.Builder(context, listOf(imageUrl))
                .allowSwipeToDismiss(true)
                .setOverlayView(overlayView)
                .show()
    }

    /**
     * message.message is expected to hold Base64-encoded HTML. The raw value is also put into
     * messageTextView, but that view is not made visible on this path.
     */
    override fun displayBase64Message(message: InboxMessage) {

        cardView.visibility = View.VISIBLE
        messageWebView.visibility = View.VISIBLE

        notificationViewedImageView.setImageResource(R.drawable.ic_notifications_viewed)
        rootView.setBackgroundColor(Color.WHITE)
        titleTextView.text = message.title
        messageTextView.text = message.message
        createdAtTextView.text = TimeUtil.getUpdatedAtPrettyTime(message.createdAt)

        // Decodes the Base64 body to bytes and reads them as UTF-8 text. message.message must be
        // non-null at this point.
        val webData = String(Base64Utils.decode(message.message!!), charset("UTF-8"))

        messageWebView.settings.javaScriptEnabled = true
        // Hides the loading spinner once the WebView reports 100 percent progress; lower values
        // leave it showing.
        messageWebView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                if (newProgress == 100) { //finish it is for progressbar
                    webViewLoadingProgress.visibility = View.GONE
                }
            }
        }

        // The spinner is shown just before loading so that it covers the whole load; the chrome
        // client above hides it at 100.
        webViewLoadingProgress.visibility = View.VISIBLE
        // Wraps the decoded HTML in a body styled right-to-left and right-aligned, with a font
        // loaded from the app's assets through a file URL.
        messageWebView.loadDataWithBaseURL(
                "", "<style>" +
                "@font-face {" +
                "font-family: 'app-font';" +
                "src: url('file:///android_asset/fonts/SST_Arabic_Medium.ttf')" +
                "}" +
                "body {direction: rtl; " +
                "text-align: right; " +
                "font-family:" +
                "'app-font'" +
                "}" +
                "</style>" +
                "<body>$webData</body>", "text/html", "UTF-8", ""
        )
    }

    /**
     * The home (up) item triggers back navigation. The event still goes to the superclass, and its
     * result is returned as is.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }
}
