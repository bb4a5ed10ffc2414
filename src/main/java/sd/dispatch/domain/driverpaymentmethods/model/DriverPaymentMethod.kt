/*
 * Mutable record of one driver payment account, with its method id, account details, primary flag
 * and timestamps kept as strings.
 */
package sd.dispatch.domain.driverpaymentmethods.model

data class DriverPaymentMethod (
  var id: Int,
  var paymentMethodId: Int,
  var accountName: String,
  var accountNumber: String,
  var primary: Boolean,
  var createdAt: String,
  var updatedAt: String)
