/*
 * Hosts one chat channel. It reads the channel id, user name and mobile number from its launch
 * intent, fills the toolbar header and places a MessagingFragment for that channel in the content
 * area. createIntent is how callers build that intent, since the extra keys are private.
 */
package sd.dispatch.chat

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import kotlin.jvm.JvmStatic

import sd.dispatch.R
import sd.dispatch.commons.BaseActivity

class MessagingActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun createIntent(
            context: Context,
            channelId: String,
            userName: String?,
            userMobile: String?
        ): Intent =
            Intent(context, MessagingActivity::class.java).apply {
                // userName and userMobile may be null; onCreate treats a null name as a group chat
                // and a null mobile as having no call button.
                putExtra(EXTRA_CHANNEL_ID, channelId)
                putExtra(EXTRA_USER_NAME, userName)
                putExtra(EXTRA_USER_MOBILE, userMobile)
            }

        private const val EXTRA_CHANNEL_ID = "EXTRA_CHANNEL_ID"
        private const val EXTRA_USER_NAME = "EXTRA_USER_NAME"
        private const val EXTRA_USER_MOBILE = "EXTRA_USER_MOBILE"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_messaging)

        val channelId = intent.getStringExtra(EXTRA_CHANNEL_ID)
        val fullName = intent.getStringExtra(EXTRA_USER_NAME)
        val mobile = intent.getStringExtra(EXTRA_USER_MOBILE)

        initToolbar()

        // When the intent has no name, for example a launch made with userName null, the header
        // shows the group_chat string instead.
        if (fullName != null) findViewById<TextView>(R.id.driverFullNameTextView).text = fullName
        else findViewById<TextView>(R.id.driverFullNameTextView).text = getString(R.string.group_chat)

        val fragment = MessagingFragment.newInstance(channelId)

        // The call button is made visible and wired only when a mobile number came in. ACTION_DIAL
        // opens the dialer with the number filled in and does not place the call itself.
        if (mobile != null) {
            findViewById<ImageView>(R.id.callUserButton).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.callUserButton).setOnClickListener {
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$mobile")))
            }
        }
        // Added on the first onCreate only, using the tag messaging_fragment; after recreation the restored one is kept.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.contentView, fragment, "messaging_fragment")
                .commit()
        }
    }

    private fun initToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.run {
            // An empty title keeps the action bar from showing any text, so the name shown comes
            // only from driverFullNameTextView.
            title = ""
            setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }
}
