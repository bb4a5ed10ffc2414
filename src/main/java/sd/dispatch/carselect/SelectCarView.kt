/*
 * Screen operations the presenter calls from main-thread callbacks. displayCarsList replaces the
 * list for page 0 and addCars appends later pages. The showErrorSMessage overloads take a string
 * resource id or raw text.
 */
package sd.dispatch.carselect

import sd.dispatch.domain.carselect.model.Car
import sd.dispatch.domain.carselect.model.CompanyCar

interface SelectCarView{
    fun showLoadProgress()
    fun showTimeoutMessage()
    fun showErrorMessage(message: String?)
    fun hideLoadProgress()
    fun displayCarsList(carList: List<CompanyCar>)

    fun addCars(carList: List<CompanyCar>)
    fun loadProfileImage(profileImage: String)
    fun setDriverFullName(fullName: String)
    fun setCars(carList: List<Car>)
    fun enableSaveButton()
    fun showErrorSMessage(messageResource: Int)
    fun showProgressDialog()
    fun hideProgressDialog()
    fun showErrorSMessage(message: String?)
     fun showConfirmSelectTakenCar(selectedCompanyCar: CompanyCar)
     fun selectCarSuccessful()
}
