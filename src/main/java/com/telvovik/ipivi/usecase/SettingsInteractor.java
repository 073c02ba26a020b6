/*
 * Serves the settings screen from PageRepository and the AuthRepository session. getPageSettings
 * first reads the logged-in state through hasPages, then loads the page list and wraps it with
 * that flag in a SettingsModel2 via AuthorizedSettingsMapper. getCurrentPage and getNextPage fetch
 * fixed pages by slug. getPageCount defers getSelectedPageIndex, which logs the session out, posts
 * an EventBus update and returns the int that logout gives.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.cache.favorite.EventBus;
import com.telvovik.ipivi.repository.PageRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.data.model.PageModel;
import com.telvovik.ipivi.ui.settings.model.SettingsModel2;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Callable;

public final class SettingsInteractor implements PageListUseCase {

    private final PageRepository pageRepository;
    private final AuthRepository sessionKeeperService;

    public SettingsInteractor(PageRepository pageRepository,
                              AuthRepository sessionKeeperService) {

        Intrinsics.checkParameterIsNotNull(pageRepository, "pageRepository");
        Intrinsics.checkParameterIsNotNull(sessionKeeperService, "sessionKeeperService");
        this.pageRepository = pageRepository;
        this.sessionKeeperService = sessionKeeperService;
    }

    @Override
    public Single<Integer> getPageCount() {
        // fromCallable delays the logout until subscription and runs it again for each subscriber;
        // an exception thrown by logout becomes an error of the Single.
        Single single = Single.fromCallable(new Callable<Integer>() {
            @Override
            public final Integer call() {

                return Integer.valueOf(SettingsInteractor.this.getSelectedPageIndex());

            }
        });
        Intrinsics.checkExpressionValueIsNotNull(single, "Single.fromCallable {\n  …ogoutBlocking()\n        }");
        return single;

    }

    @Override
    public Single<Boolean> hasPages() {
        return sessionKeeperService.observeLoggedIn();
    }

    @Override
    public Single<PageModel> getCurrentPage() {
        return pageRepository.getPageByUrl("ad-submission-rules");

    }

    @Override
    public Single<SettingsModel2> getPageSettings() {

        // Pages are requested only after the login state arrives, so if the login check fails, the
        // page list is never loaded.
        Single single = hasPages().flatMap(new Function<Boolean, SingleSource<? extends SettingsModel2>>() {
            @Override
            public final Single<SettingsModel2>
            apply(Boolean isAuthorized) {

                Intrinsics.checkParameterIsNotNull(isAuthorized, "isAuthorized");

                return SettingsInteractor.this.getPageRepository().getPages().map(new AuthorizedSettingsMapper(isAuthorized));

            }
        });
        Intrinsics.checkExpressionValueIsNotNull(single, "isUserAuthorized\n       …      }\n                }");
        return single;
    }

    @Override
    public Single<PageModel> getNextPage() {
        return pageRepository.getPageByUrl("prohibited-products");
    }

    @Override
    public int getSelectedPageIndex() {

        // The session is logged out before EventBus.updateState runs. Calling getSelectedPageIndex
        // therefore changes state; it is not just a read.
        int userId = sessionKeeperService.logout();
        EventBus.INSTANCE.updateState();
        return userId;

    }

    public final PageRepository getPageRepository() {
        return this.pageRepository;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    static {
        new SettingsInteractor.Companion((DefaultConstructorMarker) null);
    }
}
