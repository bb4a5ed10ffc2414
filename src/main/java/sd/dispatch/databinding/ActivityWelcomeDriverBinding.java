/*
 * Wraps the activity_welcome_driver layout: a LinearLayout root containing a list of cars, a start
 * button, a name text view, a circular profile image and a search view. bind looks up these five
 * children in field order and builds the binding only when each is present; otherwise it throws a
 * NullPointerException naming the first missing id. The linearWelcomeDriver field is not searched
 * for; it is the root itself, so it and getRoot() return the same view. inflate produces the tree
 * and delegates to bind.
 */
package sd.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import sd.dispatch.R;
import sd.dispatch.commons.widgets.StatefulRecyclerView;

public final class ActivityWelcomeDriverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StatefulRecyclerView availableCarsRecyclerView;

  @NonNull
  public final AppCompatButton btnStart;

  @NonNull
  public final TextView driverFullNameTextView;

  @NonNull
  public final LinearLayout linearWelcomeDriver;

  @NonNull
  public final CircleImageView profileImageView;

  @NonNull
  public final SearchView searchViewEnSearch;

  private ActivityWelcomeDriverBinding(@NonNull LinearLayout rootView,
      @NonNull StatefulRecyclerView availableCarsRecyclerView,
      @NonNull AppCompatButton btnStart, @NonNull TextView driverFullNameTextView,
      @NonNull LinearLayout linearWelcomeDriver, @NonNull CircleImageView profileImageView,
      @NonNull SearchView searchViewEnSearch) {
    this.rootView = rootView;
    this.availableCarsRecyclerView = availableCarsRecyclerView;
    this.btnStart = btnStart;
    this.driverFullNameTextView = driverFullNameTextView;
    this.linearWelcomeDriver = linearWelcomeDriver;
    this.profileImageView = profileImageView;
    this.searchViewEnSearch = searchViewEnSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is never attached during inflation; with attachToParent true it is added to parent
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_welcome_driver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeDriverBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      id = R.id.availableCarsRecyclerView;
      StatefulRecyclerView availableCarsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (availableCarsRecyclerView == null) {
        break missingId;
      }

      id = R.id.btnStart;
      AppCompatButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      // Same R class as the import, written out in full.
      id = sd.dispatch.R.id.driverFullNameTextView;
      TextView driverFullNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (driverFullNameTextView == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so id is not updated and this step can never
      // trigger the missing-view error. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout linearWelcomeDriver = (LinearLayout) rootView;

      // Lookup order decides only the error message: if both profileImageView and
      // searchViewEnSearch are absent, the message names profileImageView because the block exits
      // there first.
      id = R.id.profileImageView;
      CircleImageView profileImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageView == null) {
        break missingId;
      }

      id = R.id.searchViewEnSearch;
      SearchView searchViewEnSearch = ViewBindings.findChildViewById(rootView, id);
      if (searchViewEnSearch == null) {
        break missingId;
      }

      return new ActivityWelcomeDriverBinding((LinearLayout) rootView, availableCarsRecyclerView,
          btnStart, driverFullNameTextView, linearWelcomeDriver, profileImageView,
          searchViewEnSearch);
    }
    // id still holds the last value assigned before the break, which is always a searched-for
    // child and never the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
