/*
 * Forwards active-service lookups straight to the payment repository, adding no caching, mapping
 * or error handling of its own.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.repository.PaymentRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.ui.active_services.state.ActiveServiceGroup;

import io.reactivex.Single;

public final class ActiveServiceUseCaseImpl implements ActiveServiceUseCase {

    private final PaymentRepository serviceRepository;

    public ActiveServiceUseCaseImpl(
            PaymentRepository serviceRepository,
            AuthRepository sessionKeeperService
    ) {
        this.serviceRepository = serviceRepository;
    }

    @Override
    public Single<ActiveServiceGroup> getActiveService(long userId) {
        // The interface names this parameter id; here it is treated as a user id and passed
        // unchanged to getActiveServices.
        return serviceRepository.getActiveServices(userId);
    }

}
