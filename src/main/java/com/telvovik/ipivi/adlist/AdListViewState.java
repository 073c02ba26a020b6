/*
 * Implements AdListView by turning each call into a command object that captures the arguments and
 * can replay the same call on any AdListView through its a method. Every method follows one fixed
 * order: hand the command to a.b, return if U() is true, otherwise call the method directly on
 * each view in b, and only then pass the command to a.a. So when U() is true, a.b has still
 * received the command while the views and a.a have not. Calls inherited from BaseView go through
 * the same steps as the ad list calls.
 */
package com.telvovik.ipivi.adlist;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.telvovik.ipivi.data.model.AdModel;

import java.util.List;

/**
 * View state for {@link AdListView}: every call is wrapped in a command that is
 * recorded and then delivered to the attached views.
 */
public class AdListViewState extends e.b.a.o.a_2<AdListView> implements AdListView
{
	/**
	 * The body is empty, so all setup comes from the implicit no-argument super() of e.b.a.o.a_2,
	 * through which the a, b and U used below are inherited.
	 */
	public AdListViewState()
	{
	}
	
	/**
	 * The same list reference goes to the command and to each view with no copy or null check, so
	 * later changes the caller makes to that list are what a replay through the command will see.
	 */
	@Override
	public void addAdList(List<? extends AdModel> list)
	{
		// Created first so that a.b receives it even when the U() check below returns early.
		AddAdListCommand command = new AddAdListCommand(list);
		a.b(command);
		// When U() is true the method returns here: a.b has already received the command, but no
		// view in b is called and a.a is not reached.
		if (U()) {
			return;
		}
		// Calls each view directly with the original arguments rather than through command.a; an
		// empty b means no calls at all, yet a.a still follows.
		for (AdListView view : b) {
			view.addAdList(list);
		}
		// Reached only when U() was false and every view returned normally; an exception thrown by
		// a view skips this call.
		a.a(command);
	}

	/**
	 * Inner, non-static class, so each instance keeps a reference to its enclosing
	 * AdListViewState; its package-private constructor means only this package can create one.
	 */
	public class AddAdListCommand extends e.b.a.o.b_2<AdListView>
	{
		public final List<? extends AdModel> list;

		AddAdListCommand(List<? extends AdModel> list)
		{
			// Every command passes its own method name as text, and it must stay equal to the
			// interface method when renaming. This file passes AddToEndSingleStrategy.class for addAdList,
			// setAdList, showErrorSelectAd, showSwipeToRefreshLoading, updateFavoriteAds,
			// setIsFavoriteAd and showLoadingContent. All other commands pass OneExecutionStateStrategy.class.
			super("addAdList", AddToEndSingleStrategy.class);
			this.list = list;
		}

		/**
		 * Replays addAdList on the given view with the captured list; this is the same call the
		 * loop in addAdList makes directly.
		 */
		@Override
		public void a(AdListView view)
		{
			view.addAdList(list);
		}
	}

	/**
	 * Follows the same order as addAdList; the two differ only in which view method is called and
	 * which command class and name are used.
	 */
	@Override
	public void setAdList(List<? extends AdModel> list)
	{
		SetAdListCommand command = new SetAdListCommand(list);
		a.b(command);
		if (U()) {
			return;
		}
		for (AdListView view : b) {
			view.setAdList(list);
		}
		a.a(command);
	}

	public class SetAdListCommand extends e.b.a.o.b_2<AdListView>
	{
		public final List<? extends AdModel> list;

		SetAdListCommand(List<? extends AdModel> list)
		{
			super("setAdList", AddToEndSingleStrategy.class);
			this.list = list;
		}

		@Override
		public void a(AdListView view)
		{
			view.setAdList(list);
		}
	}

	/**
	 * This call takes no arguments, so every ShowErrorSelectAdCommand replays the same call. It is
	 * the only error command that passes AddToEndSingleStrategy.
	 */
	@Override
	public void showErrorSelectAd()
	{
		ShowErrorSelectAdCommand command = new ShowErrorSelectAdCommand();
		a.b(command);
		if (U()) {
			return;
		}
		for (AdListView view : b) {
			view.showErrorSelectAd();
		}
		a.a(command);
	}

