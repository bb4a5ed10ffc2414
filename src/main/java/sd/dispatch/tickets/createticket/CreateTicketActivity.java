/*
 * Hosts a three-step ticket flow inside the contentView container: a parent category list, then a
 * child category list, then a description page. The activity is the passive view for
 * CreateTicketPresenter. onCreate binds views, injects the presenter and session, attaches itself,
 * passes any order id and starts the category load. The presenter then calls back the open*Page,
 * progress and error methods, and each page's listener hands the user's choice back to the
 * presenter. A blocking ProgressDialog covers ticket creation, while the inline spinner and retry
 * view cover the category load; onDestroy clears the presenter's work and detaches it.
 */
package sd.dispatch.tickets.createticket;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import java.util.List;

import javax.inject.Inject;

import sd.dispatch.R;
import sd.dispatch.application.Session;
import sd.dispatch.commons.BaseActivity;
import sd.dispatch.domain.tickets.model.Ticket;
import sd.dispatch.domain.tickets.model.TicketCategory;
import sd.dispatch.tickets.createticket.di.CreateTicketModule;
import sd.dispatch.tickets.createticket.di.DaggerCreateTicketComponent;

public class CreateTicketActivity extends BaseActivity implements CreateTicketView {

    private static final String TAG = "CreateTicketActivity";
    /**
     * Intent extra key for the optional order id; whether the key is present, not its value,
     * decides whether setOrderId is called.
     */
    private static final String EXTRA_ORDER_ID = "EXTRA_ORDER_ID";

    @BindView(sd.dispatch.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ticketCategoriesProgress)
    CircularProgressView ticketCategoriesProgress;
    @BindView(R.id.connectionErrorView)
    ViewGroup connectionErrorViewGroup;

    @Inject
    CreateTicketPresenter presenter;
    @Inject
    Session session;

    private Unbinder unbinder;
    private ProgressDialog dialog;

    /**
     * Opens the flow with no order, so the presenter's orderId stays null and is sent as null in
     * the create request.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, CreateTicketActivity.class);
    }

    /**
     * Opens the flow tied to an order; the id travels in EXTRA_ORDER_ID and is handed to the
     * presenter in onCreate.
     */
    public static Intent getIntent(Context context, String orderId) {
        Intent intent = new Intent(context, CreateTicketActivity.class);
        intent.putExtra(EXTRA_ORDER_ID, orderId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_ticket);
        // Binding comes first so the toolbar, spinner and retry view exist before any presenter
        // callback touches them.
        unbinder = ButterKnife.bind(this);

        // Injection fills presenter and session; attachView below needs a non-null presenter, so
        // this must stay ahead of it.
        initDaggerComponent();
        initDialog();

        // The view must be attached before setOrderId or getTicketCategories, since the presenter
        // calls straight into it.
        presenter.attachView(this);

        Intent intent = getIntent();
        if (intent.hasExtra(EXTRA_ORDER_ID)){
            String orderId = intent.getStringExtra(EXTRA_ORDER_ID);
            presenter.setOrderId(orderId);
        }

        initToolbar();

        // Starts the async category load; the result comes back as openParentCategoriesPage or one
        // of the error callbacks.
        presenter.getTicketCategories();

    }

    /**
     * Builds the spinner shown while a ticket is created. With both cancel flags off, the user
     * can't close it by tapping outside or pressing Back, so only hideCreatingTicketProgress or
     * onDestroy close it.
     */
    private void initDialog() {
        dialog = new ProgressDialog(this);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage(getResources().getString(R.string.please_wait));
        dialog.setIndeterminate(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }

    /**
     * Retry from the connection error view; showGettingCategoriesProgress hides that view again
     * before the new load starts.
     */
    @OnClick(R.id.try_again_button)
    public void onCategoriesTryAgainClicked() {
        presenter.getTicketCategories();
    }

    /**
     * The first page uses replace rather than add, with no back stack entry, so it becomes the
     * root and Back from here leaves the activity.
     */
    @Override
    public void openParentCategoriesPage(List<TicketCategory> categories) {
        TicketCategoriesListFragment fragment = TicketCategoriesListFragment.getInstance(getString(R.string.please_select_parent_category),categories, session.isArabicLocale(), true);
        // The chosen parent goes to the presenter, which stores it and calls
        // openChildCategoriesPage with that parent's children.
        fragment.setListener(parentCategory -> {
            Log.d(TAG, "parent category selected: " + parentCategory.getCategoryName());
            presenter.setParentCategory(parentCategory);
        });
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.contentView, fragment);
        fragmentTransaction.commit();
    }

