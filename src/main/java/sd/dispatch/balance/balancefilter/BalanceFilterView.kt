/*
 * Screen contract for the balance filter: the presenter calls these to show reference types,
 * dates, the balance, transaction pages, loading states and errors.
 */
package sd.dispatch.balance.balancefilter

import java.math.BigDecimal

import sd.dispatch.domain.balance.model.BalanceTransaction
import sd.dispatch.domain.balance.model.ReferenceType

interface BalanceFilterView {
    fun displayReferenceTypes(referenceTypes: List<ReferenceType>)
    fun onFromDateClicked(fromDate: String?)
    fun onToDateClicked(toDate: String?)
    fun showTimeoutMessage()
    fun showErrorMessage(message: String?)
    fun redirectToLoginPage()
    fun displayBalance(balance: BigDecimal)
    fun addTransactions(transactions: List<BalanceTransaction>, loadMoreTransactions: Boolean)
    fun removeLoadMore()
    fun showLoading()
    fun hideLoading()
    fun hideResultLoading()
    fun showResultLoading()
    /**
     * Replaces the shown list. addTransactions appends later pages.
     */
    fun displayTransactionList(transactions: List<BalanceTransaction>?)
}