	/**
	 * Has no fields, so every instance replays the identical no-argument call and differs from
	 * another only by object identity.
	 */
	public class ShowErrorSelectAdCommand extends e.b.a.o.b_2<AdListView>
	{
		ShowErrorSelectAdCommand()
		{
			super("showErrorSelectAd", AddToEndSingleStrategy.class);
		}

		@Override
		public void a(AdListView view)
		{
			view.showErrorSelectAd();
		}
	}

	/**
	 * The flag is forwarded unchanged to each view and stored in the command; nothing here reads
	 * or interprets it.
	 */
	@Override
	public void initFragmentData(boolean flag)
	{
		InitFragmentDataCommand command = new InitFragmentDataCommand(flag);
		a.b(command);
		if (U()) {
			return;
		}
		for (AdListView view : b) {
			view.initFragmentData(flag);
		}
		a.a(command);
	}

	public class InitFragmentDataCommand extends e.b.a.o.b_2<AdListView>
	{
		public final boolean flag;

		InitFragmentDataCommand(boolean flag)
		{
			super("initFragmentData", OneExecutionStateStrategy.class);
			this.flag = flag;
		}

		@Override
		public void a(AdListView view)
		{
			// Replays with the flag captured when initFragmentData was called, not with any later
			// value.
			view.initFragmentData(flag);
		}
	}

	/**
	 * True and false take the same path, so hiding the swipe indicator produces a command just as
	 * showing it does: calling with true and then false creates two commands whose show fields are
	 * true and then false.
	 */
	@Override
	public void showSwipeToRefreshLoading(boolean show)
	{
		ShowSwipeToRefreshLoadingCommand command = new ShowSwipeToRefreshLoadingCommand(show);
		a.b(command);
		if (U()) {
			return;
		}
		for (AdListView view : b) {
			view.showSwipeToRefreshLoading(show);
		}
		a.a(command);
	}

	public class ShowSwipeToRefreshLoadingCommand extends e.b.a.o.b_2<AdListView>
	{
		public final boolean show;

		ShowSwipeToRefreshLoadingCommand(boolean show)
		{
			super("showSwipeToRefreshLoading", AddToEndSingleStrategy.class);
			this.show = show;
		}

		@Override
		public void a(AdListView view)
		{
			view.showSwipeToRefreshLoading(show);
		}
	}

	/**
	 * AdListView declares no such method itself, so it is inherited from BaseView; it is still
	 * wrapped in a command and dispatched in the same order as the ad list calls.
	 */
	@Override
	public void showAccessDeniedError()
	{
		ShowAccessDeniedErrorCommand command = new ShowAccessDeniedErrorCommand();
		a.b(command);
		if (U()) {
			return;
		}
		for (AdListView view : b) {
			view.showAccessDeniedError();
		}
		a.a(command);
	}

	public class ShowAccessDeniedErrorCommand extends e.b.a.o.b_2<AdListView>
	{
		/**
		 * Takes no arguments, so the command stores nothing beyond its name and strategy.
		 */
		ShowAccessDeniedErrorCommand()
		{
			super("showAccessDeniedError", OneExecutionStateStrategy.class);
		}

		@Override
		public void a(AdListView view)
		{
			view.showAccessDeniedError();
		}
	}

	/**
	 * The message is stored and forwarded as given, with no null or empty check.
	 */
	@Override
	public void showErrorUserIsBlocked(String message)
	{
		ShowErrorUserIsBlockedCommand command = new ShowErrorUserIsBlockedCommand(message);
		a.b(command);
		if (U()) {
			return;
		}
		for (AdListView view : b) {
			view.showErrorUserIsBlocked(message);
		}
		a.a(command);
	}

	public class ShowErrorUserIsBlockedCommand extends e.b.a.o.b_2<AdListView>
	{
		public final String message;

		ShowErrorUserIsBlockedCommand(String message)
		{
			super("showErrorUserIsBlocked", OneExecutionStateStrategy.class);
			this.message = message;
		}

