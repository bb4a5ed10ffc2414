/*
 * Shows the number a code was sent to, runs a 60-second countdown before offering a resend, and
 * gathers a four-digit code typed into separate fields. The listener passed to newInstance
 * receives the verify and resend clicks, and onCodeSent is called after a resend to restart the
 * countdown. The timer field and its subscription are shared by the countdown, onCodeSent and
 * onDestroyView. Every view lookup assumes the view exists, so the methods that touch views must
 * run between onViewCreated and onDestroyView.
 */
package sd.dispatch.pendingdrivers.otp

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.ButterKnife
import butterknife.OnClick
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import sd.dispatch.R
import sd.dispatch.commons.BaseFragment

class PendingDriverVerifySMSFragment : BaseFragment() {

    /**
     * Implemented by the host to act on the entered code and on resend requests; the fragment
     * itself does no checking of the code.
     */
    interface ActionsListener {
        fun onVerifyClicked(code: String)
        fun onResendCode()
    }

    /**
     * Held only in memory, not in the arguments bundle; while it is null, both click handlers do
     * nothing.
     */
    private var listener: ActionsListener? = null
    /**
     * Seconds left, reset to 60 at each countdown start; it is changed only on the main thread,
     * where the ticks are observed.
     */
    private var timer: Int = 60
    private var timerSubscription: Subscription? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.verify_sms_fragment, container, false)
        // Connects the @OnClick methods below to verifyButton and resendSMSButton in this layout.
        ButterKnife.bind(this, rootView)
        return rootView
    }

    fun setActionsListener(listener: ActionsListener) {
        this.listener = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the argument is missing; newInstance always stores it.
        val mobileNumber = arguments?.getString(EXTRA_MOBILE_NUMBER)!!
        view.findViewById<TextView>(R.id.mobileNumberTextView).text = mobileNumber
        initTimerSubscription()
        initEditText()
    }

    /**
     * The countdown keeps running while the fragment is stopped and is cancelled when its view is
     * destroyed; a new one starts with the next view or through onCodeSent.
     */
    override fun onDestroyView() {
        cancelTimerSubscription()
        super.onDestroyView()
    }

    private fun initTimerSubscription() {
        timer = 60
        view!!.findViewById<TextView?>(R.id.timerTextView)?.visibility = View.VISIBLE
        view!!.findViewById<TextView?>(R.id.timerTextView)?.text = timer.toString()
        view!!.findViewById<LinearLayout>(R.id.resendSMSViewGroup).visibility = View.GONE
        // The first tick fires at once and then one follows every second, so the display drops
        // from 60 to 59 immediately. The 60th tick, about 59 seconds in, brings timer to 0 and
        // swaps the countdown for the resend group. takeWhile tests timer before the decrement, so
        // one more tick runs (timer becomes -1) before the stream completes. Observing on the main
        // thread keeps the view updates and timer changes on the UI thread.
        timerSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .takeWhile { timer >= 0 }
                .subscribe {
                    timer--
                    view!!.findViewById<TextView?>(R.id.timerTextView)?.text = timer.toString()
                    if (timer == 0) {
                        view!!.findViewById<LinearLayout?>(R.id.resendSMSViewGroup)?.visibility = View.VISIBLE
                        view!!.findViewById<TextView?>(R.id.timerTextView)?.visibility = View.GONE
                    }
                }
    }

    // Moves focus to the next code digit field once a digit has been entered
    private fun initEditText() {
        view!!.findViewById<EditText>(R.id.v1EditText).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Reads the field rather than s; focus moves only when the field holds exactly one
                // character.
                if (view!!.findViewById<EditText>(R.id.v1EditText).text.toString().length == 1) {
                    view!!.findViewById<EditText>(R.id.v2EditText).requestFocus()
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        view!!.findViewById<EditText>(R.id.v2EditText).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (view!!.findViewById<EditText>(R.id.v2EditText).text.toString().length == 1) {
                    view!!.findViewById<EditText>(R.id.v3EditText).requestFocus()
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // v4EditText gets no watcher because it is the last field.
        view!!.findViewById<EditText>(R.id.v3EditText).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (view!!.findViewById<EditText>(R.id.v3EditText).text.toString().length == 1) {
                    view!!.findViewById<EditText>(R.id.v4EditText).requestFocus()
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    /**
     * Does nothing when no countdown was started or it has already been unsubscribed, so it can be
     * called repeatedly.
     */
    private fun cancelTimerSubscription() {
        if (timerSubscription != null) {
            if (!timerSubscription!!.isUnsubscribed) {
                timerSubscription!!.unsubscribe()
            }
        }
    }

    @OnClick(R.id.verifyButton)
    fun onVerifyClicked() {
        // Empty fields add nothing, so 1, 2, empty, 4 gives "124"; the length is not checked here.
        val code = view!!.findViewById<EditText>(R.id.v1EditText).text.toString() +
                view!!.findViewById<EditText>(R.id.v2EditText).text.toString() +
                view!!.findViewById<EditText>(R.id.v3EditText).text.toString() +
                view!!.findViewById<EditText>(R.id.v4EditText).text.toString()
        listener?.onVerifyClicked(code)
    }

    @OnClick(R.id.resendSMSButton)
    fun onResendSMSClicked() {
        listener?.onResendCode()
    }

    /**
     * Cancelling first stops the old interval, which would otherwise also decrement the shared
     * timer and make it count twice per second.
     */
    fun onCodeSent() {
        cancelTimerSubscription()
        initTimerSubscription()
    }

    companion object {
        /**
         * Bundle key for the mobile number read in onViewCreated.
         */
        private const val EXTRA_MOBILE_NUMBER = "EXTRA_MOBILE_NUMBER"

        /**
         * The listener is set directly on the instance, while the number goes into the arguments.
         */
        @JvmStatic
        fun newInstance(mobileNumber: String, listener: PendingDriverVerifySMSFragment.ActionsListener): PendingDriverVerifySMSFragment {
            val args = Bundle()
            args.putString(EXTRA_MOBILE_NUMBER, mobileNumber)
            val fragment = PendingDriverVerifySMSFragment()
            fragment.setActionsListener(listener)
            fragment.arguments = args
            return fragment
        }
    }
}
