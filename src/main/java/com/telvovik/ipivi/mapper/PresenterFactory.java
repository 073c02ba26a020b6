package com.telvovik.ipivi.mapper;

import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.service2.SettingsRepository;

/**
 * Each get() builds a new AdMapper, reading both providers at that moment.
 */
public final class PresenterFactory implements f.c.b_2<AdMapper> {
	private final i.a.a_2<AuthRepository> firstProvider;
	private final i.a.a_2<SettingsRepository> secondProvider;

	public PresenterFactory(i.a.a_2<AuthRepository> firstProvider2, i.a.a_2<SettingsRepository> secondProvider2) {
		this.firstProvider = firstProvider2;
		this.secondProvider = secondProvider2;
	}

	public static PresenterFactory create(i.a.a_2<AuthRepository> firstProvider2, i.a.a_2<SettingsRepository> secondProvider2) {
		return new PresenterFactory(firstProvider2, secondProvider2);
	}

	@Override
	public AdMapper get() {
		return new AdMapper(this.firstProvider.get(), this.secondProvider.get());
	}
}
