/*
 * Lists the driver's payment methods with swipe refresh and lets the driver add, edit and delete
 * them through dialogs. The fragment injects and attaches DriverPaymentMethodsPresenter in
 * onCreate, starts the first load in onViewCreated, and forwards refreshes, reloads and dialog
 * submissions to it. The presenter answers through the view callbacks. These switch the list
 * between progress, normal and timeout states, fill the adapter, and show a blocking progress
 * dialog and toasts around add, update and delete. The add and edit dialogs share one layout, and
 * text watchers keep OK enabled only while both account fields hold text.
 */
package sd.dispatch.myprofile.profiledetails.sectionfragments.driverpaymentmethods

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.BindView
import butterknife.ButterKnife

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.setActionButtonEnabled
import com.afollestad.materialdialogs.customview.customView

import javax.inject.Inject

import sd.dispatch.R
import sd.dispatch.commons.BaseFragment
import sd.dispatch.commons.widgets.StatefulGroupView
import sd.dispatch.commons.widgets.StatefulRecyclerView
import sd.dispatch.domain.driverpaymentmethods.model.DriverPaymentMethod
import sd.dispatch.myprofile.profiledetails.sectionfragments.driverpaymentmethods.di.DaggerDriverPaymentMethodsComponent
import sd.dispatch.myprofile.profiledetails.sectionfragments.driverpaymentmethods.di.DriverPaymentMethodsComponent
import sd.dispatch.myprofile.profiledetails.sectionfragments.driverpaymentmethods.di.DriverPaymentMethodsModule

/**
 * Implements DriverPaymentMethodsView; the overrides at the bottom are the callbacks through which
 * the presenter drives this screen.
 */
class DriverPaymentMethodsFragment : BaseFragment(), DriverPaymentMethodsView {

    /**
     * Set by inject in initDaggerComponent and then used by onCreate, every dialog action, the
     * refresh and reload hooks, and onDestroy.
     */
    @Inject
    lateinit var presenter: DriverPaymentMethodsPresenter

    /**
     * Bound by ButterKnife in onCreateView; reading it before then throws because it is lateinit.
     */
    @BindView(R.id.driverPaymentMethodsStatefullRecyclerView)
    lateinit var statefulRecyclerView: StatefulRecyclerView

    /**
     * Created with the fragment rather than with its view, so it outlives a recreated view;
     * initRecyclerView hands it to the stateful list and sets its click listener each time it
     * runs.
     */
    private val driverPaymentMethodsListAdapter: DriverPaymentMethodsListAdapter = DriverPaymentMethodsListAdapter()

    /**
     * Built in initMaterialDialog and shared by showOperationProgress and hideOperationProgress,
     * so one dialog instance covers add, update and delete.
     */
    lateinit var dialog: MaterialDialog

    @BindView(sd.dispatch.R.id.swiperefresh)
    lateinit var swiperefresh: SwipeRefreshLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDaggerComponent()

