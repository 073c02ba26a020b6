/*
 * Builds the dialog use case and the three dialog presenters from their dependencies. The
 * DialogsUseCaseImpl made by provideDialogsUseCase is an input to the search and blocked-users
 * presenter methods, so a graph needs the use case before those presenters. The socket presenter
 * depends only on a CentrifugeClient. Every method checks each argument for null before
 * constructing anything, and each call returns a new object.
 */
package com.telvovik.ipivi.di.dialogs;

import com.telvovik.ipivi.repository.BlockedUserRepository;
import com.telvovik.ipivi.repository.DialogRepository;
import com.telvovik.ipivi.service2.AuthRepository;
import com.telvovik.ipivi.service2.CentrifugeClient;
import com.telvovik.ipivi.service2.LoginSignal;
import com.telvovik.ipivi.analytics.AnalyticsService;
import com.telvovik.ipivi.usecase.DialogsUseCase;
import com.telvovik.ipivi.usecase.DialogsUseCaseImpl;
import com.telvovik.ipivi.ui.dialogs.base.DialogChannelPresenter;
import com.telvovik.ipivi.ui.dialogs.base.DialogsPresenter;
import com.telvovik.ipivi.ui.dialogs.blockeduser.BlockedUsersPresenter;
import com.telvovik.ipivi.ui.dialogs.blockeduser.SearchDialogsPresenter;

import kotlin.jvm.internal.Intrinsics;

public final class DialogsModule {
    /**
     * DialogsUseCaseFactory must supply the arguments in this order: blocked-user repository,
     * dialog repository, then auth.
     */
    public final DialogsUseCase provideDialogsUseCase(BlockedUserRepository dialogsUserRepository, DialogRepository dialogsRepository, AuthRepository sessionKeeperService) {
        // Each check throws before any object is created, naming the offending parameter.
        Intrinsics.checkParameterIsNotNull(dialogsUserRepository, "dialogsUserRepository");
        Intrinsics.checkParameterIsNotNull(dialogsRepository, "dialogsRepository");
        Intrinsics.checkParameterIsNotNull(sessionKeeperService, "sessionKeeperService");
        return new DialogsUseCaseImpl(dialogsUserRepository, dialogsRepository, sessionKeeperService);
    }

    /**
     * Takes only the CentrifugeClient, so this presenter can be created without the dialogs use
     * case.
     */
    public final DialogsPresenter provideDialogsSocketPresenter(CentrifugeClient webSocketService) {
        Intrinsics.checkParameterIsNotNull(webSocketService, "webSocketService");
        // Kotlin default-arguments constructor: mask 6 leaves the last two parameters at their defaults
        return new DialogChannelPresenter(webSocketService, null, null, 6, null);
    }

    /**
     * The object built is the DialogsPresenter from the edit.input package, a different class from
     * the base DialogsPresenter returned above. It is returned as a SearchDialogsPresenter.
     */
    public final SearchDialogsPresenter provideUnreadDialogsPresenter(DialogsUseCase dialogsUseCase, LoginSignal unreadCounterService, AnalyticsService analyticsService) {
        Intrinsics.checkParameterIsNotNull(dialogsUseCase, "dialogsUseCase");
        Intrinsics.checkParameterIsNotNull(unreadCounterService, "unreadCounterService");
        Intrinsics.checkParameterIsNotNull(analyticsService, "analyticsService");
        return new com.telvovik.ipivi.ui.dialogs.edit.input.DialogsPresenter(dialogsUseCase, unreadCounterService, analyticsService);
    }

    /**
     * This method likewise builds the edit.input BlockedUsersPresenter and returns it as the
     * blockeduser BlockedUsersPresenter type. The two classes share a simple name, so check the
     * package when editing imports.
     */
    public final BlockedUsersPresenter provideDialogsAnalyticsPresenter(DialogsUseCase dialogsUseCase, AnalyticsService analyticsService) {
        Intrinsics.checkParameterIsNotNull(dialogsUseCase, "dialogsUseCase");
        Intrinsics.checkParameterIsNotNull(analyticsService, "analyticsService");
        return new com.telvovik.ipivi.ui.dialogs.edit.input.BlockedUsersPresenter(dialogsUseCase, analyticsService);
    }
}
