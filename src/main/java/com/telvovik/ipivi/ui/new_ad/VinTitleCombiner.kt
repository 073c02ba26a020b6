/*
 * Combiner for the Single.zip in loadVin; it pairs the VIN model with the title-template flag in
 * one result object.
 */
package com.telvovik.ipivi.ui.new_ad

import com.telvovik.ipivi.data.model.VinModel
import com.telvovik.ipivi.ui.new_ad.model.VinResult as VinTitleData
import io.reactivex.functions.BiFunction

internal object VinTitleCombiner : BiFunction<VinModel, Boolean, VinTitleData> {
    override fun apply(vinModel: VinModel, enabledTitleTemplate: Boolean): VinTitleData {
        return VinTitleData(vinModel, enabledTitleTemplate)
    }
}
