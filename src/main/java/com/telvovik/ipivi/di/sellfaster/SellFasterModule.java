/*
 * Builds the sell-faster feature from repositories up to its presenter. Two use cases,
 * PaymentUseCaseImpl and SellFasterInteractor, are built from repositories, and
 * provideSellFasterPresenter needs both of them. So those two must be resolvable before the
 * presenter can be made. PaymentRepository and AuthRepository are inputs to both use cases, and
 * whether they share one instance depends on how they are bound.
 */
package com.telvovik.ipivi.di.sellfaster;

import android.app.Application;

import com.telvovik.ipivi.repository.AdRepository;
import com.telvovik.ipivi.repository.CategoryRepository;
import com.telvovik.ipivi.repository.PageRepository;
import com.telvovik.ipivi.repository.PaymentRepository;
import com.telvovik.ipivi.repository.SettingsRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.ui.sell_faster.SellFasterBasePresenter;
import com.telvovik.ipivi.ui.sell_faster.SellFasterPresenterImpl;
import com.telvovik.ipivi.usecase.PaymentUseCase;
import com.telvovik.ipivi.usecase.PaymentUseCaseImpl;
import com.telvovik.ipivi.usecase.SellFasterInteractor;
import com.telvovik.ipivi.usecase.SellFasterService;

import kotlin.jvm.internal.Intrinsics;

public final class SellFasterModule {

    public final PaymentUseCase providePaymentUseCase(Application application,
                                                SettingsRepository systemRepository,
                                                PaymentRepository serviceRepository,
                                                AuthRepository sessionKeeperService,
                                                com.telvovik.ipivi.service2.SettingsRepository settingsAppKeeperService) {
        // The checks run in parameter order, so if both application and systemRepository are null,
        // only application is reported.
        Intrinsics.checkParameterIsNotNull(application, "application");
        Intrinsics.checkParameterIsNotNull(systemRepository, "systemRepository");
        Intrinsics.checkParameterIsNotNull(serviceRepository, "serviceRepository");
        Intrinsics.checkParameterIsNotNull(sessionKeeperService, "sessionKeeperService");
        Intrinsics.checkParameterIsNotNull(settingsAppKeeperService, "settingsAppKeeperService");
        // Keeps no instance, so each call builds a new PaymentUseCaseImpl.
        return new PaymentUseCaseImpl(application, systemRepository, serviceRepository, sessionKeeperService, settingsAppKeeperService);
    }

    /**
     * Takes the same AuthRepository and PaymentRepository types as providePaymentUseCase, though
     * in the opposite order.
     */
    public final SellFasterService provideSellFasterUseCase(
            AuthRepository sessionKeeperService,
            PaymentRepository serviceRepository,
            AdRepository adRepository,
            PageRepository pageRepository,
            CategoryRepository categoryRepository) {
        Intrinsics.checkParameterIsNotNull(sessionKeeperService, "sessionKeeperService");
        Intrinsics.checkParameterIsNotNull(serviceRepository, "serviceRepository");
        Intrinsics.checkParameterIsNotNull(adRepository, "adRepository");
        Intrinsics.checkParameterIsNotNull(pageRepository, "pageRepository");
        Intrinsics.checkParameterIsNotNull(categoryRepository, "categoryRepository");

        // The constructor receives the arguments in the same order as this method's parameters.
        return new SellFasterInteractor(sessionKeeperService, serviceRepository, adRepository, pageRepository, categoryRepository);
    }

    /**
     * Depends on the results of the other two methods, so both use cases must be resolvable before
     * the presenter is built.
     */
    public final SellFasterBasePresenter provideSellFasterPresenter(Application application,
                                                                AnalyticsService analyticsService,
                                                                SellFasterService sellFasterUseCase,
                                                                PaymentUseCase paymentUseCase) {
        Intrinsics.checkParameterIsNotNull(application, "application");
        Intrinsics.checkParameterIsNotNull(analyticsService, "analyticsService");
        Intrinsics.checkParameterIsNotNull(sellFasterUseCase, "sellFasterUseCase");
        Intrinsics.checkParameterIsNotNull(paymentUseCase, "paymentUseCase");
        // Each call returns a new SellFasterPresenterImpl.
        return new SellFasterPresenterImpl(application, analyticsService, sellFasterUseCase, paymentUseCase);
    }


}
