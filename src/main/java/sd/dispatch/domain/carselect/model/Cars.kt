/*
 * Wraps a list of company cars as one Serializable value.
 */
package sd.dispatch.domain.carselect.model

import java.io.Serializable

data class Cars(val list:List<CompanyCar>):Serializable
