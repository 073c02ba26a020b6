/*
 * Shows a rate-the-app dialog with a rating panel, a comment panel, a thank-you title and a
 * progress block, and switches between them when the presenter calls back through the RateAppView
 * methods. User actions go through guard methods that set isLoading, so only one request reaches
 * the presenter until it answers through setStateDialogRateApp, showError, showValidationError or
 * goToGooglePlay, which clear the flag again. The state field holds the panel the presenter last
 * chose; it is passed back with every request and picks the analytics event when the dialog is
 * cancelled. onCreateDialog needs the presenter field already assigned: it inflates the layout,
 * fills the titles, wires the listeners and then builds the AlertDialog.
 */
package com.telvovik.ipivi.rateapp;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.telvovik.ipivi.AdvertisementPlatformApp;
import com.telvovik.ipivi.ViewIds;
import com.telvovik.ipivi.util2.ActivityExtensionsKt;
import com.telvovik.ipivi.util2.ViewExtensionsKt;
import com.telvovik.ipivi.util3.IntentLauncher;
import com.telvovik.ipivi.rateapp.di.RateAppModule;
import com.telvovik.ipivi.base.BaseErrorFragment;
import com.telvovik.ipivi.rate.RateState;
import com.telvovik.ipivi.rate.RateCommentPresenter;
import com.telvovik.ipivi.util.view.StarRating;
import com.swapix.pl.R;

import kotlin.text.StringsKt;

import java.util.HashMap;

public final class RateAppDialogFragment extends BaseErrorFragment implements RateAppView {

    public static final Companion Companion = new Companion();
    /**
     * Public and not assigned anywhere in this class, so it must be set before onCreateDialog
     * runs; every listener and lifecycle callback dereferences it without a null check.
     */
    public RateAppPresenter presenter;
    /**
     * Inflated once in onCreateDialog and used by every show and hide method, so none of them may
     * run before the dialog is created.
     */
    private View dialogView;
    private HashMap viewCache;
    /**
     * The panel the presenter last chose, sent back with each request so the presenter knows which
     * step the user acted on.
     */
    private RateState state = RateState.START_STATE;
    /**
     * Starts true, so the guard methods ignore every click until the presenter first calls
     * setStateDialogRateApp (or another method that clears the flag); this blocks input before the
     * first state arrives.
     */
    private boolean isLoading = true;

    /**
     * Like the other three guards below, this does nothing while a request is pending; otherwise
     * it marks one as pending and forwards the current state.
     */
    private void sendDismiss() {
        if (!isLoading) {
            isLoading = true;
            presenter.onStateChanged(state);
        }
    }

    /**
     * Reached only for ratings matching one to four stars; the analytics callback for the star is
     * made separately by the listener, even if this guard drops the request.
     */
    private void sendStars(int stars) {
        if (!isLoading) {
            isLoading = true;
            presenter.onRatingSelected(state, stars);
        }
    }

    /**
     * Shared by the rating panel's skip button and the comment panel's no-thanks button, so both
     * send the same presenter call and differ only in the state passed.
     */
    private void sendSkip() {
        if (!isLoading) {
            isLoading = true;
            presenter.onStateDismissed(state);
        }
    }

    /**
     * Forwards the current state so the presenter can decide when to show the dialog again.
     */
    private void sendAskLater() {
        if (!isLoading) {
            isLoading = true;
            presenter.onAskLaterClicked(state);
        }
    }

    @Override
    public void closeDialog() {
        dismiss();
    }

    @Override
    public void setStateDialogRateApp(RateState newState, String nameUser) {
       // Store the new state and unlock input before redrawing, so the next user action carries
       // this state. A state with no case here, if any, still unlocks input but leaves the panels
       // unchanged.
       this.state = newState;
       isLoading = false;
       switch (state) {
           case START_STATE:
               showStartState();
               break;
           case RATE_ENTER_COMMENT:
               showCommentState();
               break;
           case RATE_SUCCESSFUL_FEEDBACK:
               showSuccessState();
               break;
       }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the superclass has torn down the view so any views cached in the map are not
        // kept after the view is gone.
        clearViewCache();
    }

