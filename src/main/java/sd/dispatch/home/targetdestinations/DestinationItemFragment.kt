/*
 * One destination row in the add sheet. Tapping it opens the point picker activity. A RESULT_OK
 * that carries data puts the returned address on the row and passes the point to the listener. The
 * row then stops responding to taps, so each row holds at most one point. The hint shown before a
 * pick must be set before the view is created.
 */
package sd.dispatch.home.targetdestinations

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.gms.maps.model.LatLng
import sd.dispatch.R
import sd.dispatch.commons.BaseFragment
import sd.dispatch.databinding.AddDestinationItemLayoutBinding
import sd.dispatch.home.targetdestinations.pointpicker.AddDestinationsPointActivity

class DestinationItemFragment : BaseFragment() {

	/**
	 * Registered as a field initializer, so it happens while the fragment is being constructed,
	 * which AndroidX requires to be before the fragment is created.
	 */
	private val launcher: ActivityResultLauncher<Intent> =
		registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
			if (it.resultCode == Activity.RESULT_OK && it.data != null) {

				// The point is required on RESULT_OK; the address is null when no lookup answered.
				val latLngPoint = it.data!!.getParcelableExtra<LatLng>("EXTRA_POINT")!!
				val address = it.data!!.getStringExtra("EXTRA_ADDRESS")
				binding.addressTextView.text = address
				this.lambda.invoke(latLngPoint)
				// Removing the click listener stops a second pick on the same row, which would
				// report one more point to the presenter.
				binding.root.setOnClickListener(null)
			}
		}

	private lateinit var binding: AddDestinationItemLayoutBinding

	/**
	 * Must be set through setOnDestinationAddedListener before a result arrives, or reading it
	 * throws.
	 */
	private lateinit var lambda: (LatLng) -> Unit
	/**
	 * Read only in onViewCreated, so setHint has an effect only when called before that.
	 */
	private var hint = R.string.add_destination

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = AddDestinationItemLayoutBinding.inflate(inflater, container, false)
		return binding.root
	}

	fun setOnDestinationAddedListener(lambda: ((LatLng) -> Unit)) {
		this.lambda = lambda
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.root.setOnClickListener {
			launcher.launch(AddDestinationsPointActivity.createIntent(requireContext()))
		}
		binding.addressTextView.text = getString(hint)
	}

	fun setHint(string: Int) {
		this.hint = string
	}


	companion object {
		fun getInstance() = DestinationItemFragment()
	}
}
