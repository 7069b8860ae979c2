/*
 * Robolectric tests for the today page that a rightward drag on the desktop opens: its search over
 * apps, contacts and the web, the Done key, the app suggestions that expand from four rows, call
 * and text buttons on contact rows, and widgets placed while it is open. Each test starts from
 * HomeScreen.newProcess, runs ProgramStart.walk, then drives views with clicks, typed text and the
 * synthetic drag in swipe, settling with HomeScreen.settle after each step whose effect it checks.
 * PhoneContacts answers for the contacts authority from an in-memory database, and tests install
 * it before the page is opened. registerActivity adds handlers to the shadow package manager so
 * that started intents resolve and can be read back as the next started activity.
 */
package com.ralrefen.openlauncher.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.SearchManager;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.launcher.launcher2022.R;
import com.ralrefen.openlauncher.ProgramStart;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.activity.HomeScreen;
import com.ralrefen.openlauncher.model.Item;
import com.ralrefen.openlauncher.widget.CellPage;
import com.ralrefen.openlauncher.widget.WidgetContainer;
import com.ralrefen.openlauncher.widgets.receiver.WidgetsTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.util.ArrayList;
import java.util.List;

import adapter.AppResultAdapter;

@RunWith(RobolectricTestRunner.class)
public class SlideMenuTest {

    /**
     * Runs before every test, so no Home or state from an earlier test carries over.
     */
    @Before
    public void newProcess() throws Exception {
        HomeScreen.newProcess();
    }

