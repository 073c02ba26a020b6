/*
 * Records each DeleteCauseView call as a command object and relays it to views. Every method wraps
 * its arguments in the matching inner ViewCommand and passes it to a.b. It returns at once when
 * U() is true; otherwise it makes the same call with the same arguments on each DeleteCauseView
 * from b's iterator, and last passes the command to a.a. A command's apply repeats its call on a
 * given view, so the fields a command stores must be the arguments relayed. Besides the three
 * DeleteCauseView methods, the overrides here cover calls inherited through BaseView.
 */
package com.telvovik.ipivi.ui.show_ad.delete_cause;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import e.b.a.o.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;

import com.telvovik.ipivi.ui.show_ad.model.DeleteReason;

import java.util.Iterator;
import java.util.List;

public class DeleteCauseViewState extends MvpViewState<DeleteCauseView> implements DeleteCauseView {

    @Override
    public void showCauseList(List<? extends DeleteReason> causes) {
        // The command keeps the caller's list reference, not a copy, so later changes to that list
        // also appear when the command is applied.
        ShowCauseListCommand showCauseListCommand = new ShowCauseListCommand(causes);
        // a.b runs before the U() check, so it gets the command even on the early return; the view
        // calls and a.a are skipped then. Every method below follows this order.
        a.b(showCauseListCommand);
        if (U()) {
            return;
        }
        // Each view gets the same arguments in the order b's iterator yields views; if one throws,
        // later views and a.a are skipped.
        Iterator<DeleteCauseView> it = b.iterator();
        while (it.hasNext()) {
            it.next().showCauseList(causes);
        }
        // Reached only when U() was false and every view call returned.
        a.a(showCauseListCommand);
    }

    @Override
    public void showProgress(boolean inProgress) {
        // The presenter calls this with true when a delete starts, and with false when it ends or
        // its disposables are cleared.
        ShowProgressDeleteAdCommand createCommand = new ShowProgressDeleteAdCommand(inProgress);
        a.b(createCommand);
        if (U()) {
            return;
        }
        Iterator<DeleteCauseView> it = b.iterator();
        while (it.hasNext()) {
            it.next().showProgress(inProgress);
        }
        a.a(createCommand);
    }

    @Override
    public void showAccessDeniedError() {
        // Takes no arguments, so the command holds no fields and apply just repeats the call.
        ShowAccessDeniedErrorCommand showAccessDeniedErrorCommand = new ShowAccessDeniedErrorCommand();
        a.b(showAccessDeniedErrorCommand);
        if (U()) {
            return;
        }
        Iterator<DeleteCauseView> it = b.iterator();
        while (it.hasNext()) {
            it.next().showAccessDeniedError();
        }
        a.a(showAccessDeniedErrorCommand);
    }

    @Override
    public void showErrorUserIsBlocked(String message) {
        // Unlike the other error calls, this one carries only a message and no enterIsBlocked
        // flag.
        ShowUserBlockedErrorCommand showUserBlockedErrorCommand = new ShowUserBlockedErrorCommand(message);
        a.b(showUserBlockedErrorCommand);
        if (U()) {
            return;
        }
        Iterator<DeleteCauseView> it = b.iterator();
        while (it.hasNext()) {
            it.next().showErrorUserIsBlocked(message);
        }
        a.a(showUserBlockedErrorCommand);
    }

    @Override
    public void showErrorServerResponse(String message, boolean enterIsBlocked) {
        // Argument order is message then flag, the reverse of showError, showErrorInvalidImage and
        // showErrorSsl; the command constructor keeps this same order.
        ShowServerResponseErrorCommand showServerResponseErrorCommand = new ShowServerResponseErrorCommand(message, enterIsBlocked);
        a.b(showServerResponseErrorCommand);
        if (U()) {
            return;
        }
        Iterator<DeleteCauseView> it = b.iterator();
        while (it.hasNext()) {
            it.next().showErrorServerResponse(message, enterIsBlocked);
        }
        a.a(showServerResponseErrorCommand);
    }

    @Override
    public void showErrorUndefined(boolean enterIsBlocked) {
        // Flag-only errors like this one build a one-field command; the boolean is neither checked
        // nor changed here.
        ShowUndefinedErrorCommand showUndefinedErrorCommand = new ShowUndefinedErrorCommand(enterIsBlocked);
        a.b(showUndefinedErrorCommand);
        if (U()) {
            return;
        }
        Iterator<DeleteCauseView> it = b.iterator();
        while (it.hasNext()) {
            it.next().showErrorUndefined(enterIsBlocked);
        }
        a.a(showUndefinedErrorCommand);
    }

