/*
 * Turns ad DTOs from the remote layer into the app's mutable ad models: full detail, list items,
 * and selection groups that hold list items. Each mapper creates a fresh model and copies fields
 * across. Along the way it converts second timestamps to milliseconds, replaces missing flags with
 * defaults and derives the combined status. Ownership comes from comparing the ad's user id with
 * the current user in the auth repository, and list highlighting reads a colour from the settings
 * repository, so both are read at call time. Free-form attributes are read by name, and only the
 * names this mapper checks for are applied.
 */
package com.telvovik.ipivi.mapper

import com.telvovik.ipivi.data.model.AdFullInfoModel
import com.telvovik.ipivi.data.model.AdModel
import com.telvovik.ipivi.data.model.AdSelectionGroupModel
import com.telvovik.ipivi.data.model.AdSelectionType
import com.telvovik.ipivi.data.model.AdStatus
import com.telvovik.ipivi.data.remote.dto.AdDto
import com.telvovik.ipivi.data.remote.dto.AdFullInfoDto
import com.telvovik.ipivi.data.remote.dto.AdSelectionGroupDto
import com.telvovik.ipivi.data.remote.dto.ads_attributes.GeoLocationAttribute
import com.telvovik.ipivi.service2.AuthRepository
import com.telvovik.ipivi.service2.SettingsRepository
import com.telvovik.ipivi.ui.new_ad.model.ContactType
import com.telvovik.ipivi.util.GeoPathFormatter
import com.telvovik.ipivi.util2.booleanOrDefault
import com.telvovik.ipivi.util2.logInfo