    private void trackDismissal() {
       // the third event argument is left at its default value
       switch (state) {
           case START_STATE:
               RateAppPresenter.trackAnalyticsEvent$default(presenter, "rate_step1", "Skip", null, 4, null);
               break;
           case RATE_ENTER_COMMENT:
               RateAppPresenter.trackAnalyticsEvent$default(presenter, "rate_step2", "No", null, 4, null);
               break;
       }
    }

    private void focusCommentField() {
        // The field lives in the comment panel, so this is called after that panel is shown;
        // focusing a hidden view would not bring up the keyboard.
        EditText text = dialogView.findViewById(ViewIds.feedbackRatingDialogCommentEditText);
        text.requestFocus();
        ActivityExtensionsKt.showKeyboard(text);
    }

    @Override
    public void goToGooglePlay() {
        // Unlocks input before leaving; when the fragment is no longer attached the store is not
        // opened, but the dialog is still dismissed.
        isLoading = false;
        FragmentActivity context = getActivity();
        if (context != null) {
            IntentLauncher.openGooglePlay(context);
        }
        dismiss();
    }

    /**
     * The code point lies outside the basic plane, so Character.toChars returns a surrogate pair
     * and the string gains two chars plus the space. On devices below Lollipop the text is
     * returned unchanged.
     */
    private String appendSmileyEmoji(String text) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            text = text + " " + codePointToString(0x1f60c);
        }
        return text;
    }

    /**
     * The format string is expected to hold one placeholder; below Lollipop it is filled with an
     * empty string so the placeholder disappears, for example a format "Hi %s" gives "Hi " there.
     */
    private String formatWithEmoji(String format) {
        String result;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            result = String.format(format, "");
        } else {
            String emoji = codePointToString(0x1F44B);
            result = String.format(format, emoji);
        }
        return result;
    }

    /**
     * Character.toChars throws IllegalArgumentException for a value that is not a valid code
     * point; the constants passed in this class are all within range.
     */
    private String codePointToString(int unicode) {
        char[] chars = Character.toChars(unicode);
        String result = new String(chars);
        return result;
    }

    /**
     * Same as formatWithEmoji but for a format with two placeholders, filled in order; below
     * Lollipop both become empty strings.
     */
    private String formatWithTwoEmojis(String format) {
        String result;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            result = String.format(format, "", "");
        } else {
            String emoji1 = codePointToString(0x1F64F);
            String emoji2 = codePointToString(0x1F609);
            result = String.format(format, emoji1, emoji2);
        }
        return result;
    }

    /**
     * Hides every other panel, including any earlier error text, before showing the comment panel,
     * so showError must show its message after calling this.
     */
    private void showCommentState() {

        final TextView successfulFeedbackRatingDialogTitleTextView = dialogView.findViewById(ViewIds.successfulFeedbackRatingDialogTitleTextView);
        ViewExtensionsKt.hide(successfulFeedbackRatingDialogTitleTextView, false);

        final LinearLayout rateProgressBlock = dialogView.findViewById(ViewIds.ratingDialogProgressBlock);
        ViewExtensionsKt.hide(rateProgressBlock, false);

        final ConstraintLayout rateLayout = dialogView.findViewById(ViewIds.ratingDialogLayout);
        ViewExtensionsKt.hide(rateLayout, false);

        final TextView errorView  = dialogView.findViewById(ViewIds.feedbackRatingDialogTextError);
        ViewExtensionsKt.hide(errorView, false);

        final ConstraintLayout feedbackRatingDialogLayout = dialogView.findViewById(ViewIds.feedbackRatingDialogLayout);
        ViewExtensionsKt.show$default(feedbackRatingDialogLayout, false, 1, null);
        focusCommentField();
    }

    /**
     * The rating panel is shown last, after the comment panel, thank-you title and progress block
     * are hidden, so only one section is visible at a time.
     */
    private void showStartState() {
        final ConstraintLayout feedbackRatingDialogLayout = dialogView.findViewById(ViewIds.feedbackRatingDialogLayout);
        ViewExtensionsKt.hide(feedbackRatingDialogLayout, false);

        final  TextView successfulFeedbackRatingDialogTitleTextView = dialogView.findViewById(ViewIds.successfulFeedbackRatingDialogTitleTextView);
        ViewExtensionsKt.hide(successfulFeedbackRatingDialogTitleTextView, false);

        final LinearLayout rateProgressBlock = dialogView.findViewById(ViewIds.ratingDialogProgressBlock);
        ViewExtensionsKt.hide(rateProgressBlock, false);

        final ConstraintLayout rateLayout = dialogView.findViewById(ViewIds.ratingDialogLayout);
        ViewExtensionsKt.show$default(rateLayout, false, 1, null);
    }

    @Override
    public void showLoading(boolean show) {
        if (show) {
            final ConstraintLayout rateLayout = dialogView.findViewById(ViewIds.ratingDialogLayout);
            ViewExtensionsKt.hide(rateLayout, false);

            final ConstraintLayout feedbackRatingDialogLayout = dialogView.findViewById(ViewIds.feedbackRatingDialogLayout);
            ViewExtensionsKt.hide(feedbackRatingDialogLayout, false);

            final TextView successfulFeedbackRatingDialogTitleTextView = dialogView.findViewById(ViewIds.successfulFeedbackRatingDialogTitleTextView);
            ViewExtensionsKt.hide(successfulFeedbackRatingDialogTitleTextView, false);

            final LinearLayout rateProgressBlock = dialogView.findViewById(ViewIds.ratingDialogProgressBlock);
            ViewExtensionsKt.show$default(rateProgressBlock, false, 1, null);
        } else {
            final  LinearLayout rateProgressBlock = dialogView.findViewById(ViewIds.ratingDialogProgressBlock);
            ViewExtensionsKt.hide(rateProgressBlock, false);
        }
    }

    /**
     * After showing the thank-you title the dialog closes itself.
     */
    private void showSuccessState() {
        final LinearLayout rateProgressBlock = dialogView.findViewById(ViewIds.ratingDialogProgressBlock);
        ViewExtensionsKt.hide(rateProgressBlock, false);

        final ConstraintLayout rateLayout = dialogView.findViewById(ViewIds.ratingDialogLayout);
        ViewExtensionsKt.hide(rateLayout, false);

        final ConstraintLayout feedbackRatingDialogLayout = dialogView.findViewById(ViewIds.feedbackRatingDialogLayout);
        ViewExtensionsKt.hide(feedbackRatingDialogLayout, false);

        final TextView successfulFeedbackRatingDialogTitleTextView = dialogView.findViewById(ViewIds.successfulFeedbackRatingDialogTitleTextView);
        ViewExtensionsKt.show$default(successfulFeedbackRatingDialogTitleTextView, false, 1, null);

        // postDelayed takes milliseconds, so the dialog closes three seconds later. The runnable
        // holds this fragment, and closeDialog still runs if the user has left the screen in the
        // meantime.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RateAppDialogFragment.this.closeDialog();
            }
        }, 3000);
    }

    @Override
    public void showValidationError(RateCommentPresenter sendCommentForm) {
        // Unlocks input and returns to the comment panel so the user can edit and resend.
        isLoading = false;
        showCommentState();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // No error is set when getErrorMessage returns null, so the field keeps its current
            // state.
            String error = ActivityExtensionsKt.getErrorMessage(activity, sendCommentForm.getComment().getError());
            if (error != null) {
                final EditText commentText = dialogView.findViewById(ViewIds.feedbackRatingDialogCommentEditText);
                commentText.setError(error);
            }
        }
    }

    @Override
    public void showError(boolean showUnsatisfiedDialog, String message) {
        // Unlocks input so the user can retry; the message always lands on the comment panel,
        // whatever the current state.
        isLoading =false;
        final LinearLayout rateProgressBlock = dialogView.findViewById(ViewIds.ratingDialogProgressBlock);
        ViewExtensionsKt.hide(rateProgressBlock, false);

        // Must come before the error view is shown, because showCommentState hides that same view.
        showCommentState();

        final TextView errorView  = dialogView.findViewById(ViewIds.feedbackRatingDialogTextError);
        errorView.setText(message);

        // Looks up the same id as the error view above, so the view that received the text is the
        // one shown.
        final TextView feedbackErrorText = dialogView.findViewById(ViewIds.feedbackRatingDialogTextError);
        ViewExtensionsKt.show$default(feedbackErrorText, false, 1, null);
    }

    // dismisses the dialog and detaches the presenter
    @Override
    public void onPause() {
        super.onPause();
        dismiss();
        // Called after dismiss so the presenter is told last.
        presenter.onDismissed();
    }

    public void setSending(boolean isSending) {
    }

    /**
     * Sent when the session is no longer valid; the dialog reports it as access denied, like the
     * share dialogs.
     */
    @Override
    public void goToLoginScreen(boolean sessionExpired) {
        showAccessDeniedError();
    }

    @Override
    public void clearViewCache() {
        // Read into a local once; the map may be null, in which case nothing is cleared.
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
       // Tracks first, then notifies the presenter only for the rating panel; cancelling from the
       // comment panel records the analytics event without calling onTapped.
       trackDismissal();
       if (state == RateState.START_STATE) {
           presenter.onTapped();
       }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog;
        // With no attached activity the superclass's plain dialog is returned and none of the
        // views or listeners below are set up.
        FragmentActivity it = getActivity();
        if (it != null) {
            // Called before the view exists, while onScreenStarted is called only after every
            // listener is wired, so a presenter reacting to the latter can safely update the
            // panels.
            presenter.onScreenShown();

            // Inflated with no parent, so the AlertDialog, not the layout, decides the outer size.
            dialogView =  LayoutInflater.from(getActivity()).inflate(R.layout.dialog_rate_app_layout, null, false);

            final TextView ratingDialogTitleTextView = dialogView.findViewById(ViewIds.ratingDialogTitleTextView);
            String helloMessage = getString(R.string.rate_app_dialog_hello_friend);
            String message = formatWithEmoji(helloMessage);
            ratingDialogTitleTextView.setText(message);

            final TextView feedbackRatingDialogTitleTextView = dialogView.findViewById(ViewIds.feedbackRatingDialogTitleTextView);
            String feedbackTextMeessage = getString(R.string.rate_app_dialog_feedback_text);
            message = formatWithTwoEmojis(feedbackTextMeessage);
            feedbackRatingDialogTitleTextView.setText(message);

            final TextView successfulFeedbackRatingDialogTitleTextView = dialogView.findViewById(ViewIds.successfulFeedbackRatingDialogTitleTextView);
            String successMessage = getString(R.string.rate_app_dialog_appreciate);
            message = appendSmileyEmoji(successMessage);
            successfulFeedbackRatingDialogTitleTextView.setText(message);

            // The send button starts in whatever state the layout gives it and is updated only
            // when the text changes.
            final EditText feedbackRatingDialogCommentEditText = dialogView.findViewById(ViewIds.feedbackRatingDialogCommentEditText);
            feedbackRatingDialogCommentEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    final Button sendButton = dialogView.findViewById(ViewIds.feedbackRatingDialogSendButton);
                    // Enabled only for text that is not blank, so "   " keeps the button disabled
                    // while "a " enables it.
                    sendButton.setEnabled(s != null && !StringsKt.isBlank(s) && s.length() >= 1);
                }
            });

            final RatingBar ratingBar = dialogView.findViewById(ViewIds.ratingBar);
            ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    // Truncates the float rating, so a half step such as 3.5 is handled as 3.
                    int rating2 = (int)rating;
                    if (rating2 == StarRating.ONE_STAR.getStars() ||
                            rating2 == StarRating.TWO_STAR.getStars() ||
                            rating2 == StarRating.THREE_STAR.getStars() ||
                            rating2 == StarRating.FOUR_STAR.getStars()) {

                        // The request is sent before the per-star analytics call; the analytics
                        // call happens even while a request is pending and the guard drops the
                        // request.
                        RateAppDialogFragment.this.sendStars(rating2);

                        if (rating2 == StarRating.ONE_STAR.getStars()) {
                            RateAppDialogFragment.this.getPresenter().onStar1Clicked();
                        } else if (rating2 == StarRating.TWO_STAR.getStars()) {
                            RateAppDialogFragment.this.getPresenter().onStar2Clicked();
                        } else if (rating2 == StarRating.THREE_STAR.getStars()) {
                            RateAppDialogFragment.this.getPresenter().onStar3Clicked();
                        } else if (rating2 == StarRating.FOUR_STAR.getStars()) {
                            RateAppDialogFragment.this.getPresenter().onStar4Clicked();
                        }
                    } else if (rating2 == StarRating.FIVE_STAR.getStars()) {
                        RateAppDialogFragment.this.getPresenter().onGooglePlayClicked();
                        RateAppDialogFragment.this.sendDismiss();
                    }
                }
            });

            final Button skipButton = dialogView.findViewById(ViewIds.ratingDialogSkipButton);
            skipButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Analytics is recorded on every click; the guard that follows may still drop
                    // the request.
                    RateAppDialogFragment.this.getPresenter().onSkipClicked();
                    RateAppDialogFragment.this.sendSkip();
                }
            });

            final  Button askMeLaterButton = dialogView.findViewById(ViewIds.ratingDialogAskMeLaterButton);
            askMeLaterButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RateAppDialogFragment.this.getPresenter().onLaterClicked();
                    RateAppDialogFragment.this.sendAskLater();
                }
            });

            final Button noThanksButton = dialogView.findViewById(ViewIds.feedbackRatingDialogNoThanksButton);
            noThanksButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RateAppDialogFragment.this.getPresenter().onNoClicked();
                    RateAppDialogFragment.this.sendSkip();
                }
            });

            final Button sendButton = dialogView.findViewById(ViewIds.feedbackRatingDialogSendButton);
            sendButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked here instead of in a guard method because the comment is sent only
                    // in RATE_ENTER_COMMENT; in any other state the flag is still set but nothing
                    // is sent.
                    if (!RateAppDialogFragment.this.isLoading) {
                        RateAppDialogFragment.this.getPresenter().onSendClicked();
                        RateAppDialogFragment.this.isLoading = true;
                        if (RateAppDialogFragment.this.state == RateState.RATE_ENTER_COMMENT) {
                            RateAppPresenter presenter = RateAppDialogFragment.this.getPresenter();
                            EditText commentText = RateAppDialogFragment.this.dialogView.findViewById(ViewIds.feedbackRatingDialogCommentEditText);
                            Editable text = commentText.getText();
                            // Null text becomes an empty string so the presenter always receives a
                            // non-null comment.
                            String stringOrEmpty = text != null ? text.toString() : null;
                            if (stringOrEmpty == null) {
                                stringOrEmpty = "";
                            }
                            presenter.sendComment(stringOrEmpty);
                        }
                    }
                }
            });

            presenter.onScreenStarted();

            AlertDialog.Builder builder = new AlertDialog.Builder(it, R.style.MyAlertDialogTheme);
            builder.setView(dialogView);
            // Cancelable, so a back press or an outside tap reaches onCancel and its analytics.
            builder.setCancelable(true);
            dialog = builder.create();
        } else {
            dialog = super.onCreateDialog(savedInstanceState);
        }

        return dialog;

    }

    public final RateAppPresenter getPresenter() {
        return presenter;
    }

    public final RateAppPresenter providePresenter() {
        // Builds a new presenter from the application component on each call; nothing in this
        // class stores the result.
        return AdvertisementPlatformApp.Companion.getAppComponent().rateAppComponent(new RateAppModule()).presenter();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns a fragment with no arguments bundle; all of its data comes from the presenter.
         */
        public final RateAppDialogFragment create() {
            return new RateAppDialogFragment();
        }

        /**
         * The name the activities' lazy dialog uses.
         */
        public final RateAppDialogFragment newInstance() {
            // Delegates to create, so both factory methods give the same kind of fragment.
            return create();
        }
    }

}
