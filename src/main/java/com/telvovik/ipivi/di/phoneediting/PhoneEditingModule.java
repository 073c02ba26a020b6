package com.telvovik.ipivi.di.phoneediting;

import com.telvovik.ipivi.repository.UserRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.service2.SettingsRepository;
import com.telvovik.ipivi.usecase.PhoneInfoUseCase;
import com.telvovik.ipivi.usecase.PhoneNumberRepositoryImpl;
import com.telvovik.ipivi.ui.phone_editing.PhoneEditingPresenter;
import com.telvovik.ipivi.ui.phone_editing.PhoneEditingPresenterImpl;

import kotlin.jvm.internal.Intrinsics;

/**
 * Модуль для реализации зависимостей PhoneEditing
 */
public final class PhoneEditingModule {

    /**
     * Создание use case для PhoneEditing
     * <p>
     * @param sessionKeeperService сервис авторизации
     * @param userRepository репозиторий для получения информации о пользователе
     * @param settingsAppKeeperService сервис для получения настроек
     * @return  {@link PhoneInfoUseCase} интерфейс для взаимодействия с use case для PhoneEditing
     */
    public final PhoneInfoUseCase provideUseCase(AuthRepository sessionKeeperService, UserRepository userRepository, SettingsRepository settingsAppKeeperService) {
        // The name strings given to j_2.b match the parameter names. Keep them in step if a
        // parameter is renamed.
        Intrinsics.checkParameterIsNotNull(sessionKeeperService, "sessionKeeperService");
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        Intrinsics.checkParameterIsNotNull(settingsAppKeeperService, "settingsAppKeeperService");
        // Returns a PhoneNumberRepositoryImpl as the PhoneInfoUseCase. Every call builds a new one
        // from the three given services.
        return new PhoneNumberRepositoryImpl(sessionKeeperService, userRepository, settingsAppKeeperService);
    }

    /**
     * Создание presenter для PhoneEditing
     * <p>
     * @param phoneEditingUseCase use case для PhoneEditing
     * @return {@link PhoneEditingPresenter} интерфейс для взаимодействия с presenter для PhoneEditing
     */
    public final PhoneEditingPresenter providePresenter(PhoneInfoUseCase phoneEditingUseCase) {
        Intrinsics.checkParameterIsNotNull(phoneEditingUseCase, "phoneEditingUseCase");
        // Every call returns a new presenter bound to the use case it is given.
        return new PhoneEditingPresenterImpl(phoneEditingUseCase);
    }
}
