package sd.dispatch.commons;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import javax.inject.Inject;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import sd.dispatch.R;
import sd.dispatch.application.DispatchApp;
import sd.dispatch.application.Session;
import sd.dispatch.application.di.AppComponent;

/**
 * Base of every screen: injects the session, and wraps the context so that the app font set up
 * in DispatchApp (ViewPump/Calligraphy) applies to the screen's views.
 */
public abstract class BaseActivity extends AppCompatActivity {
	@Inject
	protected Session mSession;

	@Override
	protected void attachBaseContext(Context newBase) {
		// Wrapping here, before any layout is inflated, is what lets the font setup reach this
		// screen's views.
		super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// mSession is null until this runs, so subclasses may use it only after super.onCreate.
		getAppComponent().inject(this);
	}

	public AppComponent getAppComponent() {
		return ((DispatchApp) getApplication()).getAppComponent();
	}

	public void showDismissableDialog(String title, String message) {
		new AlertDialog.Builder(this)
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton(R.string.dismiss, null)
				.show();
	}

	/**
	 * Lays the content out behind a transparent status bar.
	 */
	public void applyTransparentStatusBar() {
		// From here on, content is drawn under the status bar. Views that must stay clear of it
		// need the insets; see applyToolbarTopInset.
		WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
		getWindow().setStatusBarColor(Color.TRANSPARENT);
	}

	/**
	 * Pushes the toolbar below the status bar when the content is laid out behind it.
	 */
	public void applyToolbarTopInset() {
		final View toolbar = findViewById(R.id.toolbar);
		if (toolbar == null) return;
		// The layout's own top padding is captured once, so each inset pass sets the padding
		// afresh. For example, 8 px plus a 24 px inset stays 32, not 56 on a second pass.
		final int top = toolbar.getPaddingTop();
		ViewCompat.setOnApplyWindowInsetsListener(toolbar, (v, insets) -> {
			int inset = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
			v.setPadding(v.getPaddingLeft(), top + inset, v.getPaddingRight(), v.getPaddingBottom());
			return insets;
		});
	}
}
