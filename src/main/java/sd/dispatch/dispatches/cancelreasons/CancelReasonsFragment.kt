/*
 * Shows the cancellation reasons for one dispatch and sends the reason the user confirms to the
 * presenter. newInstance puts the dispatch id and schema version into the arguments, and onCreate
 * reads them back. onViewCreated binds the list, injects the presenter through Dagger and then
 * starts it with those values. The presenter reports back through the view callbacks: progress,
 * reason list, errors and success. Tapping a reason opens a confirmation dialog, and only its
 * positive button reaches the presenter.
 */
package sd.dispatch.dispatches.cancelreasons

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import butterknife.BindView
import butterknife.ButterKnife
import com.afollestad.materialdialogs.MaterialDialog
import sd.dispatch.R
import sd.dispatch.commons.BaseFragment
import sd.dispatch.commons.widgets.StatefulRecyclerView
import sd.dispatch.dispatches.cancelreasons.di.CancelReasonsFragmentModule
import sd.dispatch.dispatches.cancelreasons.di.DaggerCancelReasonsFragmentComponent
import sd.dispatch.dispatches.list.CancelReasonsListAdapter
import sd.dispatch.domain.dispatch.model.CancelReason
import javax.inject.Inject

class CancelReasonsFragment : BaseFragment(), CancelReasonsFragmentView {

    @BindView(sd.dispatch.R.id.rootView)
    lateinit var rootView: ViewGroup

    @BindView(sd.dispatch.R.id.statefulRecyclerView)
    lateinit var mStatefulRecyclerView: StatefulRecyclerView

    @BindView(sd.dispatch.R.id.progressBar)
    lateinit var progressBar: ProgressBar

    @Inject
    lateinit var mPresenter: CancelReasonsPresenter

    private var mDispatchId: String? = null
    private  var mDispatchSchemaVersion: Int? = null

    private var mAdapter: CancelReasonsListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (arguments != null) {
            mDispatchId = arguments!!.getString(ARG_DISPATCH_ID)
            // If the key is missing, the version defaults to 1. When arguments is null, both
            // fields stay null.
            mDispatchSchemaVersion = arguments!!.getInt(ARG_DISPATCH_SCHEMA_VERSION,1)

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_cancel_reasons, container, false)
        ButterKnife.bind(this, root)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        // Injection must happen before the next line, because mPresenter is lateinit and is only
        // assigned by inject. The adapter is created first, so showCancelReasons always finds it
        // set.
        initDaggerComponent()

        // The version can only be null when the fragment has no arguments, and the `!!` then
        // throws. newInstance always supplies arguments.
        mPresenter.init(mDispatchId, mDispatchSchemaVersion!!)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unbinding on destroy means later presenter results are no longer sent to this view.
        mPresenter.unbindView()
    }

    private fun initDaggerComponent() {
        DaggerCancelReasonsFragmentComponent.builder()
                .appComponent(appComponent)
                .cancelReasonsFragmentModule(CancelReasonsFragmentModule(this))
                .build().inject(this)
    }

    private fun initRecyclerView() {
        // The list starts empty and is filled later by showCancelReasons. Each tap goes to the
        // confirmation dialog, not straight to the presenter.
        mAdapter = CancelReasonsListAdapter(context, ArrayList()) { reason ->
            confirmCancel(reason)
        }
        mStatefulRecyclerView.init(mAdapter, null)
        val recyclerView = mStatefulRecyclerView.recyclerView
        recyclerView.setHasFixedSize(false)
        recyclerView.layoutManager = LinearLayoutManager(activity)
    }

    override fun showLoadProgress() {
        progressBar.visibility = View.VISIBLE
    }

    override fun hideProgressBar() {
        progressBar.visibility = View.GONE
    }

    override fun showTimeoutMessage() {

    }

    /**
     * A text message is shown in a dialog the user has to dismiss, while the resource-id overload
     * below only shows a short toast.
     */
    override fun showErrorMessage(message: String) {
        MaterialDialog(requireContext())
                .message(text = message)
                .positiveButton(R.string.dismiss) {
                    it.dismiss()
                }.show()
    }

    override fun showErrorMessage(resId: Int) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
    }

    override fun showCancelReasons(cancelReasonList: List<CancelReason>) {
        mAdapter!!.set(cancelReasonList)
    }

    override fun finishSuccess() {
        // The cast is nullable, so a detached fragment does nothing. A host that is not a
        // CancelReasonsActivity throws ClassCastException.
        val cancelReasonsActivity = activity as CancelReasonsActivity?
        cancelReasonsActivity?.onCancelSuccess()
    }

    private fun confirmCancel(cancelReason: CancelReason) {
        val fine = cancelReason.fine

        MaterialDialog(activity!!).show {
            title(R.string.cancel_order_msg)
            // The fine is mentioned only when it is positive. For example, a fine of 5 adds the
            // fine message, while 0 or null shows just the title.
            if (fine != null && fine > 0) {
                message(text = resources.getString(R.string.cancel_with_fine, fine))
            }
            // Because the dialog cannot be dismissed from outside, the user has to answer yes or
            // no.
            cancelable(false)
            positiveButton(R.string.yes) {
                // Only the reason's id is passed on. The whole CancelReason object is not.
                mPresenter.onCancelConfirmed(cancelReason.reasonId)
                it.dismiss()
            }
            negativeButton(R.string.no) {
                it.dismiss()
            }
        }
    }

    companion object {

        private const val ARG_DISPATCH_ID = "DISPATCH_ID"
        private const val ARG_DISPATCH_SCHEMA_VERSION = "ARG_DISPATCH_SCHEMA_VERSION"

        fun newInstance(dispatchId: String, dispatchSchemaVersion :Int): CancelReasonsFragment {

            val fragment = CancelReasonsFragment()
            val args = Bundle()
            args.putString(ARG_DISPATCH_ID, dispatchId)
            args.putInt(ARG_DISPATCH_SCHEMA_VERSION, dispatchSchemaVersion)
            fragment.arguments = args
            return fragment
        }
    }
}
