/*
 * Implements PreviewPhotoView by routing every view method, both the six photo methods and the
 * error and login methods PreviewPhotoView does not declare itself, through a matching inner
 * command class. Each method wraps its arguments in a new command and passes it to a.b; then, only
 * when U() returns false, it calls the same method on each PreviewPhotoView in b and finally
 * passes the command to a.a. Each command's a method makes the same view call again with the
 * arguments it stored, on whatever view it is given. The outer class declares no fields of its
 * own; a, b and U come from e.b.a.o.a_2.
 */
package com.telvovik.ipivi.ui.new_ad_preview_photo;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.telvovik.ipivi.data.model.LocalPhotoModel;

import java.util.List;

/**
 * Records each view call as a command and forwards it to the attached views.
 */
public class PreviewPhotoViewState extends e.b.a.o.a_2<PreviewPhotoView> implements PreviewPhotoView {
    /**
     * Holds the flag given to goToLoginScreen so that a can pass it unchanged to the view the
     * command is applied to.
     */
    public class GoToLoginScreenCommand extends e.b.a.o.b_2<PreviewPhotoView> {
        /**
         * Public and final, like every argument field of the commands below: set once in the
         * constructor and readable from outside the command.
         */
        public final boolean flag;

        GoToLoginScreenCommand(boolean flag) {
            // Error and navigation commands pass OneExecutionStateStrategy.class. The photo commands and
            // ShowErrorUpdatePhotosCommand pass AddToEndSingleStrategy.class. A new command should use the same
            // class as the ones it resembles.
            super("goToLoginScreen", OneExecutionStateStrategy.class);
            this.flag = flag;
        }

        /**
         * Acts only on the view handed in; the outer goToLoginScreen method calls the views in b
         * itself.
         */
        @Override
        public void a(PreviewPhotoView mvpView) {
            mvpView.goToLoginScreen(flag);
        }
    }

