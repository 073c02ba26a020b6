/*
 * Shows a quick-contact panel for an ad that lets the user message the seller, call them, or both,
 * depending on the contact type passed in the fragment arguments. Companion.show packs the
 * arguments and adds the fragment. onCreate reads them back and hands the phone to the presenter,
 * and onViewCreated picks the layout variant. Sends go through the presenter, which reports back
 * through the SellerView callbacks for progress, sent message, seller ban and errors. The host
 * activity must implement QuickContactListener to receive login, call and message events, and
 * views are looked up through a cache that is emptied when the view is destroyed.
 */
package com.telvovik.ipivi.presenter.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.telvovik.ipivi.AdvertisementPlatformApp;
import com.telvovik.ipivi.ViewIds;
import com.telvovik.ipivi.data.model.ProfileAdModel;
import com.telvovik.ipivi.di.chat.ChatModule;
import com.telvovik.ipivi.base.BaseErrorDialogFragment;
import com.telvovik.ipivi.presenter.view.quickcontact.QuickContactHintAdapter;
import com.telvovik.ipivi.ui.new_ad.model.ContactType;
import com.telvovik.ipivi.util2.CommonUtilsKt;
import com.telvovik.ipivi.util2.ViewExtensionsKt;
import com.telvovik.ipivi.util3.IntentLauncher;
import com.swapix.pl.R;

import java.util.HashMap;

public final class QuickContactFragment extends BaseErrorDialogFragment implements SellerView {

    public static final Companion Companion = new Companion(null);

    /**
     * Callbacks to the host activity, invoked only while the fragment is attached, because
     * onDetach nulls the listener and every caller null-checks it first.
     */
    public interface QuickContactListener {
        void onLoginRequested();
        void onCallStarted();
        void onMessageSent();
    }

    /**
     * Assigned by QuickContactFragmentBinder from providePresenter. onCreate dereferences it for
     * phone-capable contact types, so it must already be set when arguments are read.
     */
    public QuickContactPresenter presenter;

    private QuickContactListener listener;
    /**
     * Stays MESSAGE_PHONE_TYPE when the arguments carry no ProfileAdModel.
     */
    private ContactType contactType;
    /**
     * Boxed because the presenter's sendMessage takes a nullable id. It stays null only when the
     * fragment has no arguments at all.
     */
    private Long adId;
    /**
     * Zero when absent from the arguments, in which case the presenter looks the dialog up for the
     * session user instead.
     */
    private long userId;
    private boolean isUserBlocked;

    public QuickContactFragment() {
        this.contactType = ContactType.MESSAGE_PHONE_TYPE;
    }

    /**
     * Builds a QuickContactPresenter from a chat subcomponent of the app graph; the binder calls
     * this when the presenter has to be created.
     */
    public final QuickContactPresenter providePresenter() {
        return AdvertisementPlatformApp.Companion.getAppComponent().plus(new ChatModule()).getQuickContactPresenter();
    }

    /**
     * Disables the input and sets input type 0 so no text class is accepted, then swaps the send
     * icon for a lock. The send button's click listener is left in place.
     */
    private final void lockMessageInput(final Context context) {
        ((EditText)findViewCached(ViewIds.quickContactMessageInput)).setEnabled(false);
        ((EditText)findViewCached(ViewIds.quickContactMessageInput)).setInputType(0);
        Drawable lockDrawable = ContextCompat.getDrawable(context, R.drawable.ic_lock);
        ((ImageView)findViewCached(ViewIds.quickContactSendButton)).setImageDrawable(lockDrawable);
    }

    /**
     * Passes the current input text to the presenter when the flag is false and asks the host for
     * login when it is true. Every caller in this file passes false.
     */
    private final void sendMessage(boolean authorized) {
        final String msg = ((EditText)findViewCached(ViewIds.quickContactMessageInput)).getText().toString();
        if (!authorized) {
            presenter.sendMessage(adId, msg, userId);
        } else {
            this.requestLogin();
        }

    }

    /**
     * Message-only variant: hides the call button and shows the message group with hints and the
     * send handler.
     */
    private final void setupMessageOnlyView() {
        ViewExtensionsKt.hide((ImageView)findViewCached(ViewIds.quickContactPhoneButton));
        // Kotlin default-argument call: mask 1 uses the parameter's default value
        ViewExtensionsKt.invisible$default((Group)findViewCached(ViewIds.messageGroup), false, 1, null);
        this.setupMessageContent();
    }