    /**
     * The second page is added over the parent list and pushed on the back stack, so Back pops to
     * the parent list with the reverse animation.
     */
    @Override
    public void openChildCategoriesPage(List<TicketCategory> categories) {
        TicketCategoriesListFragment fragment = TicketCategoriesListFragment.getInstance(getString(R.string.please_select_child_category), categories, session.isArabicLocale(), false);
        fragment.setListener(category -> {
            Log.d(TAG, "child category selected: " + category.getCategoryName());
            presenter.setChildCategory(category);
        });
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The arguments are enter, exit, pop-enter and pop-exit: going forward slides the new page
        // in from the right, and Back slides it out to the right.
        fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        fragmentTransaction.add(R.id.contentView, fragment);
        fragmentTransaction.addToBackStack(fragment.getTag());
        fragmentTransaction.commit();
    }

    /**
     * Last page. Its listener stores the description and starts creation at once, so
     * createTicket's checks run on exactly the submitted text; an empty description, for example,
     * yields only showDescriptionRequired.
     */
    @Override
    public void openDescriptionPage(TicketCategory parentCategory, TicketCategory childCategory) {
        TicketDescriptionFragment fragment = TicketDescriptionFragment.getInstance(parentCategory, childCategory);
        fragment.setListener(description -> {
            presenter.setDescription(description);
            presenter.createTicket();
        });
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        fragmentTransaction.add(R.id.contentView, fragment);
        fragmentTransaction.addToBackStack(fragment.getTag());
        fragmentTransaction.commit();
    }

    /**
     * The Up arrow enabled here is routed to onBackPressed in onOptionsItemSelected, so it steps
     * back one page at a time like Back.
     */
    private void initToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setTitle(R.string.new_ticket);
        }
    }

    /**
     * The success dialog can't be cancelled; its only exit is OK, which finishes the activity and
     * ends the flow.
     */
    @Override
    public void ticketCreated(Ticket ticket) {
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with a null parent because the AlertDialog supplies the container for the view.
        View view = inflater.inflate(R.layout.layout_ticket_created, null, false);
        ((TextView)view.findViewById(R.id.txt_ticket_created_no)).setText(getString(R.string.ticket_no_x, ticket.getTicketId()));
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setView(view)
                .setPositiveButton(R.string.ok, (dialog, which) -> finish())
                .show();
    }

    /**
     * Shows the inline retry view as well as a toast; the presenter uses this only for category
     * errors that are not connection or API errors.
     */
    @Override
    public void errorGettingCategories(String errorMessage) {
        connectionErrorViewGroup.setVisibility(View.VISIBLE);
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
    }

    /**
     * Retry always calls createTicket, which checks the stored categories and description again
     * before sending.
     */
    @Override
    public void showTimeoutMessage() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.error_timeout)
                .setPositiveButton(R.string.error_try_again, (dialog, which) -> {
                    dialog.dismiss();
                    presenter.createTicket();
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                    dialog.dismiss();
                })
                .show();
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
    }

    /**
     * This overload takes a string resource id, which the presenter uses for the fixed no-internet
     * message.
     */
    @Override
    public void showErrorMessage(Integer errorMessageId) {
        Toast.makeText(this, errorMessageId, Toast.LENGTH_SHORT).show();
    }

    private void initDaggerComponent() {
        DaggerCreateTicketComponent.builder()
                .appComponent(getAppComponent())
                .createTicketModule(new CreateTicketModule())
                .build()
                .inject(this);
    }

    /**
     * Unbinding nulls the bound views, then the presenter clears its create subscription and drops
     * this view; the dialog is dismissed so it doesn't outlive the window.
     */
    @Override
    protected void onDestroy() {
        unbinder.unbind();
        presenter.onDestroy();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home is the toolbar's Up arrow; after onBackPressed the call still falls through to
        // super.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showGettingCategoriesProgress() {
        // Hides the retry view so that it and the spinner are never shown together during a
        // reload.
        connectionErrorViewGroup.setVisibility(View.GONE);
        ticketCategoriesProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCreatingTicketProgress() {
        // Shows the blocking dialog for the network call; the presenter hides it on both success
        // and error.
        dialog.show();
    }

    @Override
    public void hideCreatingTicketProgress() {
        dialog.hide();
    }

    @Override
    public void hideGettingCategoriesProgress() {
    ticketCategoriesProgress.setVisibility(View.GONE);
    }

    @Override
    public void showParentCategoryRequired() {
    Toast.makeText(this, R.string.parent_category_required, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showChildCategoryRequired() {
    Toast.makeText(this, R.string.child_category_required, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showDescriptionRequired() {
    Toast.makeText(this, R.string.description_category_required, Toast.LENGTH_SHORT).show();
    }
}