		@Override
		public void a(AdListView view)
		{
			view.showErrorUserIsBlocked(message);
		}
	}

	/**
	 * Takes message first and flag second, while showError, showErrorInvalidImage and showErrorSsl
	 * take flag first; each command's constructor and a(view) keep their own method's order, and
	 * since one value is a String and the other a boolean, a swapped order fails to compile rather
	 * than passing wrong values.
	 */
	@Override
	public void showErrorServerResponse(String message, boolean flag)
	{
		ShowErrorServerResponseCommand command = new ShowErrorServerResponseCommand(message, flag);
		a.b(command);
		if (U()) {
			return;
		}
		for (AdListView view : b) {
			view.showErrorServerResponse(message, flag);
		}
		a.a(command);
	}

	public class ShowErrorServerResponseCommand extends e.b.a.o.b_2<AdListView>
	{
		public final String message;
		public final boolean flag;

		ShowErrorServerResponseCommand(String message, boolean flag)
		{
			super("showErrorServerResponse", OneExecutionStateStrategy.class);
			this.message = message;
			this.flag = flag;
		}

		@Override
		public void a(AdListView view)
		{
			view.showErrorServerResponse(message, flag);
		}
	}

	/**
	 * Called with a list like addAdList and setAdList, but its command stores the reference in a
	 * field named adModels.
	 */
	@Override
	public void updateFavoriteAds(List<? extends AdModel> list)
	{
		UpdateFavoriteAdsCommand command = new UpdateFavoriteAdsCommand(list);
		a.b(command);
		if (U()) {
			return;
		}
		for (AdListView view : b) {
			view.updateFavoriteAds(list);
		}
		a.a(command);
	}

	public class UpdateFavoriteAdsCommand extends e.b.a.o.b_2<AdListView>
	{
		public final List<? extends AdModel> adModels;

		UpdateFavoriteAdsCommand(List<? extends AdModel> adModels)
		{
			super("updateFavoriteAds", AddToEndSingleStrategy.class);
			this.adModels = adModels;
		}

		@Override
		public void a(AdListView view)
		{
			view.updateFavoriteAds(adModels);
		}
	}

	/**
	 * Carries only a flag and no message, unlike showError, which passes a message alongside the
	 * flag.
	 */
	@Override
	public void showErrorUndefined(boolean flag)
	{
		ShowErrorUndefinedCommand command = new ShowErrorUndefinedCommand(flag);
		a.b(command);
		if (U()) {
			return;
		}
		for (AdListView view : b) {
			view.showErrorUndefined(flag);
		}
		a.a(command);
	}

	public class ShowErrorUndefinedCommand extends e.b.a.o.b_2<AdListView>
	{
		public final boolean flag;

		ShowErrorUndefinedCommand(boolean flag)
		{
			super("showErrorUndefined", OneExecutionStateStrategy.class);
			this.flag = flag;
		}

		@Override
		public void a(AdListView view)
		{
			view.showErrorUndefined(flag);
		}
	}

	/**
	 * Example: showError(true, null) stores flag true and message null, and a later a(view) calls
	 * showError(true, null) on that view.
	 */
	@Override
	public void showError(boolean flag, String message)
	{
		ShowErrorCommand command = new ShowErrorCommand(flag, message);
		a.b(command);
		if (U()) {
			return;
		}
		for (AdListView view : b) {
			view.showError(flag, message);
		}
		a.a(command);
	}

	public class ShowErrorCommand extends e.b.a.o.b_2<AdListView>
	{
		public final boolean flag;
		public final String message;

		ShowErrorCommand(boolean flag, String message)
		{
			super("showError", OneExecutionStateStrategy.class);
			this.flag = flag;
			this.message = message;
		}

		@Override
		public void a(AdListView view)
		{
			view.showError(flag, message);
		}
	}

	/**
	 * Same single-flag shape as showErrorUndefined and showErrorRequestTooLarge; only the view
	 * method and the command name differ.
	 */
	@Override
	public void showErrorNoInternetConnection(boolean flag)
	{
		ShowErrorNoInternetConnectionCommand command = new ShowErrorNoInternetConnectionCommand(flag);
		a.b(command);
		if (U()) {
			return;
		}
		for (AdListView view : b) {
			view.showErrorNoInternetConnection(flag);
		}
		a.a(command);
	}

