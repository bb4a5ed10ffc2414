/*
 * Lists the calls PlacePickerPresenter makes on its screen, letting it drive the map camera,
 * progress state, messages, address text and the final result.
 */
package sd.dispatch.placepicker

interface PlacePickerView {
    fun showTimeoutMessage()

    fun showLoadProgress()

    fun hideLoadProgress()

    fun showErrorMessage(message: String)
    fun showErrorMessage(message: Int)

    fun zoomTo(latitude: Double, longitude: Double)

    fun zoomTo(zoomLevel:Float , latitude: Double, longitude: Double)

    fun displayCurrentAddress(address: String)

    fun placePicked(latitude: Double?, longitude: Double?)
}
