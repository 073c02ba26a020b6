/*
 * Wires the payment card screen: a PaymentUseCaseImpl is built from the Application and four
 * repositories, then passed along with an AnalyticsService into PaymentCardPresenter2.
 */
package com.telvovik.ipivi.di.payment;

import android.app.Application;

import com.telvovik.ipivi.repository.PaymentRepository;
import com.telvovik.ipivi.repository.SettingsRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.ui.payment_card.PaymentCardPresenter;
import com.telvovik.ipivi.ui.payment_card.PaymentCardPresenter2;
import com.telvovik.ipivi.usecase.PaymentUseCase;
import com.telvovik.ipivi.usecase.PaymentUseCaseImpl;

public final class PaymentModule {

    /**
     * Two different SettingsRepository types appear here: the imported one from the repository
     * package is systemRepository, and the fully qualified service2 one is settingsKeeperService.
     * Because they are distinct types, the compiler rejects passing one in place of the other.
     */
    public final PaymentUseCase providePaymentUseCase(Application application,
                                               SettingsRepository systemRepository,
                                               PaymentRepository serviceRepository,
                                               AuthRepository sessionKeeperService,
                                               com.telvovik.ipivi.service2.SettingsRepository settingsKeeperService) {
        // Arguments reach the constructor in the order they are declared, and each call creates a
        // new instance.
        return new PaymentUseCaseImpl(application, systemRepository, serviceRepository, sessionKeeperService, settingsKeeperService);
    }

    /**
     * Returns the PaymentCardPresenter2 implementation, built fresh on each call.
     */
    public final PaymentCardPresenter providePaymentPresenter(PaymentUseCase paymentUseCase, AnalyticsService analyticsService) {
        return new PaymentCardPresenter2(paymentUseCase, analyticsService);
    }
}
