/*
 * Android screen where a driver picks a company car. It sets up the car list with endless
 * scrolling, the search box and the start button, and hands each user action to the injected
 * SelectCarPresenter. The presenter answers through the SelectCarView callbacks to fill the list,
 * show errors or open the dispatch screen. Paging state lives in the loadingFinished and
 * noMoreItems flags: the scroll listener sets them, and displayCarsList and addCars reset them.
 * One main-thread Handler runs both the search debounce and the posted load-more work.
 */
package sd.dispatch.carselect

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.snackbar.Snackbar
import com.squareup.picasso.Picasso
import javax.inject.Inject
import sd.dispatch.R
import sd.dispatch.carselect.di.CarSelectModule
import sd.dispatch.carselect.di.DaggerCarSelectComponent
import sd.dispatch.commons.BaseActivity
import sd.dispatch.commons.TimeUtil
import sd.dispatch.commons.widgets.StatefulGroupView
import sd.dispatch.databinding.ActivityWelcomeDriverBinding
import sd.dispatch.dispatches.presentation.DispatchActivity
import sd.dispatch.domain.carselect.model.Car
import sd.dispatch.domain.carselect.model.CompanyCar

class SelectCarActivity : BaseActivity(), SelectCarView {
    lateinit var binding: ActivityWelcomeDriverBinding

    @Inject
    lateinit var presenter: SelectCarPresenter
    private lateinit var adapter: CarSelectAdapter
    private var dialog: MaterialDialog? = null
    private var queryString //For Search
            : String? = null

    /**
     * Goes false when the scroll listener asks for a page and back to true when displayCarsList or
     * addCars delivers it, so a run of scroll events makes only one loadMore call.
     */
    private var loadingFinished = true
    /**
     * Set once a requested page comes back empty, which stops further paging until displayCarsList
     * installs a fresh list.
     */
    private var noMoreItems = false
    private var visibleItemCount = 0
    private var totalItemCount = 0
    private var pastVisiblesItems = 0

    /**
     * Bound to the main looper so posted runnables can touch the adapter and views directly.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWelcomeDriverBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run before presenter.setView, because presenter is a lateinit injected field and
        // reading it earlier throws UninitializedPropertyAccessException.
        initDagger()
        initRecyclerView()
        presenter.setView(this)

        // Null when the activity is started without the extra that newInstance adds; it is passed
        // on unchanged.
        val companyId = intent.getStringExtra(EXTRA_COMPANY_ID)
        presenter.setCompanyId(companyId)
        presenter.setSession(mSession)
        presenter.initDriverInfo()
        presenter.loadCars()
        presenter.onRefresh()


        initTextChangeListener()
    }

    private fun initRecyclerView() {
        adapter = CarSelectAdapter(this, object : CarSelectAdapter.CarSelectListener {
            override fun onCarSelected(companyCarId: String, companyCar: CompanyCar) {
                // Redraws every row before the presenter handles the chosen car.
                adapter.notifyDataSetChanged()
                presenter.selectCompanyCar(companyCar)
            }
        })
        // The group view's refresh callback reloads the list through the presenter.
        binding.availableCarsRecyclerView.init(adapter) { presenter.onRefresh() }
        val linearLayoutManager = LinearLayoutManager(this)
        val emptyView =
            LayoutInflater.from(this).inflate(R.layout.view_empty_items, null, false)
        binding.availableCarsRecyclerView.setEmptyView(emptyView)
        val recyclerView: RecyclerView = binding.availableCarsRecyclerView.recyclerView
        recyclerView.layoutManager = linearLayoutManager
        val divider =
            DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        val dividerDrawable: Drawable? = ContextCompat.getDrawable(this, R.drawable.rectangle_bg_white_a700_border_gray_301_radius_8)
        // The non-null assertion throws during startup if the drawable cannot be resolved.
        divider.setDrawable(dividerDrawable!!)
        recyclerView.addItemDecoration(divider)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (!noMoreItems) {
                    if (dy > 0) //check for scroll down
                    {
                        visibleItemCount = linearLayoutManager.childCount
                        totalItemCount = linearLayoutManager.itemCount
                        pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition()
                        if (loadingFinished) {
                            // The last row is on screen when the visible child count plus the
                            // first visible position reaches the item count. For example, 5
                            // visible rows starting at position 15 in a list of 20 gives 5 + 15 >=
                            // 20, so a page is requested.
                            if (visibleItemCount + pastVisiblesItems >= totalItemCount) {
                                loadingFinished = false
                                // The adapter change is deferred out of the scroll callback. The
                                // null item appended here acts as a trailing placeholder row that
                                // addCars later drops through removeLastAndAppend.
                                handler.post {
                                    adapter.add(null)
                                    presenter.loadMore()
                                }
                            }
                        }
                    }
                }
            }
        })
    }

    override fun setCars(list: List<Car>) {}
    override fun showLoadProgress() {}

    /**
     * The button does nothing when tapped until the presenter calls this to restyle it and attach
     * the click handler.
     */
    override fun enableSaveButton() {
        binding.btnStart.setBackgroundDrawable(
            resources
                .getDrawable(R.drawable.rectangle_gradient_s_teal_500_e_teal_501_radius_8)
        )
        binding.btnStart.setOnClickListener { presenter.onSelectCarClicked() }
    }

