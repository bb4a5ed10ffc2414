/*
 * Binds tickets_pager_layout, a LinearLayout root holding a ChipGroup, three Chips and a
 * LinearLayout called container. bind looks up the five children in alphabetical field order and
 * keeps them in final fields. The first one missing ends binding with a NullPointerException
 * naming its resource.
 */
package sd.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import sd.dispatch.R;

public final class TicketsPagerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Chip activeChip;

  @NonNull
  public final ChipGroup chipsGroup;

  @NonNull
  public final Chip closedChip;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Chip createTicketChip;

  private TicketsPagerLayoutBinding(@NonNull LinearLayout rootView, @NonNull Chip activeChip,
      @NonNull ChipGroup chipsGroup, @NonNull Chip closedChip, @NonNull LinearLayout container,
      @NonNull Chip createTicketChip) {
    this.rootView = rootView;
    this.activeChip = activeChip;
    this.chipsGroup = chipsGroup;
    this.closedChip = closedChip;
    this.container = container;
    this.createTicketChip = createTicketChip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsPagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsPagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching root. It is added by hand below only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.tickets_pager_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsPagerLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the missing view.
    int id;
    // Each id must match the id in this inflated tree.
    missingId: {
      id = R.id.activeChip;
      Chip activeChip = ViewBindings.findChildViewById(rootView, id);
      if (activeChip == null) {
        break missingId;
      }

      id = sd.dispatch.R.id.chipsGroup;
      ChipGroup chipsGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipsGroup == null) {
        break missingId;
      }

      id = R.id.closedChip;
      Chip closedChip = ViewBindings.findChildViewById(rootView, id);
      if (closedChip == null) {
        break missingId;
      }

      // container is looked up among the root's children, so it is a view below the root and not
      // the LinearLayout that getRoot returns.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = sd.dispatch.R.id.createTicketChip;
      Chip createTicketChip = ViewBindings.findChildViewById(rootView, id);
      if (createTicketChip == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; any other root type throws
      // ClassCastException.
      return new TicketsPagerLayoutBinding((LinearLayout) rootView, activeChip, chipsGroup,
          closedChip, container, createTicketChip);
    }
    // For example, if closedChip is absent, the three earlier steps pass, id still holds
    // R.id.closedChip here, and the message ends with the entry name closedChip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
