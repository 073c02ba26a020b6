/*
 * Pairs a page list with an authorization flag captured at construction, producing one
 * SettingsModel2 for each list it maps. The flag is checked and unboxed on every apply, so a null
 * flag makes apply throw instead of building a model.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.data.model.PageModel;
import com.telvovik.ipivi.ui.settings.model.SettingsModel2;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

final class AuthorizedSettingsMapper<T, R> implements Function<List<PageModel>, SettingsModel2> {
    final Boolean isAuthorized;

    AuthorizedSettingsMapper(Boolean isAuthorized) {
        this.isAuthorized = isAuthorized;
    }

    @Override
    public final SettingsModel2 apply(List<PageModel> it) {

        Intrinsics.checkParameterIsNotNull(it, "it");

        Boolean authorized = this.isAuthorized;
        Intrinsics.checkExpressionValueIsNotNull(authorized, "isAuthorized");
        boolean booleanValue = authorized.booleanValue();

        return new SettingsModel2(it, booleanValue);

    }
}
