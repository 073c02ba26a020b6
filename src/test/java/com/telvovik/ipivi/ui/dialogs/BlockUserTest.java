/*
 * Drives Anna's messages screen, its tabs and her chats against a backend shared by the whole
 * class, and checks each action in the backend's store as well as on screen. Before every test all
 * of Anna's blocks are lifted, because a block left by one test would otherwise refuse Jan's
 * messages in the next. Jan's side is written through the REST service and Anna's side through the
 * screens. Helpers read the store's messages, dialogs and blocks under the store's lock. Menus,
 * popups and confirmations are reached through Robolectric's shadows, and the main looper is idled
 * where a step posts its work.
 */
package com.telvovik.ipivi.ui.dialogs;

import static com.telvovik.ipivi.Screens.click;
import static com.telvovik.ipivi.Screens.find;
import static com.telvovik.ipivi.Screens.layout;
import static com.telvovik.ipivi.Screens.messenger;
import static com.telvovik.ipivi.Screens.next;
import static com.telvovik.ipivi.Screens.row;
import static com.telvovik.ipivi.Screens.signIn;
import static com.telvovik.ipivi.Screens.start;
import static com.telvovik.ipivi.Screens.tokenOf;
import static com.telvovik.ipivi.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.swapix.pl.R;
import com.telvovik.ipivi.BackendRule;
import com.telvovik.ipivi.api.MessengerRestService;
import com.telvovik.ipivi.data.remote.dto.DialogsMessagesDto;
import com.telvovik.ipivi.navigation.NavItem;
import com.telvovik.ipivi.ui.chat.ChatActivity;
import com.telvovik.ipivi.ui.dialogs.blocked.BlockedUsersAdapter;
import com.telvovik.ipivi.ui.dialogs.blocked.DialogsListAdapter;
import com.telvovik.ipivi.ui.main.MainActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Store;

/**
 * The messages screen's actions on a dialog: Anna blocks Jan from the chat she opened from her messages, and the
 * blocked tab lists him; she unblocks him (or everyone) from that tab; she deletes a dialog from the list or from its chat.
 */
@RunWith(RobolectricTestRunner.class)
public class BlockUserTest {
    /**
     * One server for the whole class, so dialogs and messages pile up across tests; each test
     * writes its own text, so that row lookups find only that test's rows.
     */
    @ClassRule @Rule
    public static final BackendRule backend = new BackendRule();

    private final MessengerRestService messenger = messenger();
    private String anna;
    private String jan;

    /** Each test starts with Anna blocking no one, so Jan can write to her. */
    @Before
    public void nobodyBlocked() throws Exception {
        anna = tokenOf("anna@example.com", "secret11");
        jan = tokenOf("jan@example.com", "secret22");
        // Done through REST as Anna, with no screen involved; blockingGet makes sure it has
        // finished before the test body runs.
        messenger.unblockAllUsers(anna).blockingGet();
    }

    @Test
    public void blockingTheOtherUserFromTheChatListsHimAsBlocked() throws Exception {
        janWrites(104, "Does the mower still work?");
        DialogsActivity dialogs = messages();
        // The dialog's row is clicked by its last message text, which is why every test writes a
        // text of its own.
        click(dialogs.findViewById(R.id.messages_view_pager), "Does the mower still work?");
        ChatActivity chat = next(dialogs, ChatActivity.class);
        // Waits until the chat's messages have loaded before its menu is used.
        waitUntil(() -> find(layout(chat.findViewById(R.id.chat_recycle_view)), "Does the mower still work?") != null);

        // The entry's label is read from resources, so the click matches whatever text the current
        // locale shows.
        chatMenu(chat, chat.getString(R.string.chat_menu_block_user));
        confirm();
        // Polls until the chat has closed itself, and only after that is the store checked.
        waitUntil("the chat closed", chat::isFinishing);
        // User 1 (Anna) blocking user 2 (Jan), as the store holds it.
        assertTrue(blocks(1, 2));

        // A fresh sign-in and a new messages screen, so the blocked tab is checked as loaded anew
        // and not as an update to the old screen.
        DialogsActivity again = messages();
        RecyclerView blocked = blockedTab(again);
        waitUntil(() -> row(blocked, "Jan Kowalski") != null);
    }