	public class ShowErrorNoInternetConnectionCommand extends e.b.a.o.b_2<AdListView>
	{
		public final boolean flag;

		ShowErrorNoInternetConnectionCommand(boolean flag)
		{
			super("showErrorNoInternetConnection", OneExecutionStateStrategy.class);
			this.flag = flag;
		}

		@Override
		public void a(AdListView view)
		{
			view.showErrorNoInternetConnection(flag);
		}
	}

	/**
	 * Flag then message, matching the order of the ShowErrorInvalidImageCommand constructor and
	 * its fields.
	 */
	@Override
	public void showErrorInvalidImage(boolean flag, String message)
	{
		ShowErrorInvalidImageCommand command = new ShowErrorInvalidImageCommand(flag, message);
		a.b(command);
		if (U()) {
			return;
		}
		for (AdListView view : b) {
			view.showErrorInvalidImage(flag, message);
		}
		a.a(command);
	}

	public class ShowErrorInvalidImageCommand extends e.b.a.o.b_2<AdListView>
	{
		public final boolean flag;
		public final String message;

		ShowErrorInvalidImageCommand(boolean flag, String message)
		{
			super("showErrorInvalidImage", OneExecutionStateStrategy.class);
			this.flag = flag;
			this.message = message;
		}

		@Override
		public void a(AdListView view)
		{
			view.showErrorInvalidImage(flag, message);
		}
	}

	/**
	 * A fresh command is created on each call, so two calls with the same flag give a.b two
	 * separate objects.
	 */
	@Override
	public void showErrorRequestTooLarge(boolean flag)
	{
		ShowErrorRequestTooLargeCommand command = new ShowErrorRequestTooLargeCommand(flag);
		a.b(command);
		if (U()) {
			return;
		}
		for (AdListView view : b) {
			view.showErrorRequestTooLarge(flag);
		}
		a.a(command);
	}

	public class ShowErrorRequestTooLargeCommand extends e.b.a.o.b_2<AdListView>
	{
		public final boolean flag;

		ShowErrorRequestTooLargeCommand(boolean flag)
		{
			super("showErrorRequestTooLarge", OneExecutionStateStrategy.class);
			this.flag = flag;
		}

		@Override
		public void a(AdListView view)
		{
			view.showErrorRequestTooLarge(flag);
		}
	}

	/**
	 * The message may differ per call; each command keeps the one it was built with, independent
	 * of later calls.
	 */
	@Override
	public void showErrorSsl(boolean flag, String message)
	{
		ShowErrorSslCommand command = new ShowErrorSslCommand(flag, message);
		a.b(command);
		if (U()) {
			return;
		}
		for (AdListView view : b) {
			view.showErrorSsl(flag, message);
		}
		a.a(command);
	}

	public class ShowErrorSslCommand extends e.b.a.o.b_2<AdListView>
	{
		public final boolean flag;
		public final String message;

		ShowErrorSslCommand(boolean flag, String message)
		{
			super("showErrorSsl", OneExecutionStateStrategy.class);
			this.flag = flag;
			this.message = message;
		}

		@Override
		public void a(AdListView view)
		{
			view.showErrorSsl(flag, message);
		}
	}

	/**
	 * This is a separate command from turnOffPageableLoading, with its own name. Both pass OneExecutionStateStrategy.
	 */
	@Override
	public void turnOffPageableLoadingTemporary()
	{
		TurnOffPageableLoadingTemporaryCommand command = new TurnOffPageableLoadingTemporaryCommand();
		a.b(command);
		if (U()) {
			return;
		}
		for (AdListView view : b) {
			view.turnOffPageableLoadingTemporary();
		}
		a.a(command);
	}

