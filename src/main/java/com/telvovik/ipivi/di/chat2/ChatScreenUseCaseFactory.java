/*
 * Builds an AdDetailsUseCase for injection by handing eight dependencies to
 * ShowAdModule.provideShowAddUseCase. The constructor or create stores the module and one Provider
 * per dependency. get() then resolves every Provider and passes the results, with the module, to
 * the static provideShowAddUseCase, which rejects a null result. Nothing is cached here, so each
 * get() call fetches values from all eight Providers again and asks the module again.
 */
package com.telvovik.ipivi.di.chat2;

import com.telvovik.ipivi.di.showad.ShowAdModule;

import com.telvovik.ipivi.repository.AdRepository;
import com.telvovik.ipivi.repository.BannerRepository;
import com.telvovik.ipivi.repository.CategoryRepository;
import com.telvovik.ipivi.repository.LocationRepository;
import com.telvovik.ipivi.repository.UserRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.service2.RemoteConfigSource;
import com.telvovik.ipivi.service2.SettingsRepository;
import com.telvovik.ipivi.usecase.AdDetailsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChatScreenUseCaseFactory implements Factory<AdDetailsUseCase> {
    /**
     * Module that holds the construction logic; it is final, so the same module serves every get()
     * call.
     */
    private final ShowAdModule module;
    /**
     * Providers are matched to the module method's parameters by position in get(), not by field
     * name. Each has a distinct type, so a swap of two in get() would fail to compile.
     */
    private final Provider<AuthRepository> sessionKeeperProvider;
    private final Provider<AdRepository> userRepositoryProvider;
    private final Provider<CategoryRepository> settingsRepositoryProvider;
    private final Provider<LocationRepository> messageRepositoryProvider;
    private final Provider<SettingsRepository> notificationServiceProvider;
    private final Provider<BannerRepository> mediaRepositoryProvider;
    private final Provider<RemoteConfigSource> chatServiceProvider;
    private final Provider<UserRepository> chatStorageProvider;

    /**
     * Only stores references and calls no Provider. A dependency that cannot yet be built
     * therefore fails at the first get(), not here.
     */
    public ChatScreenUseCaseFactory(ShowAdModule showAdModule, Provider<AuthRepository> sessionKeeperProvider, Provider<AdRepository> userRepositoryProvider, Provider<CategoryRepository> settingsRepositoryProvider, Provider<LocationRepository> messageRepositoryProvider, Provider<SettingsRepository> notificationServiceProvider, Provider<BannerRepository> mediaRepositoryProvider, Provider<RemoteConfigSource> chatServiceProvider, Provider<UserRepository> chatStorageProvider) {
        this.module = showAdModule;
        this.sessionKeeperProvider = sessionKeeperProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.settingsRepositoryProvider = settingsRepositoryProvider;
        this.messageRepositoryProvider = messageRepositoryProvider;
        this.notificationServiceProvider = notificationServiceProvider;
        this.mediaRepositoryProvider = mediaRepositoryProvider;
        this.chatServiceProvider = chatServiceProvider;
        this.chatStorageProvider = chatStorageProvider;
    }

    /**
     * Static equivalent of the constructor, taking the same arguments in the same order.
     */
    public static ChatScreenUseCaseFactory create(ShowAdModule showAdModule, Provider<AuthRepository> sessionKeeperProvider, Provider<AdRepository> userRepositoryProvider, Provider<CategoryRepository> settingsRepositoryProvider, Provider<LocationRepository> messageRepositoryProvider, Provider<SettingsRepository> notificationServiceProvider, Provider<BannerRepository> mediaRepositoryProvider, Provider<RemoteConfigSource> chatServiceProvider, Provider<UserRepository> chatStorageProvider) {
        return new ChatScreenUseCaseFactory(showAdModule, sessionKeeperProvider, userRepositoryProvider, settingsRepositoryProvider, messageRepositoryProvider, notificationServiceProvider, mediaRepositoryProvider, chatServiceProvider, chatStorageProvider);
    }

    /**
     * Lets callers that already hold the eight dependencies build the use case directly, without
     * any Provider.
     */
    public static AdDetailsUseCase provideShowAddUseCase(ShowAdModule showAdModule, AuthRepository authRepository, AdRepository userRepository, CategoryRepository settingsRepository, LocationRepository messageRepository, SettingsRepository notificationService, BannerRepository mediaRepository, RemoteConfigSource chatService, UserRepository chatStorage) {
        // checkNotNull throws a NullPointerException carrying this message if the module returns
        // null, so get() never hands out null.
        return Preconditions.checkNotNull(showAdModule.provideShowAddUseCase(authRepository, userRepository, settingsRepository, messageRepository, notificationService, mediaRepository, chatService, chatStorage), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override // javax.inject.Provider
    public AdDetailsUseCase get() {
        // Java evaluates the Providers left to right, AuthRepository first and UserRepository
        // last. If one throws, the later ones are not called and the module is not reached.
        return provideShowAddUseCase(this.module, this.sessionKeeperProvider.get(), this.userRepositoryProvider.get(), this.settingsRepositoryProvider.get(), this.messageRepositoryProvider.get(), this.notificationServiceProvider.get(), this.mediaRepositoryProvider.get(), this.chatServiceProvider.get(), this.chatStorageProvider.get());
    }
}
