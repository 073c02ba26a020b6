/*
 * Builds the objects for the active services screen: a use case over the payment and session
 * repositories, and a presenter over that use case.
 */
package com.telvovik.ipivi.di.activeservices;

import com.telvovik.ipivi.repository.PaymentRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.ui.active_services.ActiveServicePresenter;
import com.telvovik.ipivi.ui.active_services.ActiveServicePresenterImpl;
import com.telvovik.ipivi.usecase.ActiveServiceUseCase;
import com.telvovik.ipivi.usecase.ActiveServiceUseCaseImpl;

public final class ActiveServicesModule {

    public final ActiveServiceUseCase provideActiveServiceUseCase(
            AuthRepository sessionKeeperService,
            PaymentRepository serviceRepository) {

        // The constructor takes the payment repository first and the session repository second,
        // the reverse of this method's parameter order.
        return new ActiveServiceUseCaseImpl(serviceRepository, sessionKeeperService);
    }

    public final ActiveServicePresenter provideActiveServicesPresenter(
            ActiveServiceUseCase activeServiceUseCase) {

        return new ActiveServicePresenterImpl(activeServiceUseCase);
    }
}