    @Override
    public void showError(boolean enterIsBlocked, String message) {
        // Flag first, message second; both reach the views and the command exactly as given, a
        // null message included.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(enterIsBlocked, message);
        a.b(showErrorCommand);
        if (U()) {
            return;
        }
        Iterator<DeleteCauseView> it = b.iterator();
        while (it.hasNext()) {
            it.next().showError(enterIsBlocked, message);
        }
        a.a(showErrorCommand);
    }

    @Override
    public void showErrorNoInternetConnection(boolean enterIsBlocked) {
        // Same relay as showErrorUndefined, differing only in the command class and the view
        // method called.
        ShowNoInternetConnectionErrorCommand showNoInternetConnectionErrorCommand = new ShowNoInternetConnectionErrorCommand(enterIsBlocked);
        a.b(showNoInternetConnectionErrorCommand);
        if (U()) {
            return;
        }
        Iterator<DeleteCauseView> it = b.iterator();
        while (it.hasNext()) {
            it.next().showErrorNoInternetConnection(enterIsBlocked);
        }
        a.a(showNoInternetConnectionErrorCommand);
    }

    @Override
    public void showErrorInvalidImage(boolean enterIsBlocked, String message) {
        // Flag-then-message order, matching showError and showErrorSsl.
        ShowInvalidImageErrorCommand showInvalidImageErrorCommand = new ShowInvalidImageErrorCommand(enterIsBlocked, message);
        a.b(showInvalidImageErrorCommand);
        if (U()) {
            return;
        }
        Iterator<DeleteCauseView> it = b.iterator();
        while (it.hasNext()) {
            it.next().showErrorInvalidImage(enterIsBlocked, message);
        }
        a.a(showInvalidImageErrorCommand);
    }

    @Override
    public void showErrorRequestTooLarge(boolean enterIsBlocked) {
        ShowRequestTooLargeErrorCommand showRequestTooLargeErrorCommand = new ShowRequestTooLargeErrorCommand(enterIsBlocked);
        a.b(showRequestTooLargeErrorCommand);
        if (U()) {
            return;
        }
        Iterator<DeleteCauseView> it = b.iterator();
        while (it.hasNext()) {
            it.next().showErrorRequestTooLarge(enterIsBlocked);
        }
        a.a(showRequestTooLargeErrorCommand);
    }

    @Override
    public void showErrorSsl(boolean enterIsBlocked, String message) {
        ShowSslErrorCommand showSslErrorCommand = new ShowSslErrorCommand(enterIsBlocked, message);
        a.b(showSslErrorCommand);
        if (U()) {
            return;
        }
        Iterator<DeleteCauseView> it = b.iterator();
        while (it.hasNext()) {
            it.next().showErrorSsl(enterIsBlocked, message);
        }
        a.a(showSslErrorCommand);
    }

    @Override
    public void showInvalidResponseError(boolean enterIsBlocked) {
        ShowInvalidResponseErrorCommand showInvalidResponseErrorCommand = new ShowInvalidResponseErrorCommand(enterIsBlocked);
        a.b(showInvalidResponseErrorCommand);
        if (U()) {
            return;
        }
        Iterator<DeleteCauseView> it = b.iterator();
        while (it.hasNext()) {
            it.next().showInvalidResponseError(enterIsBlocked);
        }
        a.a(showInvalidResponseErrorCommand);
    }

    @Override
    public void showErrorNoConnectionServer(boolean enterIsBlocked) {
        ShowNoConnectionServerErrorCommand showNoConnectionServerErrorCommand = new ShowNoConnectionServerErrorCommand(enterIsBlocked);
        a.b(showNoConnectionServerErrorCommand);
        if (U()) {
            return;
        }
        Iterator<DeleteCauseView> it = b.iterator();
        while (it.hasNext()) {
            it.next().showErrorNoConnectionServer(enterIsBlocked);
        }
        a.a(showNoConnectionServerErrorCommand);
    }

    @Override
    public void goToLoginScreen(boolean inExit) {
        // Login navigation is relayed like the error calls, carrying only the inExit flag.
        GoToLoginScreenCommand goToLoginScreenCommand = new GoToLoginScreenCommand(inExit);
        a.b(goToLoginScreenCommand);
        if (U()) {
            return;
        }
        Iterator<DeleteCauseView> it = b.iterator();
        while (it.hasNext()) {
            it.next().goToLoginScreen(inExit);
        }
        a.a(goToLoginScreenCommand);
    }

