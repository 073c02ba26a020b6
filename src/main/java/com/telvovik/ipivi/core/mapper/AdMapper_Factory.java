/*
 * Dagger factory for AdMapper. The constructor and create both just store two providers, and each
 * get() resolves them, AuthRepository first and then SettingsRepository, into the constructor of a
 * new AdMapper.
 */
package com.telvovik.ipivi.core.mapper;

import com.telvovik.ipivi.mapper.AdMapper;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.service2.SettingsRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Every get() builds a new AdMapper from the session and the stored settings.
 */
public final class AdMapper_Factory implements Factory<AdMapper> {
    private final Provider<AuthRepository> sessionKeeperServiceProvider;

    private final Provider<SettingsRepository> settingsAppKeeperServiceProvider;

    public AdMapper_Factory(Provider<AuthRepository> sessionKeeperServiceProvider,
            Provider<SettingsRepository> settingsAppKeeperServiceProvider) {
        this.sessionKeeperServiceProvider = sessionKeeperServiceProvider;
        this.settingsAppKeeperServiceProvider = settingsAppKeeperServiceProvider;
    }

    @Override
    public AdMapper get() {
        // Whether two AdMappers share an AuthRepository or SettingsRepository depends on those
        // providers' scopes; this class keeps no instance.
        return new AdMapper(sessionKeeperServiceProvider.get(), settingsAppKeeperServiceProvider.get());
    }

    /**
     * Static equivalent of the constructor; no provider is called here.
     */
    public static AdMapper_Factory create(Provider<AuthRepository> sessionKeeperServiceProvider,
            Provider<SettingsRepository> settingsAppKeeperServiceProvider) {
        return new AdMapper_Factory(sessionKeeperServiceProvider, settingsAppKeeperServiceProvider);
    }
}