    @Test
    public void unblockingAUserFromTheBlockedTabLiftsTheBlock() throws Exception {
        // janWrites returns the dialog's id, which is the value handed to blockUsers here.
        messenger.blockUsers(new Long[] {janWrites(104, "Is the mower petrol or electric?")}, anna).blockingGet();
        DialogsActivity dialogs = messages();
        RecyclerView blocked = blockedTab(dialogs);
        waitUntil(() -> row(blocked, "Jan Kowalski") != null);

        // The unblock button inside Jan's row is clicked, not the row itself.
        row(blocked, "Jan Kowalski").findViewById(R.id.dialogs_blocked_unblock_btn).performClick();
        waitUntil("Jan's row gone", () -> row(blocked, "Jan Kowalski") == null);
        assertFalse(blocks(1, 2));
        // The blocked list's grandparent view holds the empty-state text, which shows once the
        // last blocked row is gone.
        assertNotNull(find((View) blocked.getParent().getParent(), dialogs.getString(R.string.screen_messages_empty)));
    }

    @Test
    public void unblockingEveryoneFromTheMenuLiftsEachBlock() throws Exception {
        messenger.blockUsers(new Long[] {janWrites(104, "Can you send me more photos?")}, anna).blockingGet();
        DialogsActivity dialogs = messages();
        RecyclerView blocked = blockedTab(dialogs);
        waitUntil(() -> row(blocked, "Jan Kowalski") != null);
        // applyActivityLabel returns the screen's menu; unblock-all is visible while Jan is listed
        // and is hidden again once the list empties, as the end of the test checks.
        assertTrue(dialogs.applyActivityLabel().findItem(R.id.item_unblock_all).isVisible());

        // Clicked through the shadow; no confirmation is answered before the list is waited on.
        shadowOf(dialogs).clickMenuItem(R.id.item_unblock_all);
        waitUntil("the blocked list emptied", () -> row(blocked, "Jan Kowalski") == null);
        assertFalse(blocks(1, 2));
        assertFalse(dialogs.applyActivityLabel().findItem(R.id.item_unblock_all).isVisible());
    }

    // a first load that finds no one blocked shows the blocked tab's empty state
    @Test
    public void theBlockedTabOfAUserBlockingNoOneShowsItsEmptyState() throws Exception {
        DialogsActivity dialogs = messages();
        RecyclerView blocked = blockedTab(dialogs);
        // Nothing is blocked since the step before each test, so the tab's first load must show
        // the empty text.
        waitUntil("the empty state", () -> find((View) blocked.getParent().getParent(), dialogs.getString(R.string.screen_messages_empty)) != null);
    }

    // back from the search bar that the search icon opened closes the bar, not the messages
    @Test
    public void backFromTheSearchBarClosesIt() throws Exception {
        DialogsActivity dialogs = messages();
        // The first tab being selected marks the screen as set up before the search icon is used.
        waitUntil("the tabs", () -> ((TabLayout) dialogs.findViewById(R.id.tab_layout)).getSelectedTabPosition() == 0);
        dialogs.findViewById(R.id.searchImageView).performClick();
        assertEquals(View.VISIBLE, dialogs.findViewById(R.id.showSearchBar).getVisibility());
        dialogs.onBackPressed();
        assertFalse("the messages screen stays open", dialogs.isFinishing());
        assertEquals(View.GONE, dialogs.findViewById(R.id.showSearchBar).getVisibility());
        assertEquals(View.VISIBLE, dialogs.findViewById(R.id.searchImageView).getVisibility());
    }

