/*
 * Connects CreateTicketActivity's @BindView fields and its try-again click handler to the views of
 * its layout; ButterKnife.bind(activity) creates this object and returns it as the Unbinder the
 * activity keeps. The one-argument constructor searches the window's decor view, so setContentView
 * must run before binding. unbind reverses every assignment and removes the click listener.
 */
package sd.dispatch.tickets.createticket;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import sd.dispatch.R;

public class CreateTicketActivity_ViewBinding implements Unbinder {
  private CreateTicketActivity target;

  private View tryAgainButton;

  @UiThread
  public CreateTicketActivity_ViewBinding(CreateTicketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateTicketActivity_ViewBinding(CreateTicketActivity target, View source) {
    this.target = target;
    // Each lookup throws if the id is missing or the view has a different type, so layout
    // mismatches show up at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ticketCategoriesProgress = Utils.findRequiredViewAsType(source, sd.dispatch.R.id.ticketCategoriesProgress, "field 'ticketCategoriesProgress'", CircularProgressView.class);
    target.connectionErrorViewGroup = Utils.findRequiredViewAsType(source, sd.dispatch.R.id.connectionErrorView, "field 'connectionErrorViewGroup'", ViewGroup.class);
    View view = Utils.findRequiredView(source, sd.dispatch.R.id.try_again_button, "method 'onCategoriesTryAgainClicked'");
    tryAgainButton = view;
    // The debouncing listener drops rapid repeat taps, so a double tap on try again starts a
    // single reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCategoriesTryAgainClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CreateTicketActivity target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ticketCategoriesProgress = null;
    target.connectionErrorViewGroup = null;

    tryAgainButton.setOnClickListener(null);
    tryAgainButton = null;
  }
}
