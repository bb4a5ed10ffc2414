/*
 * Shows a bottom sheet with camera, gallery and location choices and forwards a tap on each to a
 * listener the caller supplies. The caller gets a fresh fragment, sets the listener, then shows
 * the sheet; the clicks are wired in onViewCreated from whichever listener is held at that moment.
 */
package sd.dispatch.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import sd.dispatch.R

class AttachmentsDialogFragment : BottomSheetDialogFragment() {

    companion object {
        /**
         * Each read builds a new fragment, so two reads never return the same object.
         */
        val instance: AttachmentsDialogFragment
            get() = AttachmentsDialogFragment()
    }

    interface OnSelectAttachmentTypeListener {
        fun onCameraSelected()
        fun onGallerySelected()
        fun onLocationSelected()
    }

    private var listener: OnSelectAttachmentTypeListener? = null

    fun setOnSelectAttachmentTypeListener(listener: OnSelectAttachmentTypeListener) {
        this.listener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_chat_attachments, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If no listener has been set by this point, none of the three rows gets a click handler,
        // and taps on them do nothing.
        listener?.let { listener ->
            requireView().findViewById<LinearLayout>(R.id.cameraViewGroup).setOnClickListener {
                listener.onCameraSelected()
            }
            requireView().findViewById<LinearLayout>(R.id.galleryViewGroup).setOnClickListener {
                listener.onGallerySelected()
            }
            requireView().findViewById<LinearLayout>(R.id.locationViewGroup)
                .setOnClickListener {
                    listener.onLocationSelected()
                }
        }
    }
}