	/**
	 * Its a(view) calls turnOffPageableLoadingTemporary, never turnOffPageableLoading, so
	 * exchanging one for the other changes what a replay does.
	 */
	public class TurnOffPageableLoadingTemporaryCommand extends e.b.a.o.b_2<AdListView>
	{
		TurnOffPageableLoadingTemporaryCommand()
		{
			super("turnOffPageableLoadingTemporary", OneExecutionStateStrategy.class);
		}

		@Override
		public void a(AdListView view)
		{
			view.turnOffPageableLoadingTemporary();
		}
	}

	@Override
	public void showInvalidResponseError(boolean flag)
	{
		ShowInvalidResponseErrorCommand command = new ShowInvalidResponseErrorCommand(flag);
		a.b(command);
		if (U()) {
			return;
		}
		for (AdListView view : b) {
			view.showInvalidResponseError(flag);
		}
		a.a(command);
	}

	public class ShowInvalidResponseErrorCommand extends e.b.a.o.b_2<AdListView>
	{
		public final boolean flag;

		ShowInvalidResponseErrorCommand(boolean flag)
		{
			super("showInvalidResponseError", OneExecutionStateStrategy.class);
			this.flag = flag;
		}

		@Override
		public void a(AdListView view)
		{
			view.showInvalidResponseError(flag);
		}
	}

	/**
	 * No arguments; every call makes a new TurnOffPageableLoadingCommand even though all such
	 * commands behave alike.
	 */
	@Override
	public void turnOffPageableLoading()
	{
		TurnOffPageableLoadingCommand command = new TurnOffPageableLoadingCommand();
		a.b(command);
		if (U()) {
			return;
		}
		for (AdListView view : b) {
			view.turnOffPageableLoading();
		}
		a.a(command);
	}

	public class TurnOffPageableLoadingCommand extends e.b.a.o.b_2<AdListView>
	{
		TurnOffPageableLoadingCommand()
		{
			super("turnOffPageableLoading", OneExecutionStateStrategy.class);
		}

		@Override
		public void a(AdListView view)
		{
			view.turnOffPageableLoading();
		}
	}

	/**
	 * If b holds two views, each gets showErrorNoConnectionServer(flag) once, and a.a then
	 * receives the one command built for this call.
	 */
	@Override
	public void showErrorNoConnectionServer(boolean flag)
	{
		ShowErrorNoConnectionServerCommand command = new ShowErrorNoConnectionServerCommand(flag);
		a.b(command);
		if (U()) {
			return;
		}
		for (AdListView view : b) {
			view.showErrorNoConnectionServer(flag);
		}
		a.a(command);
	}

	public class ShowErrorNoConnectionServerCommand extends e.b.a.o.b_2<AdListView>
	{
		public final boolean flag;

		ShowErrorNoConnectionServerCommand(boolean flag)
		{
			super("showErrorNoConnectionServer", OneExecutionStateStrategy.class);
			this.flag = flag;
		}

		@Override
		public void a(AdListView view)
		{
			view.showErrorNoConnectionServer(flag);
		}
	}

	/**
	 * Only shows the page loading state; hideLoadingPage is a separate call, so showing and hiding
	 * produce two commands of different classes.
	 */
	@Override
	public void showLoadingPage()
	{
		ShowLoadingPageCommand command = new ShowLoadingPageCommand();
		a.b(command);
		if (U()) {
			return;
		}
		for (AdListView view : b) {
			view.showLoadingPage();
		}
		a.a(command);
	}

	public class ShowLoadingPageCommand extends e.b.a.o.b_2<AdListView>
	{
		ShowLoadingPageCommand()
		{
			super("showLoadingPage", OneExecutionStateStrategy.class);
		}

		@Override
		public void a(AdListView view)
		{
			view.showLoadingPage();
		}
	}

	/**
	 * Like the error calls, this comes from BaseView rather than AdListView; the flag is passed to
	 * each view without interpretation.
	 */
	@Override
	public void goToLoginScreen(boolean flag)
	{
		GoToLoginScreenCommand command = new GoToLoginScreenCommand(flag);
		a.b(command);
		if (U()) {
			return;
		}
		for (AdListView view : b) {
			view.goToLoginScreen(flag);
		}
		a.a(command);
	}

