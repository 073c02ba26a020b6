/*
 * Provides the objects behind ShowAdPresenter. The dialog, page-list, ad-detail and favorite use
 * cases are each built from repositories. provideShowAdPresenter combines those four with a banner
 * source and analytics into a new AdDetailPresenter. Every @Provides method constructs a fresh
 * object per call, and unlike FavoritesModule its bodies contain no explicit null checks.
 * provideBaseFavoriteUseCase builds an AdsInteractor exactly as FavoritesModule does, from the
 * same three repository types.
 */
package com.telvovik.ipivi.di.showad;

import com.telvovik.ipivi.repository.AdRepository;
import com.telvovik.ipivi.repository.BannerRepository;
import com.telvovik.ipivi.repository.BlockedUserRepository;
import com.telvovik.ipivi.repository.CategoryRepository;
import com.telvovik.ipivi.repository.DialogRepository;
import com.telvovik.ipivi.repository.LocationRepository;
import com.telvovik.ipivi.repository.PageRepository;
import com.telvovik.ipivi.repository.UserRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.service2.RemoteConfigSource;
import com.telvovik.ipivi.service2.SettingsRepository;
import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.ui.show_ad.AdDetailPresenter;
import com.telvovik.ipivi.ui.show_ad.ShowAdPresenter;
import com.telvovik.ipivi.usecase.AdDetailsRepositoryImpl;
import com.telvovik.ipivi.usecase.AdDetailsUseCase;
import com.telvovik.ipivi.usecase.AdDetailsUseCase2;
import com.telvovik.ipivi.usecase.AdsInteractor;
import com.telvovik.ipivi.usecase.DialogsUseCase;
import com.telvovik.ipivi.usecase.DialogsUseCaseImpl;
import com.telvovik.ipivi.usecase.PageListUseCase;
import com.telvovik.ipivi.usecase.SettingsInteractor;
import com.telvovik.ipivi.usecase.StartBannerRepository;

import dagger.Provides;
import org.jetbrains.annotations.NotNull;

public final class ShowAdModule {

    @Provides
    public DialogsUseCase provideDialogsUseCase(
            @NotNull BlockedUserRepository userDialogsRepository,
            @NotNull DialogRepository dialogsRepository,
            @NotNull AuthRepository sessionKeeperService
    ) {
        // Arguments are forwarded in parameter order: BlockedUserRepository, DialogRepository,
        // then AuthRepository.
        return new DialogsUseCaseImpl(userDialogsRepository, dialogsRepository, sessionKeeperService);
    }

    @Provides
    public PageListUseCase providePageUseCase(
            @NotNull AuthRepository sessionKeeperService,
            @NotNull PageRepository pageRepository
    ) {
        // SettingsInteractor takes the page repository first, the reverse of this method's
        // parameter order, so the arguments are swapped when passed on.
        return new SettingsInteractor(pageRepository, sessionKeeperService);
    }

    @Provides
    public AdDetailsUseCase provideShowAddUseCase(
            @NotNull AuthRepository sessionKeeperService,
            @NotNull AdRepository adRepository,
            @NotNull CategoryRepository categoryRepository,
            @NotNull LocationRepository locationRepository,
            @NotNull SettingsRepository settingsAppKeeperService,
            @NotNull BannerRepository bannerRepository,
            @NotNull RemoteConfigSource fbRemoteConfigService,
            @NotNull UserRepository userRepository
    ) {
        // All eight dependencies pass to AdDetailsRepositoryImpl in the order declared here;
        // changing either list requires matching the constructor's order.
        return new AdDetailsRepositoryImpl(sessionKeeperService, adRepository, categoryRepository, locationRepository, settingsAppKeeperService, bannerRepository, fbRemoteConfigService, userRepository);
    }

    @Provides
    public AdDetailsUseCase2 provideBaseFavoriteUseCase(
            @NotNull AuthRepository sessionKeeperService,
            @NotNull CategoryRepository categoryRepository,
            @NotNull AdRepository adRepository
    ) {
        // Same construction as FavoritesModule.provideBaseFavoriteUseCase, so both graphs get an
        // AdsInteractor built from the same three repository types.
        return new AdsInteractor(sessionKeeperService, categoryRepository, adRepository);
    }

    @Provides
    public ShowAdPresenter provideShowAdPresenter(
            @NotNull AdDetailsUseCase2 baseFavoriteUseCase,
            @NotNull AdDetailsUseCase showAddUseCase,
            @NotNull DialogsUseCase dialogsUseCase,
            @NotNull PageListUseCase settingsUseCase,
            @NotNull StartBannerRepository bannerUseCase,
            @NotNull AnalyticsService analyticsService
    ) {
        // AdDetailPresenter receives analyticsService before bannerUseCase, the opposite of this
        // method's parameter order; keep that in mind when reordering either list.
        return new AdDetailPresenter(baseFavoriteUseCase, showAddUseCase, dialogsUseCase, settingsUseCase, analyticsService, bannerUseCase);
    }

}