    /**
     * Carries no arguments, matching the no-argument showAccessDeniedError, so a needs nothing but
     * the view.
     */
    public class ShowAccessDeniedErrorCommand extends e.b.a.o.b_2<PreviewPhotoView> {
        ShowAccessDeniedErrorCommand() {
            super("showAccessDeniedError", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(PreviewPhotoView mvpView) {
            mvpView.showAccessDeniedError();
        }
    }

    /**
     * Stores flag then message, the same order showError takes and the order a passes them back
     * in.
     */
    public class ShowErrorCommand extends e.b.a.o.b_2<PreviewPhotoView> {
        public final boolean flag;
        public final String message;

        ShowErrorCommand(boolean flag, String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.flag = flag;
            this.message = message;
        }

        @Override
        public void a(PreviewPhotoView mvpView) {
            mvpView.showError(flag, message);
        }
    }

    /**
     * Same shape as ShowErrorCommand, a flag and a message, but its tag and repeated call are
     * showErrorInvalidImage.
     */
    public class ShowErrorInvalidImageCommand extends e.b.a.o.b_2<PreviewPhotoView> {
        public final boolean flag;
        public final String message;

        ShowErrorInvalidImageCommand(boolean flag, String message) {
            super("showErrorInvalidImage", OneExecutionStateStrategy.class);
            this.flag = flag;
            this.message = message;
        }

        @Override
        public void a(PreviewPhotoView mvpView) {
            mvpView.showErrorInvalidImage(flag, message);
        }
    }

    /**
     * One of six commands holding only a flag, with GoToLoginScreenCommand,
     * ShowErrorNoInternetConnectionCommand, ShowErrorRequestTooLargeCommand,
     * ShowErrorUndefinedCommand and ShowInvalidResponseErrorCommand.
     */
    public class ShowErrorNoConnectionServerCommand extends e.b.a.o.b_2<PreviewPhotoView> {
        public final boolean flag;

        ShowErrorNoConnectionServerCommand(boolean flag) {
            super("showErrorNoConnectionServer", OneExecutionStateStrategy.class);
            this.flag = flag;
        }

        @Override
        public void a(PreviewPhotoView mvpView) {
            mvpView.showErrorNoConnectionServer(flag);
        }
    }

    public class ShowErrorNoInternetConnectionCommand extends e.b.a.o.b_2<PreviewPhotoView> {
        public final boolean flag;

        ShowErrorNoInternetConnectionCommand(boolean flag) {
            super("showErrorNoInternetConnection", OneExecutionStateStrategy.class);
            this.flag = flag;
        }

        @Override
        public void a(PreviewPhotoView mvpView) {
            mvpView.showErrorNoInternetConnection(flag);
        }
    }

    public class ShowErrorRequestTooLargeCommand extends e.b.a.o.b_2<PreviewPhotoView> {
        public final boolean flag;

        ShowErrorRequestTooLargeCommand(boolean flag) {
            super("showErrorRequestTooLarge", OneExecutionStateStrategy.class);
            this.flag = flag;
        }

        @Override
        public void a(PreviewPhotoView mvpView) {
            mvpView.showErrorRequestTooLarge(flag);
        }
    }

    /**
     * Unlike the other commands that carry a message, this one takes the message before the flag,
     * following showErrorServerResponse's parameter order; swapping them would not compile, since
     * the types differ, but the field order here is message first too.
     */
    public class ShowErrorServerResponseCommand extends e.b.a.o.b_2<PreviewPhotoView> {
        public final String message;
        public final boolean flag;

        ShowErrorServerResponseCommand(String message, boolean flag) {
            super("showErrorServerResponse", OneExecutionStateStrategy.class);
            this.message = message;
            this.flag = flag;
        }

        @Override
        public void a(PreviewPhotoView mvpView) {
            mvpView.showErrorServerResponse(message, flag);
        }
    }

    /**
     * Flag then message, like ShowErrorCommand; only the tag and the view method it calls differ.
     */
    public class ShowErrorSslCommand extends e.b.a.o.b_2<PreviewPhotoView> {
        public final boolean flag;
        public final String message;

        ShowErrorSslCommand(boolean flag, String message) {
            super("showErrorSsl", OneExecutionStateStrategy.class);
            this.flag = flag;
            this.message = message;
        }

        @Override
        public void a(PreviewPhotoView mvpView) {
            mvpView.showErrorSsl(flag, message);
        }
    }

    public class ShowErrorUndefinedCommand extends e.b.a.o.b_2<PreviewPhotoView> {
        public final boolean flag;

        ShowErrorUndefinedCommand(boolean flag) {
            super("showErrorUndefined", OneExecutionStateStrategy.class);
            this.flag = flag;
        }

        @Override
        public void a(PreviewPhotoView mvpView) {
            mvpView.showErrorUndefined(flag);
        }
    }

    /**
     * Holds no fields because showUpdateError takes no arguments.
     */
    public class ShowErrorUpdatePhotosCommand extends e.b.a.o.b_2<PreviewPhotoView> {
        ShowErrorUpdatePhotosCommand() {
            // The tag is showErrorUpdatePhotos although the view method is showUpdateError. This
            // is the only error command passing AddToEndSingleStrategy.class.
            super("showErrorUpdatePhotos", AddToEndSingleStrategy.class);
        }

        @Override
        public void a(PreviewPhotoView mvpView) {
            mvpView.showUpdateError();
        }
    }

    /**
     * The only command here that carries a message without a flag.
     */
    public class ShowErrorUserIsBlockedCommand extends e.b.a.o.b_2<PreviewPhotoView> {
        public final String message;

        ShowErrorUserIsBlockedCommand(String message) {
            super("showErrorUserIsBlocked", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void a(PreviewPhotoView mvpView) {
            mvpView.showErrorUserIsBlocked(message);
        }
    }

    public class ShowInvalidResponseErrorCommand extends e.b.a.o.b_2<PreviewPhotoView> {
        public final boolean flag;

        ShowInvalidResponseErrorCommand(boolean flag) {
            super("showInvalidResponseError", OneExecutionStateStrategy.class);
            this.flag = flag;
        }

        @Override
        public void a(PreviewPhotoView mvpView) {
            mvpView.showInvalidResponseError(flag);
        }
    }

    /**
     * Keeps a reference to the photo passed to setCoverPhoto rather than a copy, so whatever state
     * that LocalPhotoModel has when a runs is what the view receives.
     */
    public class SetCoverPhotoCommand extends e.b.a.o.b_2<PreviewPhotoView> {
        public final LocalPhotoModel photo;

        SetCoverPhotoCommand(LocalPhotoModel photo) {
            super("setCoverPhoto", AddToEndSingleStrategy.class);
            this.photo = photo;
        }

        @Override
        public void a(PreviewPhotoView mvpView) {
            mvpView.setCoverPhoto(photo);
        }
    }

    /**
     * Like SetCoverPhotoCommand it holds one LocalPhotoModel reference; only the view method it
     * calls differs.
     */
    public class AddPhotoCommand extends e.b.a.o.b_2<PreviewPhotoView> {
        public final LocalPhotoModel photo;

        AddPhotoCommand(LocalPhotoModel photo) {
            super("addPhoto", AddToEndSingleStrategy.class);
            this.photo = photo;
        }

        @Override
        public void a(PreviewPhotoView mvpView) {
            mvpView.addPhoto(photo);
        }
    }

    /**
     * The constructor's models argument is stored in the photos field as the same list reference,
     * so elements added to or removed from that list later are what a hands to the view.
     */
    public class ConfigureScreenCommand extends e.b.a.o.b_2<PreviewPhotoView> {
        public final List<LocalPhotoModel> photos;
        public final int position;

        ConfigureScreenCommand(List<LocalPhotoModel> models, int position) {
            super("configureScreen", AddToEndSingleStrategy.class);
            this.photos = models;
            this.position = position;
        }

        @Override
        public void a(PreviewPhotoView mvpView) {
            mvpView.configureScreen(photos, position);
        }
    }

    /**
     * Carries a photo and its position together; a passes both back in the order deletePhoto
     * declares them.
     */
    public class DeletePhotoCommand extends e.b.a.o.b_2<PreviewPhotoView> {
        public final LocalPhotoModel photo;
        public final int position;

        DeletePhotoCommand(LocalPhotoModel photo, int position) {
            super("deletePhoto", AddToEndSingleStrategy.class);
            this.photo = photo;
            this.position = position;
        }

        @Override
        public void a(PreviewPhotoView mvpView) {
            mvpView.deletePhoto(photo, position);
        }
    }

    /**
     * The fields are declared flag first, but the constructor and updatePhoto both take the photo
     * first and the flag second.
     */
    public class UpdatePhotoCommand extends e.b.a.o.b_2<PreviewPhotoView> {
        public final boolean flag;
        public final LocalPhotoModel photo;

        UpdatePhotoCommand(LocalPhotoModel photo, boolean flag) {
            super("updatePhoto", AddToEndSingleStrategy.class);
            this.photo = photo;
            this.flag = flag;
        }

        @Override
        public void a(PreviewPhotoView mvpView) {
            mvpView.updatePhoto(photo, flag);
        }
    }

    /**
     * Example: with U() returning false and two views in b, both get configureScreen(photos,
     * position) in b's iteration order, and only then does the command reach a.a; with U()
     * returning true, the command reaches only a.b and no view is called here.
     */
    @Override
    public void configureScreen(List<LocalPhotoModel> photos, int position) {
        ConfigureScreenCommand configureScreenCommand = new ConfigureScreenCommand(photos, position);
        // a.b receives the command before the U() check, so it is reached on every call whatever
        // U() returns.
        a.b(configureScreenCommand);
        // U() is called once per method, and its result alone decides whether the loop and a.a
        // run.
        if (!U()) {
            for (PreviewPhotoView view : b) {
                view.configureScreen(photos, position);
            }
            // a.a runs after the loop and inside the same branch, so it never sees a command whose
            // direct view calls were skipped.
            a.a(configureScreenCommand);
        }
    }

    /**
     * Same three steps as configureScreen; the position is passed through unchanged, with no range
     * check in this class.
     */
    @Override
    public void deletePhoto(LocalPhotoModel photo, int position) {
        DeletePhotoCommand deletePhotoCommand = new DeletePhotoCommand(photo, position);
        a.b(deletePhotoCommand);
        if (!U()) {
            for (PreviewPhotoView view : b) {
                view.deletePhoto(photo, position);
            }
            a.a(deletePhotoCommand);
        }
    }

    /**
     * Same pattern with a single photo; nothing here checks the photo, so a null one is stored and
     * passed on as it is.
     */
    @Override
    public void addPhoto(LocalPhotoModel photo) {
        AddPhotoCommand addPhotoCommand = new AddPhotoCommand(photo);
        a.b(addPhotoCommand);
        if (!U()) {
            for (PreviewPhotoView view : b) {
                view.addPhoto(photo);
            }
            a.a(addPhotoCommand);
        }
    }

    /**
     * Photo first, flag second, both into the command and into each direct view call.
     */
    @Override
    public void updatePhoto(LocalPhotoModel photo, boolean flag) {
        UpdatePhotoCommand updatePhotoCommand = new UpdatePhotoCommand(photo, flag);
        a.b(updatePhotoCommand);
        if (!U()) {
            for (PreviewPhotoView view : b) {
                view.updatePhoto(photo, flag);
            }
            a.a(updatePhotoCommand);
        }
    }

    /**
     * From here through goToLoginScreen, each method serves a view call that PreviewPhotoView does
     * not declare itself, in the same a.b, U(), loop, a.a order.
     */
    @Override
    public void showErrorUndefined(boolean flag) {
        ShowErrorUndefinedCommand showErrorUndefinedCommand = new ShowErrorUndefinedCommand(flag);
        a.b(showErrorUndefinedCommand);
        if (!U()) {
            for (PreviewPhotoView view : b) {
                view.showErrorUndefined(flag);
            }
            a.a(showErrorUndefinedCommand);
        }
    }

    /**
     * The message is forwarded as received to the command and every view; nothing here reads it.
     */
    @Override
    public void showError(boolean flag, String message) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(flag, message);
        a.b(showErrorCommand);
        if (!U()) {
            for (PreviewPhotoView view : b) {
                view.showError(flag, message);
            }
            a.a(showErrorCommand);
        }
    }

    @Override
    public void showErrorSsl(boolean flag, String message) {
        ShowErrorSslCommand showErrorSslCommand = new ShowErrorSslCommand(flag, message);
        a.b(showErrorSslCommand);
        if (!U()) {
            for (PreviewPhotoView view : b) {
                view.showErrorSsl(flag, message);
            }
            a.a(showErrorSslCommand);
        }
    }

    @Override
    public void showErrorNoInternetConnection(boolean flag) {
        ShowErrorNoInternetConnectionCommand showErrorNoInternetConnectionCommand = new ShowErrorNoInternetConnectionCommand(flag);
        a.b(showErrorNoInternetConnectionCommand);
        if (!U()) {
            for (PreviewPhotoView view : b) {
                view.showErrorNoInternetConnection(flag);
            }
            a.a(showErrorNoInternetConnectionCommand);
        }
    }

    @Override
    public void showErrorNoConnectionServer(boolean flag) {
        ShowErrorNoConnectionServerCommand showErrorNoConnectionServerCommand = new ShowErrorNoConnectionServerCommand(flag);
        a.b(showErrorNoConnectionServerCommand);
        if (!U()) {
            for (PreviewPhotoView view : b) {
                view.showErrorNoConnectionServer(flag);
            }
            a.a(showErrorNoConnectionServerCommand);
        }
    }

    @Override
    public void showErrorInvalidImage(boolean flag, String message) {
        ShowErrorInvalidImageCommand showErrorInvalidImageCommand = new ShowErrorInvalidImageCommand(flag, message);
        a.b(showErrorInvalidImageCommand);
        if (!U()) {
            for (PreviewPhotoView view : b) {
                view.showErrorInvalidImage(flag, message);
            }
            a.a(showErrorInvalidImageCommand);
        }
    }

    /**
     * Message comes first here, matching ShowErrorServerResponseCommand's constructor and the view
     * method.
     */
    @Override
    public void showErrorServerResponse(String message, boolean flag) {
        ShowErrorServerResponseCommand showErrorServerResponseCommand = new ShowErrorServerResponseCommand(message, flag);
        a.b(showErrorServerResponseCommand);
        if (!U()) {
            for (PreviewPhotoView view : b) {
                view.showErrorServerResponse(message, flag);
            }
            a.a(showErrorServerResponseCommand);
        }
    }

    @Override
    public void showInvalidResponseError(boolean flag) {
        ShowInvalidResponseErrorCommand showInvalidResponseErrorCommand = new ShowInvalidResponseErrorCommand(flag);
        a.b(showInvalidResponseErrorCommand);
        if (!U()) {
            for (PreviewPhotoView view : b) {
                view.showInvalidResponseError(flag);
            }
            a.a(showInvalidResponseErrorCommand);
        }
    }

    @Override
    public void showErrorRequestTooLarge(boolean flag) {
        ShowErrorRequestTooLargeCommand showErrorRequestTooLargeCommand = new ShowErrorRequestTooLargeCommand(flag);
        a.b(showErrorRequestTooLargeCommand);
        if (!U()) {
            for (PreviewPhotoView view : b) {
                view.showErrorRequestTooLarge(flag);
            }
            a.a(showErrorRequestTooLargeCommand);
        }
    }

    @Override
    public void showErrorUserIsBlocked(String message) {
        ShowErrorUserIsBlockedCommand showErrorUserIsBlockedCommand = new ShowErrorUserIsBlockedCommand(message);
        a.b(showErrorUserIsBlockedCommand);
        if (!U()) {
            for (PreviewPhotoView previewPhotoView : b) {
                previewPhotoView.showErrorUserIsBlocked(message);
            }
            a.a(showErrorUserIsBlockedCommand);
        }
    }

    /**
     * Even with no arguments, each call builds a fresh command object before the U() check.
     */
    @Override
    public void showAccessDeniedError() {
        ShowAccessDeniedErrorCommand showAccessDeniedErrorCommand = new ShowAccessDeniedErrorCommand();
        a.b(showAccessDeniedErrorCommand);
        if (!U()) {
            for (PreviewPhotoView view : b) {
                view.showAccessDeniedError();
            }
            a.a(showAccessDeniedErrorCommand);
        }
    }

    /**
     * The flag is forwarded unchanged; nothing in this class looks at its value.
     */
    @Override
    public void goToLoginScreen(boolean flag) {
        GoToLoginScreenCommand goToLoginScreenCommand = new GoToLoginScreenCommand(flag);
        a.b(goToLoginScreenCommand);
        if (!U()) {
            for (PreviewPhotoView view : b) {
                view.goToLoginScreen(flag);
            }
            a.a(goToLoginScreenCommand);
        }
    }

    /**
     * Declared by PreviewPhotoView itself, unlike the error methods above, though it follows the
     * same steps.
     */
    @Override
    public void showUpdateError() {
        ShowErrorUpdatePhotosCommand showErrorUpdatePhotosCommand = new ShowErrorUpdatePhotosCommand();
        a.b(showErrorUpdatePhotosCommand);
        if (!U()) {
            for (PreviewPhotoView view : b) {
                view.showUpdateError();
            }
            a.a(showErrorUpdatePhotosCommand);
        }
    }

    /**
     * Uses the same AddToEndSingleStrategy command as the other photo operations.
     */
    @Override
    public void setCoverPhoto(LocalPhotoModel photo) {
        SetCoverPhotoCommand setCoverPhotoCommand = new SetCoverPhotoCommand(photo);
        a.b(setCoverPhotoCommand);
        if (!U()) {
            for (PreviewPhotoView view : b) {
                view.setCoverPhoto(photo);
            }
            // Last step, reached only when U() returned false and every view in b has already been
            // given the cover photo.
            a.a(setCoverPhotoCommand);
        }
    }
}