    private fun initTextChangeListener() {
        binding.searchViewEnSearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                presenter.onLoadSearchCar(query)
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                queryString = newText
                handler.removeCallbacksAndMessages(null)
                // Debounce: each keystroke cancels the pending runnable, so a search fires only
                // after the text has stayed unchanged for 500 ms. queryString is read when the
                // runnable runs, not when it was posted.
                handler.postDelayed({ queryString?.let { presenter.onLoadSearchCar(it) } }, 500)
                return true
            }
        })


        // Returning true tells SearchView that the listener handled the close, so its default
        // clear-and-collapse behaviour is skipped.
        binding.searchViewEnSearch.setOnCloseListener {
            presenter.clearSearchName()
            true
        }
    }

    private fun initDagger() {
        DaggerCarSelectComponent.builder()
            .appComponent(appComponent)
            .carSelectModule(CarSelectModule())
            .build().inject(this)
    }

    override fun loadProfileImage(profileURL: String) {
        Picasso.get().load(profileURL).error(R.drawable.ic_avatar).into(binding.profileImageView)
    }

    override fun setDriverFullName(fullName: String) {
        binding.driverFullNameTextView.text = fullName
    }

    override fun hideLoadProgress() {
        binding.availableCarsRecyclerView.visibility = View.VISIBLE
    }

    /**
     * A fresh list resets both paging flags, so scrolling can request pages again.
     */
    override fun displayCarsList(list: List<CompanyCar>) {
        noMoreItems = false
        loadingFinished = true
        adapter.update(list)
        binding.availableCarsRecyclerView.updateState()
    }

    /**
     * An empty page marks the end of the data, but it still goes through removeLastAndAppend so
     * the placeholder row is removed.
     */
    override fun addCars(list: List<CompanyCar>) {
        if (list.isEmpty()) {
            noMoreItems = true
        }
        adapter.removeLastAndAppend(list.toMutableList())
        binding.availableCarsRecyclerView.updateState()
        loadingFinished = true
    }

    override fun showTimeoutMessage() {
        binding.availableCarsRecyclerView
            .goToState(StatefulGroupView.State.TIMEOUT_STATE)
    }

    override fun showErrorMessage(message: String?) {
        binding.availableCarsRecyclerView
            .goToState(StatefulGroupView.State.BUSINESS_ERROR_STATE)
        // A null message falls back to the generic retry text.
        Snackbar.make(binding.root, message ?: resources.getText(R.string.error_try_again), Snackbar.LENGTH_LONG).show()
    }

    override fun showErrorSMessage(messageResource: Int) {
        Snackbar.make(binding.root, messageResource, Snackbar.LENGTH_LONG).show()
    }

    override fun showErrorSMessage(message: String?) {
        Snackbar.make(binding.root, message
            ?: resources.getString(R.string.error_try_again), Snackbar.LENGTH_LONG).show()
    }

    /**
     * takenByDriver may be null, in which case a null name is passed into the format string. The
     * dialog cannot be cancelled, so the user must confirm or tap cancel, and only confirm calls
     * presenter.selectCar.
     */
    override fun showConfirmSelectTakenCar(selectedCompanyCar: CompanyCar) {
        val takenByDriver = selectedCompanyCar.takenByDriver
        val message =
            getString(
                R.string.car_taken_by_another_driver, takenByDriver?.fullName,
                TimeUtil.getDate(selectedCompanyCar.takenAt)
            )
        MaterialDialog(this@SelectCarActivity)
            .title(R.string.confirm_car_selection)
            .message(text = message)
            .negativeButton(R.string.cancel) { it.dismiss() }
            .positiveButton(R.string.confirm) {
                it.dismiss()
                presenter.selectCar()
            }.cancelable(false)
            .show()
    }

    /**
     * The reference is kept so hideProgressDialog can dismiss it; the safe call there makes hiding
     * before showing a no-op.
     */
    override fun showProgressDialog() {
        dialog = MaterialDialog(this)
            .title(R.string.login)
            .message(R.string.please_wait)
            .cancelable(false)
        (dialog as MaterialDialog).show()
    }

    override fun hideProgressDialog() {
        dialog?.dismiss()
    }

    override fun selectCarSuccessful() {
        val intent = Intent(this, DispatchActivity::class.java)
        // Clearing the task drops this screen from the back stack, so Back from the dispatch
        // screen does not return here.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the view so later presenter callbacks do not reach a destroyed activity.
        presenter.unbindView()
    }

    companion object {
        private const val EXTRA_COMPANY_ID = "company_id"
        @JvmStatic
        fun newInstance(context: Context, companyId: String): Intent {
            val intent = Intent(context, SelectCarActivity::class.java)
            intent.putExtra(EXTRA_COMPANY_ID, companyId)
            return intent
        }
    }
}
