/*
 * Holds two provider methods that together build the blocked users tab. The first turns the
 * dialog, blocked user and auth repositories into a DialogsUseCase, and the second wraps that use
 * case together with analytics in a presenter. Both check every argument for null first and return
 * a new object on each call.
 */
package com.telvovik.ipivi.di.blockedusers;

import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.repository.BlockedUserRepository;
import com.telvovik.ipivi.repository.DialogRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.ui.dialogs.blockeduser.BlockedUsersPresenter;
import com.telvovik.ipivi.usecase.DialogsUseCase;
import com.telvovik.ipivi.usecase.DialogsUseCaseImpl;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the blocked users tab: the dialogs use case, which lists and unblocks blocked users, and
 * its presenter.
 */
public final class BlockedUsersModule {

    public final DialogsUseCase provideBlockedUsersUseCase(DialogRepository dialogsRepository, BlockedUserRepository userDialogsRepository, AuthRepository sessionKeeperService) {
        // Each check throws at once on a null argument, with the quoted parameter name in the
        // message.
        Intrinsics.checkParameterIsNotNull(dialogsRepository, "dialogsRepository");
        Intrinsics.checkParameterIsNotNull(userDialogsRepository, "userDialogsRepository");
        Intrinsics.checkParameterIsNotNull(sessionKeeperService, "sessionKeeperService");
        // The blocked user repository is passed first and the dialog repository second, the
        // reverse of this method's parameter order; keep that order if either signature changes.
        return new DialogsUseCaseImpl(userDialogsRepository, dialogsRepository, sessionKeeperService);
    }

    public final BlockedUsersPresenter provideBlockedUsersPresenter(DialogsUseCase blockedUsersUseCase, AnalyticsService analyticsService) {
        Intrinsics.checkParameterIsNotNull(blockedUsersUseCase, "blockedUsersUseCase");
        Intrinsics.checkParameterIsNotNull(analyticsService, "analyticsService");
        return new com.telvovik.ipivi.ui.dialogs.edit.input.BlockedUsersPresenter(blockedUsersUseCase, analyticsService);
    }
}