    @Override
    public void onDeleteSuccess() {
        // Called from the presenter's success consumer; the dialog reacts by dismissing itself.
        SuccessDeleteAdCommand successDeleteAdCommand = new SuccessDeleteAdCommand();
        a.b(successDeleteAdCommand);
        if (U()) {
            return;
        }
        Iterator<DeleteCauseView> it = b.iterator();
        while (it.hasNext()) {
            it.next().onDeleteSuccess();
        }
        a.a(successDeleteAdCommand);
    }
	
	/**
	 * Commands are inner classes, so each one holds a reference to the view state that built it.
	 * All error and login commands pass OneExecutionStateStrategy to ViewCommand. The cause list, progress and
	 * success commands use AddToEndSingleStrategy. Changing that class changes what ViewCommand receives
	 * for that command.
	 */
	public class GoToLoginScreenCommand extends ViewCommand<DeleteCauseView> {
		/**
		 * Public and final, so code outside the command can read the flag it will replay but not
		 * change it.
		 */
		public final boolean inExit;

		/**
		 * These constructors are package-private, so only code in this package can create
		 * commands.
		 */
		GoToLoginScreenCommand(boolean inExit) {
			// The tag equals the view method name, as in every error and login command; the cause
			// list, progress and success tags differ from their method names.
			super("goToLoginScreen", OneExecutionStateStrategy.class);
			this.inExit = inExit;
		}

		@Override 
        public void apply(DeleteCauseView viewState) {
			// apply replays onto the view it is given, using the stored flag rather than the one
			// from any later call.
			viewState.goToLoginScreen(inExit);
		}
	}
	
	public class ShowAccessDeniedErrorCommand extends ViewCommand<DeleteCauseView> {
		ShowAccessDeniedErrorCommand() {
			// The command has no fields, so every instance of it replays the same call.
			super("showAccessDeniedError", OneExecutionStateStrategy.class);
		}

		@Override 
        public void apply(DeleteCauseView viewState) {
			viewState.showAccessDeniedError();
		}
	}
	
	public class ShowErrorCommand extends ViewCommand<DeleteCauseView> {
		public final boolean enterIsBlocked;
		public final String message;

		ShowErrorCommand(boolean enterIsBlocked, String message) {
			super("showError", OneExecutionStateStrategy.class);
			// The constructor's parameter order, flag then message, is what callers must match;
			// assignment order has no effect.
			this.message = message;
			this.enterIsBlocked = enterIsBlocked;
		}

		@Override 
        public void apply(DeleteCauseView viewState) {
			viewState.showError(enterIsBlocked, message);
		}
	}
	
	public class ShowInvalidImageErrorCommand extends ViewCommand<DeleteCauseView> {
		public final boolean enterIsBlocked;
		public final String message;

		ShowInvalidImageErrorCommand(boolean enterIsBlocked, String message) {
			super("showErrorInvalidImage", OneExecutionStateStrategy.class);
			this.message = message;
			this.enterIsBlocked = enterIsBlocked;
		}

		@Override 
        public void apply(DeleteCauseView viewState) {
			viewState.showErrorInvalidImage(enterIsBlocked, message);
		}
	}
	
	public class ShowNoConnectionServerErrorCommand extends ViewCommand<DeleteCauseView> {
		/**
		 * enterIsBlocked is the only replayed value, passed unchanged to
		 * showErrorNoConnectionServer.
		 */
		public final boolean enterIsBlocked;

		ShowNoConnectionServerErrorCommand(boolean enterIsBlocked) {
			super("showErrorNoConnectionServer", OneExecutionStateStrategy.class);
			this.enterIsBlocked = enterIsBlocked;
		}

		@Override 
        public void apply(DeleteCauseView viewState) {
			viewState.showErrorNoConnectionServer(enterIsBlocked);
		}
	}
	
	public class ShowNoInternetConnectionErrorCommand extends ViewCommand<DeleteCauseView> {
		public final boolean enterIsBlocked;

		ShowNoInternetConnectionErrorCommand(boolean enterIsBlocked) {
			super("showErrorNoInternetConnection", OneExecutionStateStrategy.class);
			this.enterIsBlocked = enterIsBlocked;
		}

		@Override 
        public void apply(DeleteCauseView viewState) {
			viewState.showErrorNoInternetConnection(enterIsBlocked);
		}
	}
	
	public class ShowRequestTooLargeErrorCommand extends ViewCommand<DeleteCauseView> {
		public final boolean enterIsBlocked;

		ShowRequestTooLargeErrorCommand(boolean enterIsBlocked) {
			super("showErrorRequestTooLarge", OneExecutionStateStrategy.class);
			this.enterIsBlocked = enterIsBlocked;
		}

