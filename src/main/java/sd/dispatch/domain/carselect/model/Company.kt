/*
 * Holds a company record as Gson reads it from snake_case JSON, carrying its full name in a plain,
 * an Arabic and an English form.
 */
package sd.dispatch.domain.carselect.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only identityId and s3Id may be null; companyId is a String while feesGroupId is an Int.
 */
data class Company(
    @SerializedName("company_id")
    val companyId: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("fees_group_id")
    val feesGroupId: Int,
    @SerializedName("full_name")
    val fullName: String,
    @SerializedName("full_name_ar")
    val fullNameAr: String,
    @SerializedName("full_name_en")
    val fullNameEn: String,
    @SerializedName("identity_id")
    val identityId: String?,
    @SerializedName("s3_id")
    val s3Id: String?,
    @SerializedName("updated_at")
    val updatedAt: String
): Serializable