	public class GoToLoginScreenCommand extends e.b.a.o.b_2<AdListView>
	{
		public final boolean flag;

		GoToLoginScreenCommand(boolean flag)
		{
			super("goToLoginScreen", OneExecutionStateStrategy.class);
			this.flag = flag;
		}

		@Override
		public void a(AdListView view)
		{
			view.goToLoginScreen(flag);
		}
	}

	/**
	 * Takes a single AdModel rather than a list; the model reference is stored as is and is the
	 * same object every view in b receives.
	 */
	@Override
	public void setIsFavoriteAd(AdModel adModel)
	{
		SetIsFavoriteAdCommand command = new SetIsFavoriteAdCommand(adModel);
		a.b(command);
		if (U()) {
			return;
		}
		for (AdListView view : b) {
			view.setIsFavoriteAd(adModel);
		}
		a.a(command);
	}

	public class SetIsFavoriteAdCommand extends e.b.a.o.b_2<AdListView>
	{
		public final AdModel adModel;

		SetIsFavoriteAdCommand(AdModel adModel)
		{
			super("setIsFavoriteAd", AddToEndSingleStrategy.class);
			this.adModel = adModel;
		}

		@Override
		public void a(AdListView view)
		{
			view.setIsFavoriteAd(adModel);
		}
	}

	/**
	 * Pairs with showLoadingPage; each call creates its own HideLoadingPageCommand, which holds no
	 * fields.
	 */
	@Override
	public void hideLoadingPage()
	{
		HideLoadingPageCommand command = new HideLoadingPageCommand();
		a.b(command);
		if (U()) {
			return;
		}
		for (AdListView view : b) {
			view.hideLoadingPage();
		}
		a.a(command);
	}

	public class HideLoadingPageCommand extends e.b.a.o.b_2<AdListView>
	{
		HideLoadingPageCommand()
		{
			super("hideLoadingPage", OneExecutionStateStrategy.class);
		}

		@Override
		public void a(AdListView view)
		{
			view.hideLoadingPage();
		}
	}

	/**
	 * The same AdModel reference goes to every view in b, so with two views the view method runs
	 * twice for one call.
	 */
	@Override
	public void logAddToFavoriteEvent(AdModel adModel)
	{
		LogAddToFavoriteEventCommand command = new LogAddToFavoriteEventCommand(adModel);
		a.b(command);
		if (U()) {
			return;
		}
		for (AdListView view : b) {
			view.logAddToFavoriteEvent(adModel);
		}
		a.a(command);
	}

	public class LogAddToFavoriteEventCommand extends e.b.a.o.b_2<AdListView>
	{
		public final AdModel adModel;

		LogAddToFavoriteEventCommand(AdModel adModel)
		{
			super("logAddToFavoriteEvent", OneExecutionStateStrategy.class);
			this.adModel = adModel;
		}

		@Override
		public void a(AdListView view)
		{
			view.logAddToFavoriteEvent(adModel);
		}
	}

	/**
	 * showLoadingContent and showSwipeToRefreshLoading pass AddToEndSingleStrategy, while showLoadingPage and
	 * hideLoadingPage pass OneExecutionStateStrategy.
	 */
	@Override
	public void showLoadingContent(boolean show)
	{
		// Example: showLoadingContent(true) followed by showLoadingContent(false) builds two
		// ShowLoadingContentCommand objects, whose show fields are true and false respectively.
		ShowLoadingContentCommand command = new ShowLoadingContentCommand(show);
		a.b(command);
		if (U()) {
			return;
		}
		for (AdListView view : b) {
			view.showLoadingContent(show);
		}
		a.a(command);
	}

	public class ShowLoadingContentCommand extends e.b.a.o.b_2<AdListView>
	{
		public final boolean show;

		ShowLoadingContentCommand(boolean show)
		{
			super("showLoadingContent", AddToEndSingleStrategy.class);
			this.show = show;
		}

		@Override
		public void a(AdListView view)
		{
			// Replays with the show value captured at construction, so a replay reproduces the
			// state of the call that built this command.
			view.showLoadingContent(show);
		}
	}
}