class AdMapper(
    private val sessionKeeperService: AuthRepository,
    private val settingsAppKeeperService: SettingsRepository,
) {
    /**
     * Builds the detail model; unlike the list mapping it also carries contact, description,
     * specifications and the VIN attributes.
     */
    fun toFullInfoModel(adFullInfoDto: AdFullInfoDto): AdFullInfoModel {
        return AdFullInfoModel().also {
            it.id = adFullInfoDto.id
            it.userId = adFullInfoDto.userId
            it.categoryId = adFullInfoDto.categoryId
            it.name = adFullInfoDto.name
            it.status = adFullInfoDto.status
            it.statusUser = adFullInfoDto.statusUser
            it.cost = adFullInfoDto.cost
            // Timestamps arrive in seconds; toMillis multiplies by 1000, so 1700000000 becomes
            // 1700000000000, and null stays null.
            it.expiresAt = adFullInfoDto.expiresAt.toMillis()
            it.countViews = adFullInfoDto.countViews
            it.createdAt = adFullInfoDto.createdAt.toMillis()
            it.customerName = adFullInfoDto.customerName
            it.favorite = adFullInfoDto.favorite
            it.favoriteId = adFullInfoDto.favoriteId
            it.isParsed = adFullInfoDto.isParsed
            it.customerPhone = adFullInfoDto.customerPhone
            it.customerPhoto = adFullInfoDto.customerPhoto
            it.fbLink = adFullInfoDto.fbLink
            it.activeOnSite = adFullInfoDto.activeOnSite
            it.photos = adFullInfoDto.photos?.map(PhotoMappingKt::toPhotoModel)?.toMutableList()
            it.url = adFullInfoDto.url
            it.isPaid = adFullInfoDto.isPaid ?: false
            it.specificationList = adFullInfoDto.specifications?.mapTo(mutableListOf(), SpecificationMapper::toSpecificationForSelect)
            it.description = adFullInfoDto.description
            // The combined status is derived from both the server status and the user-set status,
            // so both must come from the same DTO.
            it.statusAd = AdStatus.getStatus(adFullInfoDto.status, adFullInfoDto.statusUser)
            it.isFavoriteSuggestion = adFullInfoDto.favoriteSuggestion
            it.isMy = adFullInfoDto.userId == sessionKeeperService.currentUserId
            // A null or empty remote URL leaves the new model's own value in place instead of
            // overwriting it.
            if (adFullInfoDto.remoteUrl.isNullOrEmpty().not()) {
                it.remoteUrl = adFullInfoDto.remoteUrl
            }
            // Branch order matters: both flags give the combined type and one flag gives its own
            // type. When neither is set the combined type is used too, so the field always gets a
            // value.
            it.contactBy = when {
                adFullInfoDto.isPhone.booleanOrDefault(true) && adFullInfoDto.isMessage.booleanOrDefault(true) -> ContactType.MESSAGE_PHONE_TYPE
                adFullInfoDto.isPhone.booleanOrDefault(true) -> ContactType.PHONE_TYPE
                adFullInfoDto.isMessage.booleanOrDefault(true) -> ContactType.MESSAGE_TYPE
                else -> ContactType.MESSAGE_PHONE_TYPE
            }
            it.onlySwapix = adFullInfoDto.onlySwapix ?: false
            it.priceType = adFullInfoDto.priceType ?: 0

            // Entries without a name or value are skipped, unknown names are ignored, and a value
            // of the wrong type is dropped. If a name repeats, the last matching entry wins.
            adFullInfoDto.attributes?.forEach { attr ->
                if (attr.name.isNullOrEmpty() || attr.value == null) return@forEach
                when (attr.name) {
                    "locationPath" -> {
                        val value = attr.value
                        if (value is GeoLocationAttribute) {
                            it.address = GeoPathFormatter.instance.format(value)
                            // Coordinates are parsed from text; a missing or unparsable value
                            // gives null rather than an exception.
                            it.latitude = value.geoPoint?.latitude?.toDoubleOrNull()
                            it.longitude = value.geoPoint?.longitude?.toDoubleOrNull()
                        }
                    }

                    "vinVerified" -> {
                        val value = attr.value
                        if (value is Boolean) {
                            it.verified = value
                        }
                    }

                    "vin" -> {
                        val value = attr.value
                        if (value is String) {
                            it.vin = value
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the lighter list-item model; of the attributes, only the location path is read.
     */
    fun toAdModel(adDto: AdDto): AdModel {
        return AdModel().also {
            it.id = adDto.id
            it.userId = adDto.userId
            it.categoryId = adDto.categoryId
            it.locationId = adDto.locationId
            it.name = adDto.name
            it.status = adDto.status
            it.statusUser = adDto.statusUser
            it.cost = adDto.cost
            it.expiresAt = adDto.expiresAt.toMillis()
            it.countViews = adDto.countViews
            it.createdAt = adDto.createdAt.toMillis()
            it.customerName = adDto.customerName
            it.favorite = adDto.favorite
            it.favoriteId = adDto.favoriteId
            it.isParsed = adDto.isParsed
            it.photos = adDto.photos?.map(PhotoMappingKt::toPhotoModel)?.toMutableList()
            // Only an explicit true highlight takes the colour from current settings; false, null
            // or absent settings give no colour.
            it.markPayedColor =
                if (adDto.highlight == true) settingsAppKeeperService.settings?.highlightColor else null
            it.isPaid = adDto.isPaid ?: false
            // A missing location yields an empty name, so this field is never null.
            it.locationName = adDto.location?.name ?: ""
            it.statusAd = AdStatus.getStatus(adDto.status, adDto.statusUser)
            it.isMy = adDto.userId == sessionKeeperService.currentUserId
            it.onlySwapix = adDto.onlySwapix ?: false
            it.priceType = adDto.priceType ?: 0

            adDto.attributes?.forEach { attr ->
                if (attr.name.isNullOrEmpty() || attr.value == null) return@forEach
                val value = attr.value
                if (attr.name == "locationPath" && value is GeoLocationAttribute) {
                    it.address = GeoPathFormatter.instance.format(value)
                    it.latitude = value.geoPoint?.latitude?.toDoubleOrNull()
                    it.longitude = value.geoPoint?.longitude?.toDoubleOrNull()
                }
            }
        }
    }

    fun toAdSelectionGroupModel(adSelectionGroupDto: AdSelectionGroupDto): AdSelectionGroupModel {
        return AdSelectionGroupModel().also {
            it.id = adSelectionGroupDto.id
            // Codes 0 and 1 are known. Any other code is logged and treated as most popular, so an
            // unrecognised type still maps instead of failing.
            it.type = when (adSelectionGroupDto.type) {
                0 -> AdSelectionType.CATEGORY
                1 -> AdSelectionType.MOST_POPULAR
                else -> {
                    logInfo(adSelectionGroupDto, "Unknown ad selection type: ${adSelectionGroupDto.type}")
                    AdSelectionType.MOST_POPULAR
                }
            }
            it.category = adSelectionGroupDto.category?.let(CategoryMapper::toCategoryModelFromDto)
            // Each ad goes through toAdModel, so ownership and highlight are resolved per ad; a
            // missing list becomes empty.
            it.ads = adSelectionGroupDto.ads?.map(::toAdModel) ?: emptyList()
        }
    }

    // Converts seconds to milliseconds
    private fun Long?.toMillis(): Long? = this?.let { it * 1000 }
}
