/*
 * Dagger factory that builds a new AdMapper on every get call, taking an AuthRepository and a
 * SettingsRepository from its two providers at that moment rather than at construction.
 */
package com.telvovik.ipivi.mapper;

import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.service2.SettingsRepository;

public final class PresenterFactory implements dagger.internal.Factory<AdMapper> {
	private final javax.inject.Provider<AuthRepository> firstProvider;
	private final javax.inject.Provider<SettingsRepository> secondProvider;

	public PresenterFactory(javax.inject.Provider<AuthRepository> firstProvider2, javax.inject.Provider<SettingsRepository> secondProvider2) {
		this.firstProvider = firstProvider2;
		this.secondProvider = secondProvider2;
	}

	/**
	 * Static entry point for component code; same as calling the constructor.
	 */
	public static PresenterFactory create(javax.inject.Provider<AuthRepository> firstProvider2, javax.inject.Provider<SettingsRepository> secondProvider2) {
		return new PresenterFactory(firstProvider2, secondProvider2);
	}

	@Override
	public AdMapper get() {
		return new AdMapper(this.firstProvider.get(), this.secondProvider.get());
	}
}