    @Test
    public void swipingRightOnTheFirstPageOpensTheTodayPageWhichSearchesAppsContactsAndTheWeb() throws Exception {
        // Only Nora Webb is starred; the suggestion assertions below expect her and no line for
        // Tom Hale.
        PhoneContacts.install().add("Nora Webb", "555-0101", true).add("Tom Hale", "555-0102", false);
        ProgramStart.walk();
        Home home = Home.instance;

        // The drag covers 0.6 of the desktop width from x = 20, so a 1080 px wide desktop gives a
        // 648 px drag.
        swipe(home.binding.desktop, home.binding.desktop.getWidth() * 0.6f);
        // Home.state 1 is the value this file checks for the open today page.
        assertEquals(1, home.state);
        SlideMenuNew menu = home.binding.slideMenu;
        assertEquals(View.VISIBLE, menu.getVisibility());
        // Tapping the search bar shows suggestions: apps and the starred contact.
        menu.binding.tmpLayout.performClick();
        HomeScreen.settle();
        // A contact row shows its section letter, then the name, then the number; the unstarred
        // Tom Hale is not suggested.
        assertEquals(List.of("N", "Nora Webb", "555-0101"), WidgetsTest.texts(menu.binding.contactsList));
        assertTrue(WidgetsTest.texts(menu.binding.applicationsList).contains("Mail"));

        // "no" matches Notes among the apps and Nora Webb among the contacts, so matching here
        // ignores case.
        menu.binding.searchInput.setText("no");
        HomeScreen.settle();
        assertEquals(List.of("Notes"), WidgetsTest.texts(menu.binding.applicationsList));
        assertEquals(List.of("N", "Nora Webb", "555-0101"), WidgetsTest.texts(menu.binding.contactsList));

        // Registered before the click so that the ACTION_WEB_SEARCH intent has an activity to
        // resolve to.
        registerActivity(Intent.ACTION_WEB_SEARCH, "com.example.browser", "com.example.browser.SearchActivity");
        menu.binding.webLayout.performClick();
        Intent search = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_WEB_SEARCH, search.getAction());
        // The web search carries the current input, "no", as its query extra.
        assertEquals("no", search.getStringExtra(SearchManager.QUERY));
    }

    @Test
    public void theDoneKeyOpensTheTopResultWhichThenLeadsTheSuggestions() throws Exception {
        SlideMenuNew menu = openSearch();
        // Before any launch, Notes does not lead the suggestions; the end of this test checks that
        // it does after one.
        assertNotEquals("Notes", WidgetsTest.texts(menu.binding.applicationsList).get(0));

        // "not" leaves Notes as the only app match, so it is the top result that Done opens.
        menu.binding.searchInput.setText("not");
        HomeScreen.settle();
        menu.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.example.notes.NotesActivity", started.getComponent().getClassName());

        // Clearing the input brings back the suggestions, now led by the app just launched.
        menu.binding.searchInput.setText("");
        HomeScreen.settle();
        assertEquals("Notes", WidgetsTest.texts(menu.binding.applicationsList).get(0));
        assertEquals(View.GONE, menu.binding.extLayout.getVisibility());
    }

    @Test
    public void suggestedAppsShowFourUntilExpanded() throws Exception {
        SlideMenuNew menu = openSearch();
        // The adapter holds every suggestion, while the list shows only four rows.
        int suggested = ((AppResultAdapter) menu.binding.applicationsList.getAdapter()).getList().size();
        assertTrue(suggested > 4);
        assertEquals(4, menu.binding.applicationsList.getChildCount());

        // Tapping the title expands the list to at most eight rows: six suggestions give six rows,
        // twelve give eight.
        menu.binding.applicationsTitleLayout.performClick();
        HomeScreen.settle();
        assertEquals(Math.min(suggested, 8), menu.binding.applicationsList.getChildCount());
    }

    @Test
    public void aContactFoundCanBeCalledOrTexted() throws Exception {
        // Not starred, so she reaches the list only by searching for her name.
        PhoneContacts.install().add("Nora Webb", "555-0101", false);
        SlideMenuNew menu = openSearch();
        // The dial handler matches only tel: data and the message handler only sms: data, so each
        // button's intent must carry its number in that scheme.
        registerActivity(Intent.ACTION_DIAL, "tel", "com.example.phone", "com.example.phone.Dialer");
        registerActivity(Intent.ACTION_VIEW, "sms", "com.example.messages", "com.example.messages.Compose");
        menu.binding.searchInput.setText("nora");
        HomeScreen.settle();
        // "nora" leaves a single contact, so the first row is hers.
        View row = menu.binding.contactsList.getChildAt(0);

        row.findViewById(R.id.ivCall).performClick();
        // The call button dials "tel:" followed by the contact's number.
        assertEquals("tel:555-0101", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        row.findViewById(R.id.ivSms).performClick();
        assertEquals("sms:555-0101", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    /** From Home: the today page, then a tap on its search bar. */
    static SlideMenuNew openSearch() throws Exception {
        ProgramStart.walk();
        swipe(Home.instance.binding.desktop, Home.instance.binding.desktop.getWidth() * 0.6f);
        SlideMenuNew menu = Home.instance.binding.slideMenu;
        // A tap on the search bar is what brings up the suggestions that the tests read.
        menu.binding.tmpLayout.performClick();
        HomeScreen.settle();
        return menu;
    }

    @Test
    public void aWidgetAddedWhileTheTodayPageIsOpenGoesOnItsWidgetPageAndStaysThere() throws Exception {
        ProgramStart.walk();
        swipe(Home.instance.binding.desktop, Home.instance.binding.desktop.getWidth() * 0.6f);
        // The edit button on the today page puts Home into edit mode, the state that
        // placeFromWidgetChoose needs.
        Home.instance.binding.slideMenu.binding.editText.performClick();
        assertTrue(Home.instance.editMode);

        int id = WidgetsTest.placeFromWidgetChoose(R.id.llBattery);
        // The widget goes onto the today page's own cell page, and the loop that follows checks
        // that no desktop page got it.
        assertEquals(List.of(id), widgetIds(Home.instance.binding.slideMenu.getSmChild()));
        for (CellPage page : Home.instance.binding.desktop.getPages()) {
            assertEquals(List.of(), widgetIds(page));
        }
        // "Done", held a moment: a tap under 100 ms on the today page itself also ends edit mode.
        assertEquals(1, Home.instance.state);
        HomeScreen.press(Home.instance.holder.tvDoneRungLac, 100);
        assertFalse(Home.instance.editMode);

        // The next start shows it on the today page again.
        HomeScreen.newProcess();
        // A fresh process and start, so the widget can only be there if its place was stored.
        ProgramStart.walk();
        swipe(Home.instance.binding.desktop, Home.instance.binding.desktop.getWidth() * 0.6f);
        assertEquals(List.of(id), widgetIds(Home.instance.binding.slideMenu.getSmChild()));
    }

    /**
     * Collects, in child order, the widget id (Item.intValue) of each WidgetContainer on the page;
     * it is empty when the page has no widget.
     */
    static List<Integer> widgetIds(CellPage page) {
        List<Integer> ids = new ArrayList<>();
        for (View view : page.getAllCells()) {
            if (view instanceof WidgetContainer) ids.add(((Item) view.getTag()).intValue);
        }
        return ids;
    }

    /** A horizontal drag on the view from its left part, dx pixels to the right. */
    public static void swipe(View view, float dx) {
        // Every event shares this down time, so together they form one gesture.
        long down = SystemClock.uptimeMillis();
        float x = 20, y = 200;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Four moves, 20 ms apart, each a quarter further: with dx = 648 they reach x = 182, 344,
        // 506 and 668.
        for (int i = 1; i <= 4; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20, MotionEvent.ACTION_MOVE, x + dx * i / 4, y, 0));
        }
        // The finger lifts at the end point, 100 ms after it went down.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, x + dx, y, 0));
        // Settles so that the work the gesture queued is done before callers check the result.
        HomeScreen.settle();
    }

    /**
     * Without a scheme the filter has no data type, so it matches intents that carry no data, such
     * as the web search.
     */
    static void registerActivity(String action, String packageName, String className) {
        registerActivity(action, null, packageName, className);
    }

    /** An app that handles the action (on data of the scheme, when given). */
    static void registerActivity(String action, String scheme, String packageName, String className) {
        ComponentName component = new ComponentName(packageName, className);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(action);
        // Implicit intents passed to startActivity are resolved with CATEGORY_DEFAULT, so a filter
        // without it would not match.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        if (scheme != null) filter.addDataScheme(scheme);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    /**
     * The phone's contacts, as the system's contacts provider answers for them: contacts with a
     * name and a star, and their phone numbers.
     */
    public static class PhoneContacts extends ContentProvider {
        /**
         * create(null) gives an in-memory database that lives only as long as this provider.
         */
        private final SQLiteDatabase database = SQLiteDatabase.create(null);

        /**
         * The provider is built with new rather than by the system, so onCreate is called here
         * before it is registered for the contacts authority that content resolver queries go to.
         */
        public static PhoneContacts install() {
            PhoneContacts provider = new PhoneContacts();
            provider.onCreate();
            ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, provider);
            return provider;
        }

        @Override
        public boolean onCreate() {
            // Columns take ContactsContract's names so that projections and selections written for
            // the system provider run unchanged.
            database.execSQL("CREATE TABLE contacts (" + ContactsContract.Contacts._ID + " INTEGER PRIMARY KEY, "
                    + ContactsContract.Contacts.DISPLAY_NAME + " TEXT, " + ContactsContract.Contacts.STARRED + " INTEGER, "
                    + ContactsContract.Contacts.HAS_PHONE_NUMBER + " INTEGER)");
            database.execSQL("CREATE TABLE phones (" + ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " INTEGER, "
                    + ContactsContract.CommonDataKinds.Phone.NUMBER + " TEXT)");
            return true;
        }

        /**
         * Each call adds one contact with HAS_PHONE_NUMBER 1 and one phone row tied to it; it
         * returns the provider so calls chain.
         */
        public PhoneContacts add(String name, String phone, boolean starred) {
            ContentValues contact = new ContentValues();
            contact.put(ContactsContract.Contacts.DISPLAY_NAME, name);
            contact.put(ContactsContract.Contacts.STARRED, starred ? 1 : 0);
            contact.put(ContactsContract.Contacts.HAS_PHONE_NUMBER, 1);
            // insert returns the row id, which is the INTEGER PRIMARY KEY _ID, so the first
            // contact gets 1 and its phone row CONTACT_ID 1.
            long id = database.insert("contacts", null, contact);
            ContentValues number = new ContentValues();
            number.put(ContactsContract.CommonDataKinds.Phone.CONTACT_ID, id);
            number.put(ContactsContract.CommonDataKinds.Phone.NUMBER, phone);
            database.insert("phones", null, number);
            return this;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Only a URI equal to Phone.CONTENT_URI reads phones; any other URI, including one
            // with an id appended, reads contacts.
            String table = uri.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI) ? "phones" : "contacts";
            return database.query(table, projection, selection, selectionArgs, null, null, sortOrder);
        }

        @Override
        public String getType(Uri uri) {
            // Writes and types are not served: the inserted data comes only from add.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
