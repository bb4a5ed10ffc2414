/*
 * Shows the chat for one channel as a reversed message list. It sends text, image and location
 * messages through an injected presenter and loads older pages as the user scrolls up. onCreate
 * reads the channel id, injects dependencies and attaches this fragment as the presenter's view.
 * onViewCreated builds the list before calling presenter.init and wiring the buttons. The
 * presenter answers through the MessagingView callbacks, which update the adapter and the
 * StatefulRecyclerView state. The scroll listener and appendMessages/setMessages share the paging
 * flags loadingFinished and noMoreItems, and EventBus forwards NewMessageEvent to the presenter
 * only between onStart and onStop.
 */
package sd.dispatch.chat

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sd.dispatch.R
import sd.dispatch.application.Session
import sd.dispatch.chat.di.DaggerMessagingComponent
import sd.dispatch.chat.di.MessagingModule
import sd.dispatch.commons.BaseFragment
import sd.dispatch.commons.widgets.StatefulGroupView
import sd.dispatch.commons.widgets.StatefulRecyclerView
import sd.dispatch.domain.chat.models.Message
import sd.dispatch.placepicker.PlacePickerActivity

class MessagingFragment : BaseFragment(), MessagingView {
    @Inject
    lateinit var presenter: MessagingPresenter
    @Inject
    lateinit var session: Session
    private var adapter: MessagesRecyclerAdapter? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Scratch values refreshed by the scroll listener on each upward scroll and read only there,
     * to decide whether the oldest loaded item is on screen.
     */
    var visibleItemCount = 0
    var totalItemCount = 0
    var pastVisibleItems = 0
    /**
     * True while no older-page load is pending. The scroll listener clears it before posting a
     * load, and appendMessages or setMessages sets it back.
     */
    private var loadingFinished = true
    /**
     * Set when an older page comes back empty, which stops further paging until setMessages resets
     * it.
     */
    private var noMoreItems = false
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment, so
     * posted loads run on that thread.
     */
    private val mHandler = Handler()
    private var channelId: String? = null
    /**
     * True while the list shows its newest end. newMessages scrolls only when it is set, so a user
     * reading older messages is not pulled down.
     */
    private var autoScrollToBottom = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when no arguments were set or newInstance got null; it is passed to presenter.init
        // unchanged.
        channelId = arguments?.getString(EXTRA_CHANNEL_ID)
        initDaggerComponent()
    }

    private fun initDaggerComponent() {
        DaggerMessagingComponent.builder()
            .appComponent(appComponent)
            .messagingModule(MessagingModule())
            .build()
            .inject(this)
        // Attaching here, in onCreate, gives the presenter its view before onViewCreated calls
        // presenter.init.
        presenter.attachView(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.layout_chat, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter and recycler must exist before presenter.init, since the view callbacks
        // write to the adapter.
        initRecycler()
        presenter.init(channelId)
        initViews()
    }

    private fun initViews() {

        view!!.findViewById<ImageView>(R.id.messaging_send_message_view).setOnClickListener {
            // The text is read and sent before the field is cleared on the next line.
            presenter.sendTextMessage(view!!.findViewById<EditText>(R.id.messageEditText).text.toString())
            view!!.findViewById<EditText>(R.id.messageEditText).setText("")
        }

        view!!.findViewById<CardView>(R.id.messagesScrollToBottom).setOnClickListener {
            scrollToBottom()
        }

        view!!.findViewById<ImageView>(R.id.attachmentButton).setOnClickListener {
            val attachmentsDialogFragment = AttachmentsDialogFragment.instance
            attachmentsDialogFragment.setOnSelectAttachmentTypeListener(object : AttachmentsDialogFragment.OnSelectAttachmentTypeListener {
                override fun onCameraSelected() {
                    // With permission already granted, the cropper opens on the camera only.
                    // Otherwise permissionsLauncher asks for it and opens the camera from its
                    // callback if granted. The dialog is dismissed in both cases.
                    if(ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        cameraPickerLauncher.launch(
                            CropImageContractOptions(null, CropImageOptions(imageSourceIncludeGallery = false, imageSourceIncludeCamera = true))
                        )
                    }
                    else {
                        permissionsLauncher.launch(arrayOf(Manifest.permission.CAMERA))
                    }
                    attachmentsDialogFragment.dismiss()
                }

                override fun onGallerySelected() {
                    galleryPickerLauncher.launch(
                        CropImageContractOptions(null, CropImageOptions(imageSourceIncludeGallery = true, imageSourceIncludeCamera = false))
                    )
                    attachmentsDialogFragment.dismiss()
                }

                override fun onLocationSelected() {
                    // The chosen place comes back through locationPickerLauncher.
                    locationPickerLauncher.launch(Intent(requireContext(), PlacePickerActivity::class.java))
                    attachmentsDialogFragment.dismiss()
                }

            })
            attachmentsDialogFragment.show(childFragmentManager, "AttachmentsDialogFragment")
        }
    }

    /**
     * These launchers are registered in property initializers, so registration happens while the
     * fragment is constructed, which registerForActivityResult requires.
     */
    val locationPickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if(it.resultCode == Activity.RESULT_OK) {
            it.data?.let {
                // Missing extras default to 0.0, so a result without coordinates sends (0.0, 0.0).
                val lat = it.getDoubleExtra("EXTRA_LAT", 0.0)
                val lng = it.getDoubleExtra("EXTRA_LNG", 0.0)
                presenter.sendLocationMessage(lat, lng)
            }
        }
    }

    val galleryPickerLauncher = registerForActivityResult(CropImageContract()) { result: CropImageView.CropResult ->
        if (result.isSuccessful) {
            presenter.sendImageMessage(result.getUriFilePath(requireContext(), true))
        }
    }

    val cameraPickerLauncher = registerForActivityResult(CropImageContract()) { result: CropImageView.CropResult ->
        if (result.isSuccessful) {
            presenter.sendImageMessage(result.getUriFilePath(requireContext(), true))
        }
    }

    /**
     * The callback receives a map from permission name to granted flag and acts only when CAMERA
     * is among the keys.
     */
    val permissionsLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
        if(permissions.containsKey(Manifest.permission.CAMERA)) {
            if(permissions[Manifest.permission.CAMERA] == true) { // open camera
                cameraPickerLauncher.launch(CropImageContractOptions(null, CropImageOptions(imageSourceIncludeGallery = false, imageSourceIncludeCamera = true)))
            }
            else { // don't open camera
                // The rationale check is true after a plain denial, and false once the user has
                // chosen not to be asked again. In that case only the settings screen can grant
                // the permission.
                if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.CAMERA)) {
                    // Explain to the user why the camera permission is needed
                    MaterialDialog(requireContext()).show {
                        message(res = R.string.camera_permission_needed)
                        positiveButton(res = R.string.ok) {
                            dismiss()
                        }
                    }
                } else {
                    // no permission to use the camera -> direct user to setting screen.
                    MaterialDialog(requireContext()).show {
                        message(res = R.string.camera_permission_denied)
                        positiveButton(res = R.string.open_settings) {
                            startActivity(
                                Intent(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.parse("package:" + requireContext().packageName)
                                )
                            )
                            dismiss()
                        }
                    }
                }
            }
        }
    }

    private fun initRecycler() {
        val context = requireContext()
        // One adapter instance serves the whole view lifetime, and every callback below writes to
        // it.
        adapter = MessagesRecyclerAdapter(context, session)
        view!!.findViewById<StatefulRecyclerView>(R.id.messagesStatefullRecyclerView).init(
                adapter as MessagesRecyclerAdapter
        ) {
            presenter.getMessages()
        }
        val emptyView = LayoutInflater.from(context).inflate(R.layout.view_empty_chat, null, false)
        view!!.findViewById<StatefulRecyclerView>(R.id.messagesStatefullRecyclerView).setEmptyView(
                emptyView
        )
        recyclerView = view!!.findViewById<StatefulRecyclerView>(R.id.messagesStatefullRecyclerView).getRecyclerView()
        val linearLayoutManager = LinearLayoutManager(context)
        // With reverseLayout, adapter position 0 is drawn at the bottom. The newest end is
        // therefore position 0, as scrollToBottom assumes, and higher positions sit toward the
        // top.
        linearLayoutManager.reverseLayout = true
        recyclerView?.layoutManager = linearLayoutManager
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Direction 1 asks whether the list can still move down toward the newest
                // messages. If it can, the user has scrolled away, so auto-scroll stops and the
                // jump button appears.
                if (recyclerView.canScrollVertically(1)) {
                    autoScrollToBottom = false
                    view!!.findViewById<CardView>(R.id.messagesScrollToBottom).visibility = View.VISIBLE
                }
                else {
                    autoScrollToBottom = true
                    view!!.findViewById<CardView>(R.id.messagesScrollToBottom).visibility = View.INVISIBLE
                }
                // A negative dy means scrolling toward the top, where older items are. Paging is
                // checked only then, and only while more items may exist.
                if (!noMoreItems && dy < 0) {
                    visibleItemCount = linearLayoutManager.childCount
                    totalItemCount = linearLayoutManager.itemCount
                    pastVisibleItems = linearLayoutManager.findFirstVisibleItemPosition()
                    if (loadingFinished) {
                        // findFirstVisibleItemPosition gives the lowest visible position. For
                        // example, with 10 children visible from position 40 and 50 items, 10 + 40
                        // >= 50 means the oldest loaded item is on screen.
                        if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                            // Cleared before posting so further scroll events cannot queue a
                            // second load; appendMessages or a full reload sets it back to true.
                            loadingFinished = false
                            // The adapter change and load run after the current scroll callback
                            // returns rather than inside it.
                            mHandler.post {
                                // A null entry is appended at the oldest end before the request.
                                // appendMessages later calls removeLastAndAppend when the page
                                // arrives.
                                adapter?.add(null)
                                presenter.loadOlder()
                            }
                        }
                    }
                }
            }
        })
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        // The isRegistered check keeps onStop from unregistering a subscriber that is not
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * MAIN delivery keeps the presenter's resulting adapter updates on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewMessageEvent(newMessageEvent: NewMessageEvent) {
        presenter.onNewMessageEvent(newMessageEvent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the presenter pairing begun by attachView in onCreate.
        presenter.onDestroy()
    }

    override fun addMessage(message: Message) {
        adapter?.addLatestMessages(message)
        view!!.findViewById<StatefulRecyclerView>(R.id.messagesStatefullRecyclerView).updateState()
        // Unlike newMessages, this always scrolls, even when the user is reading older messages.
        scrollToBottom()
    }

    private fun scrollToBottom() {
        // Posting lets pending adapter changes lay out first. Position 0 is the bottom because the
        // layout is reversed.
        recyclerView?.post { recyclerView?.smoothScrollToPosition(0) }
    }

    override fun toast(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    override fun showErrorMessage(message: String) {
        view!!.findViewById<StatefulRecyclerView>(R.id.messagesStatefullRecyclerView).goToState(
                StatefulGroupView.State.BUSINESS_ERROR_STATE
        )
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    override fun showTimeoutMessage() {
        view!!.findViewById<StatefulRecyclerView>(R.id.messagesStatefullRecyclerView).goToState(
                StatefulGroupView.State.TIMEOUT_STATE
        )
    }

    override fun showSendMessageTimeoutError(message: Message) {
    }

    override fun messageSent(message: Message) {
        // The local unsent copy is found by its sending id. A negative index means no match, and
        // nothing changes. The !! fails if the adapter is null.
        val notSentMsgIndex = adapter?.findNotSentMessageBySendingId(message.getSendingId())!!
        if (notSentMsgIndex >= 0) {
            adapter?.updateMessage(notSentMsgIndex, message)
        }
    }

    override fun updateMessage(message: Message) {
        // Here the match is by message id, so only messages already in the list are replaced.
        val notSentMsgIndex = adapter?.findMessageIndexById(message.getMessageId())!!
        if (notSentMsgIndex >= 0) {
            adapter?.updateMessage(notSentMsgIndex, message)
        }
    }

    override fun displayNotificationFromOtherUser(newMessageEvent: NewMessageEvent) {
    }

    override fun showProgress() {
        view!!.findViewById<StatefulRecyclerView>(R.id.messagesStatefullRecyclerView).goToState(
                StatefulGroupView.State.PROGRESS_STATE
        )
    }

    override fun hideProgress() {
        view!!.findViewById<StatefulRecyclerView>(R.id.messagesStatefullRecyclerView).goToState(
                StatefulGroupView.State.NORMAL_STATE
        )
    }

    override fun newMessages(messages: List<Message>) {
        adapter?.addLatestMessages(*messages.toTypedArray())
        view!!.findViewById<StatefulRecyclerView>(R.id.messagesStatefullRecyclerView).updateState()
        if(autoScrollToBottom) {
            scrollToBottom()
        }
    }

    override fun setMessages(messages: List<Message>) {
        // A full reload resets both paging flags, so scrolling up can load older pages again even
        // after an earlier empty page.
        noMoreItems = false
        loadingFinished = true
        adapter?.update(messages)
        view!!.findViewById<StatefulRecyclerView>(R.id.messagesStatefullRecyclerView).updateState()
    }

    override fun appendMessages(messages: List<Message>) {
        // An empty page marks the oldest end. removeLastAndAppend still runs, and loadingFinished
        // is set only after the adapter and state are updated.
        if (messages.isEmpty()) {
            noMoreItems = true
        }
        adapter?.removeLastAndAppend(messages)
        view!!.findViewById<StatefulRecyclerView>(R.id.messagesStatefullRecyclerView).updateState()
        loadingFinished = true
    }

    companion object {
        private const val TAG = "MessagingFragment"
        private const val EXTRA_CHANNEL_ID = "EXTRA_CHANNEL_ID"
        @JvmStatic
        fun newInstance(channelId: String?): MessagingFragment {
            val args = Bundle()
            // The id is stored in the arguments bundle, which onCreate reads back under the same
            // key.
            args.putString(EXTRA_CHANNEL_ID, channelId)
            val fragment = MessagingFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