    // a query pasted at once into the empty search field is searched, as one typed letter by letter is
    @Test
    public void aQueryPastedIntoTheEmptySearchFieldListsTheMatchingDialog() throws Exception {
        janWrites(104, "Is the lawn mower sharp?");
        DialogsActivity dialogs = messages();
        dialogs.findViewById(R.id.searchImageView).performClick();
        EditText field = dialogs.findViewById(R.id.searchBar);
        // the field taking focus opens the search list (the toolbar keeps requestFocus from its field here)
        field.getOnFocusChangeListener().onFocusChange(field, true);
        // Idling runs what the focus change posted, so the search list is in place before any text
        // arrives.
        shadowOf(Looper.getMainLooper()).idle();
        // A single setText delivers the whole word at once, as a paste into the empty field would.
        field.setText("lawn");
        // The search container holds its own dialog list with the same view id as the tabs' lists,
        // so the lookup is made inside the container.
        RecyclerView found = dialogs.findViewById(R.id.searchContainer).findViewById(R.id.dialogs_recycler_view);
        waitUntil("the matching dialog", () -> row(found, "Is the lawn mower sharp?") != null);
    }

    @Test
    public void deletingADialogFromTheListRemovesIt() throws Exception {
        long dialogId = janWrites(105, "Would you take 1500 for the laptop?");
        DialogsActivity dialogs = messages();
        // Picked by adapter type, because the lists of both tabs share one view id.
        RecyclerView all = list(dialogs, DialogsListAdapter.class);
        // Once the row shows, its date is checked against the dialog's last message; the store
        // keeps seconds, so the time is multiplied by 1000 (90 s gives 90000 ms) and formatted in
        // the default time zone.
        waitUntil(() -> row(all, "Would you take 1500 for the laptop?") != null);
        // the row is dated with the time of the dialog's last message
        assertEquals(new SimpleDateFormat("yyyy.MM.dd HH:mm").format(new Date(lastMessageTime(dialogId) * 1000)),
                ((TextView) row(all, "Would you take 1500 for the laptop?").findViewById(R.id.dialogs_all_date)).getText().toString());

        // A long click opens the row's menu, and idling lets it show before its delete entry is
        // clicked.
        row(all, "Would you take 1500 for the laptop?").performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        click(dialogs, dialogs.getString(R.string.common_delete));
        confirm();
        waitUntil("the row gone", () -> row(all, "Would you take 1500 for the laptop?") == null);
        // The dialog stays in the store and is only marked: user 1 appears in its deleted_for
        // list.
        assertTrue(deletedFor(dialogId, 1));
    }

    @Test
    public void deletingADialogFromItsChatRemovesIt() throws Exception {
        // A second dialog, so that after the delete the list still has a row to wait for, which
        // shows the list has loaded.
        janWrites(104, "I could also take the mower");
        long dialogId = janWrites(101, "Is the Toyota's price final?");
        DialogsActivity dialogs = messages();
        waitUntil(() -> find(layout(dialogs.findViewById(R.id.messages_view_pager)), "Is the Toyota's price final?") != null);
        click(dialogs.findViewById(R.id.messages_view_pager), "Is the Toyota's price final?");
        ChatActivity chat = next(dialogs, ChatActivity.class);
        waitUntil(() -> find(layout(chat.findViewById(R.id.chat_recycle_view)), "Is the Toyota's price final?") != null);

        chatMenu(chat, chat.getString(R.string.chat_menu_delete_chat));
        confirm();
        waitUntil("the chat closed", chat::isFinishing);
        assertTrue(deletedFor(dialogId, 1));

        // A new messages screen loads the list again; waiting for the other dialog first means the
        // absence check runs on a loaded list.
        RecyclerView all = list(messages(), DialogsListAdapter.class);
        waitUntil(() -> row(all, "I could also take the mower") != null);
        assertNull(row(all, "Is the Toyota's price final?"));
    }

