/*
 * Bottom sheet where the user picks destination points one at a time and then confirms creating
 * them. It injects its presenter through Dagger, hands it the counts from its arguments, and
 * serves as the AddDestinationView the presenter drives. Each pick lives in a child
 * DestinationItemFragment, whose chosen point goes to presenter.onPointAdded, which may ask for
 * another empty item. The confirm button passes through the presenter's empty check and a
 * yes/cancel dialog before the request starts. A blocking progress dialog covers the request, and
 * success ends in a toast plus the listener set by the host.
 */
package sd.dispatch.home.targetdestinations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Locale
import javax.inject.Inject
import sd.dispatch.R
import sd.dispatch.application.DispatchApp
import sd.dispatch.databinding.FragmentAddDestinationBinding
import sd.dispatch.home.targetdestinations.di.AddDestinationModule
import sd.dispatch.home.targetdestinations.di.DaggerAddDestinationComponent

class AddDestinationDialog : BottomSheetDialogFragment(), AddDestinationView {

	@Inject
	lateinit var presenter: AddDestinationPresenter

	private lateinit var binding: FragmentAddDestinationBinding

	private lateinit var dialog: MaterialDialog
	/**
	 * Defaults to a no-op, so destinationsCreatedSuccessfully can invoke it even when the host
	 * never registered one.
	 */
	private var targetDestinationAddedListener: () -> Unit = {}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = FragmentAddDestinationBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Injection has to come before attachView, because reading the lateinit presenter earlier
		// throws UninitializedPropertyAccessException.
		initDaggerComponent()
		presenter.attachView(this)
		// The progress dialog is built here so it exists before any showProgress or hideProgress
		// call reaches the lateinit field.
		initDialog()
		val remaining = requireArguments().getInt(EXTRA_REMAINING)
		val maxPoints = requireArguments().getInt(EXTRA_MAX_POINTS)
		// These are set before presenter.init, which reads remaining, and before any pick, which
		// is compared against maxPoints. A missing argument reads as 0.
		presenter.remaining = remaining
		presenter.maxPoints = maxPoints
		binding.confirmButton.setOnClickListener { presenter.onAddTargetDestinationClicked() }
		// Shows the remaining count and adds the first empty destination item.
		presenter.init()
	}

	private fun initDialog() {
		dialog = MaterialDialog(requireContext())
			.message(R.string.please_wait)
			.cancelable(false)
			.cancelOnTouchOutside(false)
	}


	private fun initDaggerComponent() {
		val application = requireActivity().application as DispatchApp
		DaggerAddDestinationComponent.builder()
			.appComponent(application.appComponent)
			.addDestinationModule(AddDestinationModule())
			.build().inject(this)
	}

	override fun onDestroy() {
		super.onDestroy()
		// Clears pending subscriptions and detaches this view, so a late result does not reach a
		// destroyed fragment.
		presenter.onDestroy()
	}

	override fun showRemaining(remaining: Int) {
		// The string resource is used as a format pattern for the integer, and Locale.US fixes how
		// the number is rendered.
		binding.remainingTextView.text =
			String.format(Locale.US, getString(R.string.left), remaining)
	}

	fun setOnTargetDestinationAddedListener(lambda: () -> Unit) {
		targetDestinationAddedListener = lambda
	}

	override fun showAddDestinationButton(firstDestination: Boolean) {
		// Every call adds a new item to the same container, so the items stack in the order the
		// picks happen.
		val fragment = DestinationItemFragment.getInstance()
		fragment.setOnDestinationAddedListener { presenter.onPointAdded(it) }
		fragment.setHint(if (firstDestination) R.string.add_destination else R.string.add_another_destination)
		childFragmentManager.beginTransaction().add(
			binding.destinationsContainerViewGroup.id,
			fragment
		).commit()
	}

	override fun showErrorMessage(err: Int) {
		Toast.makeText(requireContext(), getString(err), Toast.LENGTH_SHORT).show()
	}

	override fun hideProgress() {
		dialog.dismiss()
	}

	override fun destinationsCreatedSuccessfully() {
		Toast.makeText(
			requireContext(),
			R.string.destinations_added_successfully,
			Toast.LENGTH_SHORT
		).show()
		// Runs after the toast so the host can react, for example by closing the sheet.
		targetDestinationAddedListener.invoke()
	}

	override fun showErrorMessage(err: String) {
		Toast.makeText(requireContext(), err, Toast.LENGTH_SHORT).show()
	}

	override fun showProgress() {
		dialog.show()
	}

	override fun showTimeoutMessage() {
		Toast.makeText(requireContext(), R.string.error_timeout, Toast.LENGTH_SHORT).show()
	}

	override fun confirmAddTargetDestination() {
		MaterialDialog(requireContext(), MaterialDialog.DEFAULT_BEHAVIOR)
			.message(R.string.are_you_sure_create_target_destination)
			.positiveButton(R.string.yes) {
				// Dismisses first, so the confirmation is gone before the progress dialog appears.
				it.dismiss()
				presenter.onConfirmClicked()
			}
			.negativeButton(R.string.cancel) { it.dismiss() }
			.show()
	}

	companion object {
		private const val EXTRA_REMAINING = "EXTRA_REMAINING"
		private const val EXTRA_MAX_POINTS = "EXTRA_MAX_POINTS"
		/**
		 * The counts go into the arguments bundle, which the framework restores when the fragment
		 * is recreated.
		 */
		fun getInstance(remaining: Int, maxPoints: Int): AddDestinationDialog {
			return AddDestinationDialog().apply {
				arguments = Bundle().apply {
					putInt(EXTRA_REMAINING, remaining)
					putInt(EXTRA_MAX_POINTS, maxPoints)
				}
			}
		}
	}
}
