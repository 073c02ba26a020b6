package com.telvovik.ipivi.di.phoneconfirmation2;

import com.telvovik.ipivi.repository.SmsVerificationRepository;
import com.telvovik.ipivi.repository.UserRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.usecase.PhoneConfirmationInteractor;
import com.telvovik.ipivi.usecase.PhoneConfirmationUseCase;
import com.telvovik.ipivi.phoneconfirmation.PhoneConfirmationPresenter;
import com.telvovik.ipivi.phoneconfirmation.PhoneConfirmationPresenterImpl;

import kotlin.jvm.internal.Intrinsics;

/**
 * Модуль для реализации зависимостей PhoneConfirmation
 */
public final class PhoneConfirmationModule {

    /**
     * Создание use case для PhoneConfirmation
     * <p>
     * @param sessionKeeperService сервис авторизации
     * @param smsRepository репозиторий для отправки кода верификации
     * @param userRepository репозиторий для получения информации о пользователе
     * @return  {@link PhoneConfirmationUseCase} интерфейс для взаимодействия с use case для PhoneConfirmation
     */
    public final PhoneConfirmationUseCase provideUseCase(AuthRepository sessionKeeperService, SmsVerificationRepository smsRepository, UserRepository userRepository) {
        // The name strings given to j_2.b match the parameter names. Keep them in step if a
        // parameter is renamed.
        Intrinsics.checkParameterIsNotNull(sessionKeeperService, "sessionKeeperService");
        Intrinsics.checkParameterIsNotNull(smsRepository, "smsRepository");
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        // Every call builds a new interactor. Any sharing between callers has to come from how
        // this provider is scoped or used, not from here.
        return new PhoneConfirmationInteractor(sessionKeeperService, smsRepository, userRepository);
    }

    /**
     * Создание presenter для PhoneConfirmation
     * <p>
     * @param phoneConfirmationRequiredUseCase use case для PhoneConfirmation
     * @return {@link PhoneConfirmationPresenter} интерфейс для взаимодействия с presenter для PhoneConfirmation
     */
    public final PhoneConfirmationPresenter providePresenter(PhoneConfirmationUseCase phoneConfirmationRequiredUseCase) {
        Intrinsics.checkParameterIsNotNull(phoneConfirmationRequiredUseCase, "phoneConfirmationRequiredUseCase");
        // Every call returns a new presenter that holds the given use case.
        return new PhoneConfirmationPresenterImpl(phoneConfirmationRequiredUseCase);
    }
}
