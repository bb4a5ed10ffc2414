/*
 * Callbacks that a presenter uses to drive the balance screen. They cover separate loading, error
 * and timeout states for the balance figure and the transaction list, paging through
 * addTransactions and removeLoadMore, and a redirect to login.
 */
package sd.dispatch.balance

import java.math.BigDecimal

import sd.dispatch.domain.balance.model.BalanceTransaction

interface BalanceView {

    fun showLoadingTransactionsProgress()

    fun removeLoadMore()

    fun addTransactions(transactions: List<BalanceTransaction>, loadMoreTransactions : Boolean)

    fun displayTransactionList(transactions: List<BalanceTransaction>)

    fun showErrorMessage(message: String)

    fun showLoadingBalanceProgress()

    fun hideLoadingBalanceProgress()

    fun displayBalance(balance: BigDecimal)

    fun showBalanceErrorMessage(message: String)

    fun showBalanceTimeOutMessage()

    fun showTimeoutMessage()

    fun redirectToLoginPage()
}