    /**
     * Phone-only variant: wires the call button and shows the message group, but with its input
     * locked.
     */
    private final void setupPhoneOnlyView() {
        ViewExtensionsKt.invisible$default((ImageView)findViewCached(ViewIds.quickContactPhoneButton), false, 1, null);
        ((ImageView)findViewCached(ViewIds.quickContactPhoneButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                SellerView.DefaultImpls.callSeller(QuickContactFragment.this, null, 1, null);
            }
        });
        ViewExtensionsKt.invisible$default((Group)findViewCached(ViewIds.messageGroup), false, 1, null);
        final Context context = this.getContext();
        if (context != null) {
            lockMessageInput(context);
        }

    }

    /**
     * Both channels: wires the call button and then applies the full message setup.
     */
    private final void setupMessageAndPhoneViews() {
        ViewExtensionsKt.invisible$default((ImageView)findViewCached(ViewIds.quickContactPhoneButton), false, 1, null);
        ((ImageView)findViewCached(ViewIds.quickContactPhoneButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                SellerView.DefaultImpls.callSeller(QuickContactFragment.this, null, 1, null);
            }
        });
        ViewExtensionsKt.invisible$default((Group)findViewCached(ViewIds.messageGroup), false, 1, null);
        this.setupMessageContent();
    }

    /**
     * Does nothing without a Context. An unblocked user gets the hint list and a working send
     * button. A blocked user gets the locked input and the blocked-chat warning instead.
     */
    private final void setupMessageContent() {
        final Context context = this.getContext();
        if (context != null) {
            if (!isUserBlocked) {
                ((RecyclerView)findViewCached(ViewIds.quickContactHints)).setAdapter(new QuickContactHintAdapter(kotlin.collections.CollectionsKt.listOf(new String[]{"some first hint", "some second hint", "some third hint", "some fourth hint"}), new QuickContactHintAdapter.OnHintClickListener() {
                    @Override
                    public void onHintClick(String hint) {
                        String msg = ((EditText)findViewCached(ViewIds.quickContactMessageInput)).getText().toString();
                        // Append the hint to text the user already typed
                        if (msg.length() != 0) {
                            // Example: with "Hi" typed and the hint "some first hint", the input
                            // becomes "Hi some first hint" and the cursor is placed at its end.
                            hint = msg + " " + hint;
                        }

                        ((EditText)findViewCached(ViewIds.quickContactMessageInput)).setText(hint);
                        ((EditText)findViewCached(ViewIds.quickContactMessageInput)).setSelection(hint.length());
                    }
                }));
                ((ImageView)findViewCached(ViewIds.quickContactSendButton)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        sendMessage(false);
                    }
                });
            } else {
                this.lockMessageInput(context);
                String string = getString(com.swapix.pl.R.string.show_ad_blocked_chat_warning);
                showError(false, string);
            }
        }

    }

    /**
     * Must run after the view exists, since every branch goes through findViewCached, which
     * returns null while there is no root view. Any other contact type leaves the inflated layout
     * untouched.
     */
    private final void setupContactTypeViews() {
        switch ((contactType)) {
            case MESSAGE_PHONE_TYPE:
                this.setupMessageAndPhoneViews();
                break;
            case MESSAGE_TYPE:
                this.setupMessageOnlyView();
                break;
            case PHONE_TYPE:
                this.setupPhoneOnlyView();
                break;
            default:
                break;
        }

    }

    @Override
    public void onDetach() {
        // Cleared so presenter callbacks that arrive after detach skip the host.
        this.listener = null;
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy. Without this, a recreated view would be
        // handed the old instances.
        this.clearViewCache();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 with result -1 (Activity.RESULT_OK) retries the send with whatever text
        // is still in the input; all other results go to the superclass.
        if (requestCode == 1 && resultCode == -1) {
            sendMessage(false);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any host that does not implement the listener fails at attach time rather than at the
        // first callback.
        if (context instanceof QuickContactListener) {
            listener = ((QuickContactListener) context);
        } else {
            throw new RuntimeException(context + " must implement QuickContactFragment Listener");
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupContactTypeViews();
        this.setHasOptionsMenu(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field keeps its default: adId null, userId 0, not blocked,
        // MESSAGE_PHONE_TYPE.
        Bundle args = getArguments();
        if ((args != null)) {
            // getLong yields 0 for a missing key, so adId is never null once arguments exist.
            this.adId = Long.valueOf(args.getLong("ad_id"));
            userId = args.getLong("user_id");
            isUserBlocked = args.getBoolean("is_user_blocked");
            Parcelable parcelable = args.getParcelable("profile_info");
            // A parcelable of any other type is treated as if no profile were given.
            ProfileAdModel profileInfo = ((ProfileAdModel)(!(parcelable instanceof ProfileAdModel) ? null : parcelable));
            if (profileInfo != null) {
                contactType = profileInfo.getContactBy();
                // Only contact types that allow calls store the phone, which callSeller later
                // reads back from the presenter.
                if (contactType == ContactType.PHONE_TYPE || contactType == ContactType.MESSAGE_PHONE_TYPE) {
                    presenter.setPhone(profileInfo.getPhone());
                }
            }
        }

    }

    @Override
    public void showMessageProgress(boolean show) {
        // Swaps the send button and the progress bar: true hides the button and shows the spinner,
        // false does the reverse.
        ImageView sendButton = (ImageView)findViewCached(ViewIds.quickContactSendButton);
        ViewExtensionsKt.show(sendButton, !show);
        ProgressBar sendProgress = (ProgressBar)findViewCached(ViewIds.quickContactSendProgress);
        ViewExtensionsKt.show(sendProgress, show);
    }

    @Override
    public void onMessageSent() {
        ((EditText)findViewCached(ViewIds.quickContactMessageInput)).getText().clear();
        QuickContactListener currentListener = listener;
        if (currentListener != null) {
            currentListener.onMessageSent();
        }
    }

    @Override
    public void callSeller(String phone) {
        final Context context = this.getContext();
        if (context != null) {
            if (phone == null) {
                phone = presenter.getPhone();
            }
            if (phone != null && phone.length() != 0) {
                QuickContactListener currentListener = listener;
                if (currentListener != null) {
                    currentListener.onCallStarted();
                }
                IntentLauncher.dialPhone(context, phone);
            } else {
                CommonUtilsKt.logInfo(this, "in callSeller phone is null or empty");
            }
        }
    }

    @Override
    public void blockedFromSeller() {
        final Context context = this.getContext();
        if (context != null) {
            ((EditText)findViewCached(ViewIds.quickContactMessageInput)).getText().clear();
            this.lockMessageInput(context);
            String text = getString(com.swapix.pl.R.string.show_ad_blocked_chat_warning_from_seller);
            showError(false, text);
        }
    }

    public void requestLogin() {
        QuickContactListener currentListener = listener;
        if (currentListener != null) {
            currentListener.onLoginRequested();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.swapix.pl.R.layout.fragment_quick_contact, container, false);
    }

    // Views looked up by id, kept until the view is destroyed
    private java.util.HashMap viewCache;

    /**
     * Serves the view from the cache and falls back to getView().findViewById on a miss. While
     * there is no root view it returns null without caching anything. An id that findViewById
     * can't resolve is stored as null, so it is looked up again on the next call.
     */
    public View findViewCached(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View)viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            viewCache.put(id, view);
            return view;
        } else {
            return view;
        }
    }

    @Override
    public void clearViewCache() {
        java.util.HashMap cache = viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public void showError(boolean animated, String message) {
        TextView errorView = (TextView)findViewCached(ViewIds.quickContactError);
        errorView.setVisibility(View.VISIBLE);
        TextView errorText = (TextView)findViewCached(ViewIds.quickContactError);
        errorText.setText(message);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Adds a fresh instance to the given container id and commits right away, with no back
         * stack entry.
         */
        public final void show(FragmentManager fragmentManager, int container, long adId, boolean isBlocked, ProfileAdModel profileInfo, long userId) {
            final FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(container, newInstance(adId, isBlocked, profileInfo, userId));
            transaction.commit();
        }

        /**
         * Stores the four values under the keys that onCreate reads back.
         */
        private final QuickContactFragment newInstance(long adId, boolean isBlocked, ProfileAdModel profileInfo, long userId) {
            QuickContactFragment fragmentNew = new QuickContactFragment();
            Bundle args = new Bundle();
            args.putLong("ad_id", adId);
            args.putBoolean("is_user_blocked", isBlocked);
            args.putParcelable("profile_info", profileInfo);
            args.putLong("user_id", userId);
            fragmentNew.setArguments(args);
            return fragmentNew;
        }

    }

}
