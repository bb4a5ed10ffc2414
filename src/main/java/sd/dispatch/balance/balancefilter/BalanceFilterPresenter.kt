/*
 * Drives a balance filter screen: it loads reference types with locale-specific descriptions,
 * keeps the chosen date range and reference type, and fetches a total balance plus paged
 * transactions for them. Requests run on the io scheduler, and results arrive on the Android main
 * thread at the attached view, with every callback first checking that a view is still attached.
 * refreshBalance starts a fresh result at page zero, and loadMore appends later pages; both share
 * pageIndex. All subscriptions go into one CompositeSubscription so onDestroy can cancel them
 * together.
 */
package sd.dispatch.balance.balancefilter

import java.math.BigDecimal

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

import sd.dispatch.application.Session
import sd.dispatch.commons.TimeUtil
import sd.dispatch.data.commons.ApiException
import sd.dispatch.data.commons.ConnectionException
import sd.dispatch.data.commons.UnauthorizeException
import sd.dispatch.domain.balance.GetBalanceTransactionsUseCase
import sd.dispatch.domain.balance.GetReferenceTypesUseCase
import sd.dispatch.domain.balance.GetTotalTransactionsBalance
import sd.dispatch.domain.balance.model.ReferenceType

class  BalanceFilterPresenter(private val getReferenceTypesUseCase: GetReferenceTypesUseCase,
                                   private val getTotalTransactionsBalance: GetTotalTransactionsBalance,
                                   private val getBalanceTransactionsUseCase: GetBalanceTransactionsUseCase,
                                   private val session: Session) {
    companion object {
        /**
         * Number of transactions requested for the first page and for each load-more.
         */
        private const val PAGE_SIZE = 5
    }

    private var view: BalanceFilterView? = null
    private val compositeSubscription: CompositeSubscription
    /**
     * Index of the last page requested: 0 after a refresh, raised by loadMore and lowered again
     * when that request fails.
     */
    private var pageIndex: Int = 0

    /**
     * Results reach the screen only while a view is attached; callbacks that finish with no view
     * are dropped silently.
     */
    fun attachView(view: BalanceFilterView) {
        this.view = view
    }

    init {
        this.compositeSubscription = CompositeSubscription()
    }

    /**
     * clear unsubscribes every pending request but keeps the container usable, and nulling the
     * view stops any late callback from touching a destroyed screen.
     */
    fun onDestroy() {
        this.compositeSubscription.clear()
        this.view = null
    }

    fun getReferenceTypes() {
        if (view != null) {
            view!!.showLoading()
        }
        // observeOn comes before map, so the description rewrite runs on the main thread, while
        // subscribeOn still moves the request onto io.
        val subscription = getReferenceTypesUseCase.execute(GetReferenceTypesUseCase.Request())
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).map { referenceTypes ->
            for (referenceType in referenceTypes) {
                // Overwrites each item's description in place with its Arabic or English text,
                // chosen by the session locale, so the view only needs description.
                referenceType.description = if (session.isArabicLocale) {
                    referenceType.descriptionAr
                } else {
                    referenceType.descriptionEn
                }
            }
            referenceTypes
        }.subscribe({ referenceTypes ->
            if (view != null) {
                view!!.hideLoading()
                view!!.displayReferenceTypes(referenceTypes)
            }
        }, { e ->
            e.printStackTrace()
            if (view != null) {
                view!!.hideLoading()
                if (e is ConnectionException) {
                    view!!.showTimeoutMessage()
                } else if (e is ApiException) {
                    val apiErrorResponse = e.apiErrorResponse
                    view!!.showErrorMessage(apiErrorResponse.message)
                } else {
                    view!!.showErrorMessage(e.message)
                }
            }
        }, {

        })
        compositeSubscription.add(subscription)
    }

    fun onFromDateClicked() {
        if (view != null) {
            view!!.onFromDateClicked(fromDate)
        }
    }

    fun onToDateClicked() {
        if (view != null) {
            view!!.onToDateClicked(toDate)
        }
    }

    /**
     * Only stores the value; nothing is reloaded until refreshBalance is called.
     */
    fun setFromDate(newFromDate: String) {
        this.fromDate = newFromDate
    }

    fun setToDate(newToDate: String) {
        this.toDate = newToDate
    }

    fun setReferenceType(referenceType: ReferenceType) {
        this.referenceType = referenceType
    }

    fun refreshBalance() {
        // Reset first so the next loadMore asks for page 1 of the new filter.
        pageIndex = 0
        if (view != null) {
            view!!.showResultLoading()
        }
        // Written in flatMap when the total arrives and read when the first page is shown, so the
        // balance and the list appear together.
        var remainingBalance = BigDecimal.ZERO
        // The total balance is fetched first, then the first page of transactions
        val subscription = getTotalTransactionsBalance.execute(GetTotalTransactionsBalance.Request(
                referenceType?.referenceType, TimeUtil.getUtcDate(fromDate), TimeUtil.getUtcDate(toDate)
        )).flatMap {
            remainingBalance = it.balance
            getBalanceTransactionsUseCase.execute(GetBalanceTransactionsUseCase.Request(
                    PAGE_SIZE, 0, referenceType?.referenceType,
                    TimeUtil.getUtcDate(fromDate), TimeUtil.getUtcDate(toDate)))
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe( { transactionList ->
                    if (view != null) {
                        view!!.hideResultLoading()
                        view!!.displayBalance(remainingBalance)
                        // A null list leaves the balance shown but removes the load-more control
                        // instead of showing transactions.
                        if (transactionList != null) {
                            // pageIndex can have been raised by loadMore before this page arrives,
                            // but this is always the first page of a fresh result, so it replaces the list.
                            view!!.displayTransactionList(transactionList)
                        } else {
                            view!!.removeLoadMore()
                        }
                    }
                }, { e ->
                    if (view != null) {
                        if (e is ConnectionException) {
                            view!!.showTimeoutMessage()
                        } else if (e is ApiException) {
                            val apiErrorResponse = e.apiErrorResponse
                            view!!.showErrorMessage(apiErrorResponse.message)
                        } else if (e is UnauthorizeException) {
                            view!!.redirectToLoginPage()
                        } else {
                            // Falls back to an empty string when the exception has no message.
                            view!!.showErrorMessage(e.message ?: "")
                        }
                    }
                }, {

                })
        compositeSubscription.add(subscription)
    }

    private var fromDate: String? = null
    private var toDate: String? = null
    private var referenceType: ReferenceType? = null

    fun loadMore() {
        // Raised before the request so that loadTransactions reads the new page; after a refresh,
        // the first loadMore asks for page 1.
        pageIndex++
        loadTransactions()
    }

    private fun loadTransactions() {
        // Snapshot of the page this request is for, compared with pageIndex when its result or
        // error arrives.
        val requestedPage = pageIndex
        val subscription = getBalanceTransactionsUseCase.execute(GetBalanceTransactionsUseCase.Request(
                PAGE_SIZE, pageIndex, referenceType?.referenceType,
                TimeUtil.getUtcDate(fromDate), TimeUtil.getUtcDate(toDate)))
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(
                { balanceTransactions ->
                    // A load-more result that a refresh has overtaken is dropped.
                    if (view != null && requestedPage == pageIndex) {
                        if (balanceTransactions != null) {
                            if (pageIndex == 0) {
                                view!!.displayTransactionList(balanceTransactions)
                            } else {
                                view!!.addTransactions(balanceTransactions, true)
                            }
                        } else {
                            view!!.removeLoadMore()
                        }
                    }
                }, { e ->
                    if (pageIndex == requestedPage && pageIndex > 0) pageIndex--
                    if (view != null) {
                        if (e is ConnectionException) {
                            view!!.showTimeoutMessage()
                        } else if (e is ApiException) {
                            val apiErrorResponse = e.apiErrorResponse
                            view!!.showErrorMessage(apiErrorResponse.message)
                        } else if (e is UnauthorizeException) {
                            view!!.redirectToLoginPage()
                        } else {
                            view!!.showErrorMessage(e.message ?: "")
                        }
                    }
                },{}
        )

        compositeSubscription.add(subscription)
    }

}