		@Override 
        public void apply(DeleteCauseView viewState) {
			viewState.showErrorRequestTooLarge(enterIsBlocked);
		}
	}
	
	public class ShowServerResponseErrorCommand extends ViewCommand<DeleteCauseView> {
		public final String message;
		public final boolean enterIsBlocked;

		/**
		 * Parameter order mirrors showErrorServerResponse: message first, then flag.
		 */
		ShowServerResponseErrorCommand(String message, boolean enterIsBlocked) {
			super("showErrorServerResponse", OneExecutionStateStrategy.class);
			this.message = message;
			this.enterIsBlocked = enterIsBlocked;
		}

		@Override 
        public void apply(DeleteCauseView viewState) {
			viewState.showErrorServerResponse(message, enterIsBlocked);
		}
	}
	
	public class ShowSslErrorCommand extends ViewCommand<DeleteCauseView> {
		public final boolean enterIsBlocked;
		public final String message;

		ShowSslErrorCommand(boolean enterIsBlocked, String message) {
			// Same flag-then-message order as the view method showErrorSsl.
			super("showErrorSsl", OneExecutionStateStrategy.class);
			this.message = message;
			this.enterIsBlocked = enterIsBlocked;
		}

		@Override 
        public void apply(DeleteCauseView viewState) {
			viewState.showErrorSsl(enterIsBlocked, message);
		}
	}
	
	public class ShowUndefinedErrorCommand extends ViewCommand<DeleteCauseView> {
		public final boolean enterIsBlocked;

		/**
		 * Only the flag is kept; this error has no message.
		 */
		ShowUndefinedErrorCommand(boolean enterIsBlocked) {
			super("showErrorUndefined", OneExecutionStateStrategy.class);
			this.enterIsBlocked = enterIsBlocked;
		}

		@Override 
        public void apply(DeleteCauseView viewState) {
			viewState.showErrorUndefined(enterIsBlocked);
		}
	}
	
	public class ShowUserBlockedErrorCommand extends ViewCommand<DeleteCauseView> {
		public final String message;

		/**
		 * Holds only the message, matching showErrorUserIsBlocked.
		 */
		ShowUserBlockedErrorCommand(String message) {
			super("showErrorUserIsBlocked", OneExecutionStateStrategy.class);
			this.message = message;
		}

		@Override 
        public void apply(DeleteCauseView viewState) {
			viewState.showErrorUserIsBlocked(message);
		}
	}
	
	public class ShowInvalidResponseErrorCommand extends ViewCommand<DeleteCauseView> {
		public final boolean enterIsBlocked;

		ShowInvalidResponseErrorCommand(boolean enterIsBlocked) {
			super("showInvalidResponseError", OneExecutionStateStrategy.class);
			this.enterIsBlocked = enterIsBlocked;
		}

		@Override 
        public void apply(DeleteCauseView viewState) {
			viewState.showInvalidResponseError(enterIsBlocked);
		}
	}
	
	public class ShowCauseListCommand extends ViewCommand<DeleteCauseView> {
		/**
		 * The same list reference that showCauseList received; apply hands that instance to the
		 * view.
		 */
		public final List<? extends DeleteReason> causes;

		ShowCauseListCommand(List<? extends DeleteReason> causes) {
			super("showListCauseForDelete", AddToEndSingleStrategy.class);
			this.causes = causes;
		}

		@Override 
        public void apply(DeleteCauseView viewState) {
			viewState.showCauseList(causes);
		}
	}
	
	public class ShowProgressDeleteAdCommand extends ViewCommand<DeleteCauseView> {
		/**
		 * Replays the progress flag given to this command; the presenter sends true when a delete
		 * starts and false when it ends.
		 */
		public final boolean inProgress;

		ShowProgressDeleteAdCommand(boolean inProgress) {
			super("showProgressDeleteAd", AddToEndSingleStrategy.class);
			this.inProgress = inProgress;
		}

		@Override 
        public void apply(DeleteCauseView viewState) {
			viewState.showProgress(inProgress);
		}
	}
	
	public class SuccessDeleteAdCommand extends ViewCommand<DeleteCauseView> {
		SuccessDeleteAdCommand() {
			super("successDeleteAd", AddToEndSingleStrategy.class);
		}

		@Override 
        public void apply(DeleteCauseView viewState) {
			// Replaying this makes the dialog dismiss again, since
			// DeleteCauseDialog.onDeleteSuccess calls dismiss().
			viewState.onDeleteSuccess();
		}
	}
}