        // Injection must run before attachView, because presenter is lateinit and reading it
        // earlier throws.
        presenter.attachView(this)
    }

    /**
     * Builds a new component from the app component each time onCreate runs; only the injected
     * presenter is kept after inject.
     */
    private fun initDaggerComponent() {
        val driverPaymentMethodsComponent: DriverPaymentMethodsComponent = DaggerDriverPaymentMethodsComponent.builder()
            .appComponent(getAppComponent())
            .driverPaymentMethodsModule(DriverPaymentMethodsModule())
            .build()

        driverPaymentMethodsComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val rootView = inflater.inflate(R.layout.driver_payment_methods_layout, container, false)
        // After this the @BindView fields are set, and initRecyclerView, initSwipeRefresh and the
        // list callbacks all depend on them.
        ButterKnife.bind(this, rootView)

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The load starts before the list, swipe refresh and progress dialog are set up, so view
        // callbacks touch those views; this relies on the presenter answering after this method
        // returns.
        presenter.getDriverPaymentMethods()
        initRecyclerView()
        initSwipeRefresh()
        initMaterialDialog()

        // Without this call onCreateOptionsMenu is not invoked, and the add item never appears.
        setHasOptionsMenu(true)
    }

    /**
     * The progress dialog cannot be closed by the user; only hideOperationProgress dismisses it.
     * If context is null here, dialog stays unset and showOperationProgress would throw.
     */
    private fun initMaterialDialog() {
        context?.let {
            dialog = MaterialDialog(it)
                    .cancelable(false)
                    .message(R.string.please_wait)
                    .cornerRadius(6f)
        }
    }

    companion object {
        /**
         * Takes no arguments, since this section loads its own data through the presenter.
         */
        fun getInstance(): DriverPaymentMethodsFragment {
            return DriverPaymentMethodsFragment()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) { //setup menu
        // Added in code rather than from a menu resource and without an item id, so the click
        // listener set below is the only thing that reacts to it.
        val item = menu.add(R.string.add_driver_payment_method)
        item.setIcon(R.drawable.ic_add_black_24dp)
        item.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
        item.setOnMenuItemClickListener {

            // When the fragment has no context the click does nothing, yet the listener still
            // returns true and consumes it.
            context?.let {

                // Inflated without a parent because MaterialDialog takes it as the custom view.
                val addDriverPaymentMethodDialogView = LayoutInflater.from(it).inflate(R.layout.update_driver_payment_method,
                        null, false)

                val accountNameEditText = addDriverPaymentMethodDialogView.findViewById<EditText>(R.id.accountNameEditText)
                val accountNumberEditText = addDriverPaymentMethodDialogView.findViewById<EditText>(R.id.accountNumberEditText)
                val deleteDriverPaymentMethodButton = addDriverPaymentMethodDialogView.findViewById<Button>(R.id.deleteDriverPaymentMethodButton)
                val paymentMethodsSpinner = addDriverPaymentMethodDialogView.findViewById<Spinner>(R.id.paymentMethodsSpinner)
                val primaryAccountCheckBox = addDriverPaymentMethodDialogView.findViewById<CheckBox>(R.id.primaryAccountCheckBox)

                // A method that has not been created yet has nothing to delete, so the add dialog
                // hides the delete button that the shared layout provides.
                deleteDriverPaymentMethodButton.visibility = View.GONE

                // The spinner shows names from payment_methods_names and reports ids from
                // payment_methods_ids at the same position.
                context?.let { ctx -> paymentMethodsSpinner.adapter = PaymentMethodsSpinnerAdapter(ctx) }

                // OK sends the field texts as typed, untrimmed, even though the watchers trim them
                // when deciding whether OK is enabled.
                val addDriverPaymentMethodDialog = MaterialDialog(it)
                        .customView(view = addDriverPaymentMethodDialogView, scrollable = true)
                        .title(R.string.add_driver_payment_method)
                        .cornerRadius(10f)
                        .positiveButton(R.string.ok) {
                            // The spinner's item id comes from the adapter's getItemId, so this
                            // sends the value from payment_methods_ids at the selected position,
                            // not the position itself; toInt narrows the Long back to the stored
                            // int.
                            presenter.addDriverPaymentMethod(
                                    paymentMethodsSpinner.selectedItemId.toInt(), accountNameEditText.text.toString(),
                                    accountNumberEditText.text.toString(), primaryAccountCheckBox.isChecked
                            )
                        }
                        .negativeButton(R.string.cancel) {
                            it.dismiss()
                        }

                // Attached after the dialog is built because each watcher needs the dialog whose
                // OK button it toggles.
                accountNameEditText.addTextChangedListener(
                        DriverPaymentMethodFieldsTextWatcher(
                                addDriverPaymentMethodDialog, accountNameEditText, accountNumberEditText
                        )
                )
                accountNumberEditText.addTextChangedListener(
                        DriverPaymentMethodFieldsTextWatcher(
                                addDriverPaymentMethodDialog, accountNameEditText, accountNumberEditText
                        )
                )

                // The fields start empty, so OK stays disabled until both watchers see non-blank
                // text; without this the first keystroke would be the only thing gating
                // submission.
                addDriverPaymentMethodDialog.setActionButtonEnabled(WhichButton.POSITIVE, false)
                // Shown only after OK is disabled, so the dialog never opens with OK enabled over
                // empty fields.
                addDriverPaymentMethodDialog.show()
            }


            // Returning true marks the item click as handled, so no other menu handler receives
            // it.
            return@setOnMenuItemClickListener true
        }

        super.onCreateOptionsMenu(menu, inflater)
    }

    private fun initSwipeRefresh() {
        // A pull repeats the same fetch as the first load; the presenter's progress, timeout or
        // error callback then turns the spinner off.
        swiperefresh.setOnRefreshListener {
            presenter.getDriverPaymentMethods()
        }
    }

    /**
     * The presenter is released before the fragment finishes its own teardown.
     */
    override fun onDestroy() {
        // Paired with attachView in onCreate, so the presenter stays attached for the whole
        // fragment lifetime, not just the view's.
        presenter.onDestroy()
        super.onDestroy()
    }

    private fun initRecyclerView() {
        // The listener receives the clicked DriverPaymentMethod and builds a fresh edit dialog on
        // every click, so no field values carry over from one method to another.
        driverPaymentMethodsListAdapter.setOnDriverPaymentMethodClickListener { driverPaymentMethod ->

            context?.let { ctx ->
                val updateDriverPaymentMethodDialogView = LayoutInflater.from(ctx).inflate(R.layout.update_driver_payment_method,
                        null, false)

                val accountNameEditText =
                        updateDriverPaymentMethodDialogView.findViewById<EditText>(R.id.accountNameEditText)

                val accountNumberEditText =
                        updateDriverPaymentMethodDialogView.findViewById<EditText>(R.id.accountNumberEditText)

                val primaryAccountCheckBox =
                        updateDriverPaymentMethodDialogView.findViewById<CheckBox>(R.id.primaryAccountCheckBox)

                val deleteDriverPaymentMethodButton =
                        updateDriverPaymentMethodDialogView.findViewById<Button>(R.id.deleteDriverPaymentMethodButton)

                val paymentMethodsSpinnerContainer =
                        updateDriverPaymentMethodDialogView.findViewById<ViewGroup>(R.id.paymentMethodsSpinnerContainer)

                // Editing never changes the payment method type, so the spinner is hidden and the
                // update call sends only the id, name, number and primary flag.
                paymentMethodsSpinnerContainer.visibility = View.GONE

                // Filled before the watchers are attached below, so these setText calls do not run
                // the OK enable check.
                accountNameEditText.setText(driverPaymentMethod.accountName)
                accountNumberEditText.setText(driverPaymentMethod.accountNumber)
                primaryAccountCheckBox.isChecked = driverPaymentMethod.primary

                val updateDriverPaymentMethodDialog = MaterialDialog(ctx)
                        .customView(view = updateDriverPaymentMethodDialogView, scrollable = true)
                        .title(R.string.update_driver_payment_method)
                        .cornerRadius(10f)
                        .positiveButton(R.string.update_method) {
                            this.presenter.updateDriverPaymentMethod(
                                    driverPaymentMethod.id,
                                    accountNameEditText.text.toString(),
                                    accountNumberEditText.text.toString(),
                                    primaryAccountCheckBox.isChecked
                            )
                        }
                        .negativeButton(R.string.cancel) {
                            it.dismiss()
                        }

                // The update dialog starts with both fields filled in from the existing method, so
                // OK begins enabled and is only disabled once the user clears one of the fields.
                accountNameEditText.addTextChangedListener(
                    DriverPaymentMethodFieldsTextWatcher(
                        updateDriverPaymentMethodDialog, accountNameEditText, accountNumberEditText
                    )
                )
                accountNumberEditText.addTextChangedListener(
                    DriverPaymentMethodFieldsTextWatcher(
                        updateDriverPaymentMethodDialog, accountNameEditText, accountNumberEditText
                    )
                )


                // Opens a confirmation dialog over the edit dialog instead of deleting at once.
                deleteDriverPaymentMethodButton.setOnClickListener {
                    // The confirmation is built from the context at click time, so nothing opens
                    // if the fragment has lost its context by then.
                    context?.let { deleteOperationMaterialDialogsContext ->
                        val deleteOperationMaterialDialog = MaterialDialog(deleteOperationMaterialDialogsContext)
                                .message(R.string.are_you_sure_to_do_operation)
                                .negativeButton(R.string.yes) {
                                    // The update dialog is closed before the delete request goes
                                    // out, so it never stays open over a method that is being
                                    // removed.
                                    updateDriverPaymentMethodDialog.dismiss()
                                    this.presenter.deleteDriverPaymentMethod(
                                            driverPaymentMethod.id
                                    )
                                }
                                .positiveButton(R.string.cancel) { deleteDialog ->
                                    deleteDialog.dismiss()
                                }

                        deleteOperationMaterialDialog.show()
                    }
                }

                // Shown last, after its buttons, watchers and delete listener are all in place.
                updateDriverPaymentMethodDialog.show()
            }

        }

        // The lambda runs when the stateful view asks for a reload, for example from its timeout
        // state, and repeats the same fetch as swipe refresh.
        statefulRecyclerView.init(driverPaymentMethodsListAdapter) {
            presenter.getDriverPaymentMethods()
        }

        // Inflated without a parent, so layout params from the root of that layout are not
        // applied.
        val emptyView = layoutInflater.inflate(R.layout.view_empty_driver_payment_methods,
                null, false)

        // Handed to the stateful view to show in place of the list.
        statefulRecyclerView.setEmptyView(emptyView)

        // A vertical LinearLayoutManager with vertical dividers gives one row per method; the list
        // shows no rows without a layout manager.
        statefulRecyclerView.recyclerView.layoutManager = LinearLayoutManager(context)
        statefulRecyclerView.recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        statefulRecyclerView.recyclerView.itemAnimator = DefaultItemAnimator()

    }

    override fun showLoadingDriverPaymentMethodsProgress() {
        // The swipe spinner is always turned off, and the stateful view's own progress state is
        // shown in its place, so the two indicators never run together.
        swiperefresh.isRefreshing = false
        statefulRecyclerView.goToState(StatefulGroupView.State.PROGRESS_STATE)
    }

    /**
     * Like the other load callbacks, this also stops the swipe spinner, because a swipe refresh
     * may have started the load that just ended.
     */
    override fun hideLoadingDriverPaymentMethodsProgress() {
        swiperefresh.isRefreshing = false
        statefulRecyclerView.goToState(StatefulGroupView.State.NORMAL_STATE)
    }

    /**
     * The list stays in the timeout state until a reload or a swipe refresh starts a new fetch.
     */
    override fun showTimeoutMessage() {
        swiperefresh.isRefreshing = false
        statefulRecyclerView.goToState(StatefulGroupView.State.TIMEOUT_STATE)
    }

    override fun showErrorMessage(message: String?) {
        // Unlike the other states, an error leaves the list state unchanged and only shows a
        // toast; a null message gives an empty toast.
        swiperefresh.isRefreshing = false
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    override fun displayDriverPaymentMethods(list: List<DriverPaymentMethod>) {
        // Only replaces the adapter's data; the list state is changed by the progress and timeout
        // callbacks, not here.
        driverPaymentMethodsListAdapter.setDriverPaymentMethods(list)
    }

    override fun showOperationProgress() {
        dialog.show()
    }

    override fun driverPaymentMethodAdded() {
        // The three result toasts only report success; the list changes only when the presenter
        // calls displayDriverPaymentMethods.
        Toast.makeText(context, R.string.payment_method_added, Toast.LENGTH_SHORT).show()
    }

    override fun hideOperationProgress() {
        dialog.dismiss()
    }

    override fun driverPaymentMethodUpdated() {
        Toast.makeText(context, R.string.driver_payment_method_updated, Toast.LENGTH_SHORT).show()
    }

    override fun driverPaymentMethodDeleted() {
        Toast.makeText(context, R.string.driver_payment_method_deleted, Toast.LENGTH_SHORT).show()
    }

    /**
     * Holds the dialog and both fields instead of using s, because the check needs the other field
     * too, not just the one that changed.
     */
    private class DriverPaymentMethodFieldsTextWatcher(
        val dialog: MaterialDialog,
        val accountNameEditText : EditText,
        val accountNumberEditText : EditText
    ) : TextWatcher {
        /**
         * Enables OK only when both the account name and the account number hold something other
         * than whitespace; "  " counts as empty because of trim. Both fields get their own watcher
         * so editing either one re-checks the pair.
         */
        override fun afterTextChanged(s: Editable?) {
            dialog.setActionButtonEnabled(
                WhichButton.POSITIVE,
                accountNameEditText.text.trim().isNotEmpty() && accountNumberEditText.text.trim().isNotEmpty()
            )
        }

        /**
         * Only afterTextChanged does work; the other two TextWatcher hooks are required by the
         * interface and left empty.
         */
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    /**
     * Backs the add dialog's spinner entirely from resource arrays and reads them again on every
     * call instead of caching them.
     */
    private class PaymentMethodsSpinnerAdapter(
        val context : Context
    ) : BaseAdapter() {
        /**
         * Also serves the dropdown, since BaseAdapter's getDropDownView falls back to getView.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            // Reuses convertView when given and inflates the dropdown row layout only when there
            // is nothing to recycle.
            val view: View = convertView ?: LayoutInflater.from(context)
                .inflate(R.layout.support_simple_spinner_dropdown_item, parent, false)

            // support_simple_spinner_dropdown_item holds a single TextView with
            // android.R.id.text1, and the name is written there.
            val textView: TextView = view.findViewById(android.R.id.text1)
            // Any failure reading the names array, such as a position past its end, is printed and
            // the row is returned with whatever text it already had.
            try {
                // Reads the whole names array on each row bind and picks one entry by position.
                val paymentMethodName: String =
                    context.resources.getStringArray(R.array.payment_methods_names)[position]

                textView.text = paymentMethodName
            } catch (e: Exception) { e.printStackTrace() }

            return view

        }

        /**
         * Names and ids are separate resource arrays matched by position, so both must have the
         * same length and order; the count follows the names array, and a shorter ids array makes
         * getItemId throw.
         */
        override fun getItem(position: Int): Any {
             // Returns the name, not the id; the spinner's selected item id comes from getItemId
             // instead.
             return context.resources.getStringArray(R.array.payment_methods_names)[position]
        }

        override fun getItemId(position: Int): Long {
            // Returned as Long because Adapter requires it; the add dialog's OK handler narrows it
            // back with toInt.
            return context.resources.getIntArray(R.array.payment_methods_ids)[position].toLong()
        }

        /**
         * Follows the names array only, so the spinner shows as many rows as there are names.
         */
        override fun getCount(): Int = context.resources.getStringArray(R.array.payment_methods_names).size
    }
}