    /** Jan writes to Anna about her ad: the dialog's id. */
    private long janWrites(long adId, String text) {
        // Jan's dialog with user 1 (Anna) about the ad; the message is sent on it and waited for
        // before the id is returned.
        DialogsMessagesDto dialog = messenger.getDialog(adId, 1, jan).blockingGet().body();
        messenger.sendMessage(text, dialog.getDialogId(), jan).blockingGet();
        return dialog.getDialogId();
    }

    /** Anna signed in opens her messages from the main screen's drawer. */
    private static DialogsActivity messages() throws Exception {
        // Every call signs in and starts a new main screen, so a test that calls it twice gets two
        // separate messages screens.
        signIn("anna@example.com", "secret11");
        MainActivity main = start(MainActivity.class);
        main.onItemClick(NavItem.MESSAGES);
        return next(main, DialogsActivity.class);
    }

    /** Opens the chat's menu from its toolbar and picks the entry. */
    private static void chatMenu(ChatActivity chat, String entry) {
        // The toolbar's more item shows a popup; the application's shadow keeps the latest popup,
        // and its content view holds the entries.
        shadowOf(chat).clickMenuItem(R.id.item_more);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("the chat's menu is shown", popup);
        click(popup.getContentView(), entry);
    }

    private static void confirm() throws InterruptedException {
        // Waits for an AlertDialog that is showing, so a closed earlier dialog does not count,
        // then presses its positive button.
        waitUntil("the confirmation", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Selects the blocked tab: its list. */
    private static RecyclerView blockedTab(DialogsActivity dialogs) {
        ((TabLayout) dialogs.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Idling lets the pager settle on the chosen tab before its list is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return list(dialogs, BlockedUsersAdapter.class);
    }

    /** The tab's list that the adapter fills. */
    private static RecyclerView list(DialogsActivity dialogs, Class<?> adapter) {
        ViewPager pager = layout(dialogs.findViewById(R.id.messages_view_pager));
        // Walks the pager's pages and returns the first list whose adapter is an instance of the
        // class; a page without that list view gives null and is skipped.
        for (int i = 0; i < pager.getChildCount(); i++) {
            RecyclerView list = pager.getChildAt(i).findViewById(R.id.dialogs_recycler_view);
            if (list != null && adapter.isInstance(list.getAdapter())) {
                return list;
            }
        }
        // When no page matches, for example before the pager has built it, the test fails with the
        // adapter's name.
        throw new AssertionError("no tab lists with " + adapter.getSimpleName());
    }

    /** The time of the dialog's last message, as the backend holds it (in seconds). */
    private long lastMessageTime(long dialogId) {
        // Read under the store's own lock, the same object the other helpers lock.
        synchronized (backend.store) {
            long time = 0;
            for (JsonObject message : backend.store.messages) {
                if (message.get("dialog_id").getAsLong() == dialogId) {
                    // Later matches overwrite earlier ones, so the result is the createdAt of the
                    // last matching message in store order, or 0 when the dialog has none.
                    time = message.get("createdAt").getAsLong();
                }
            }
            return time;
        }
    }

    /** Whether the user has deleted the dialog, as the backend holds it. */
    private boolean deletedFor(long dialogId, long user) {
        synchronized (backend.store) {
            // Store.byId finds the dialog by its id; the check is whether its deleted_for array
            // holds the user as a JSON number.
            return Store.byId(backend.store.dialogs, dialogId).getAsJsonArray("deleted_for").contains(new JsonPrimitive(user));
        }
    }

    /** Whether the backend holds user's block of blocked. */
    private boolean blocks(long user, long blocked) {
        synchronized (backend.store) {
            for (JsonObject block : backend.store.blocks) {
                // Both ids must match on one entry, so Anna's block of Jan does not count as Jan's
                // block of Anna.
                if (block.get("user_id").getAsLong() == user && block.get("blocked_id").getAsLong() == blocked) {
                    return true;
                }
            }
        }
        // Reached outside the lock only when no entry matched, which includes an empty block list.
        return false;
    }
}
