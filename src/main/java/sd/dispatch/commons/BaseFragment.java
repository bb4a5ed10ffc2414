package sd.dispatch.commons;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import sd.dispatch.R;
import sd.dispatch.application.DispatchApp;
import sd.dispatch.application.di.AppComponent;

/**
 * Base of the app's fragments: access to the application component and a plain dialog.
 */
public class BaseFragment extends Fragment {

	/**
	 * Public and without arguments so the framework can recreate the fragment after a
	 * configuration or process change.
	 */
	public BaseFragment() {
	}

	public AppComponent getAppComponent() {
		// requireActivity throws while the fragment is not attached.
		return ((DispatchApp) requireActivity().getApplication()).getAppComponent();
	}

	public void showDismissableDialog(String title, String message) {
		new AlertDialog.Builder(requireContext())
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton(R.string.dismiss, null)
				.show();
	}
}
