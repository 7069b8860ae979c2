/*
 * Runs the slide menu's live search as the user types. An empty field returns the menu to its
 * recent-items view; any other text starts a background pass that filters installed apps and, when
 * enabled, device contacts by a normalised query. That pass posts both lists back to the view's
 * thread, where publishResults fills the two adapters, shows or hides their sections and builds an
 * inline completion hint for the first app. All view state lives in the SlideMenuNew it is given,
 * so that view's initViews must already have built the binding and adapters.
 */
package com.ralrefen.openlauncher.view;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.model.ContactItem;
import com.launcher.launcher2022.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.launcher.util.AppManager;
import app.launcher.util.AppSettings;

import common.DateFormatter;
import common.Logger;
import common.TaskRunner;

/**
 * Only afterTextChanged does any work; the other two callbacks are empty.
 */
class SearchTextWatcher implements TextWatcher {
    final SlideMenuNew slideMenu;

    SearchTextWatcher(SlideMenuNew slideMenu) {
        this.slideMenu = slideMenu;
    }

    /**
     * Runs on the UI thread through post. It replaces the contents of both adapters with the
     * search results, using refresh(false), whereas the idle view in SlideMenuNew uses
     * refresh(true). An empty app list hides the whole apps section and clears the completion
     * hint.
     */
    private void publishResults(ArrayList<App> list, ArrayList<ContactItem> contactList) {
        if (slideMenu.appAdapter == null || slideMenu.binding == null) return;
        slideMenu.appAdapter.getList().clear();
        slideMenu.appAdapter.getList().addAll(list);
        slideMenu.appAdapter.refresh(false);

        if (slideMenu.appAdapter.getList().size() == 0) {
            slideMenu.binding.applicationsTitleLayout.setVisibility(View.GONE);
            slideMenu.binding.applicationsList.setVisibility(View.GONE);
            slideMenu.binding.searchText.setText("");
        } else {
            slideMenu.binding.applicationsTitleLayout.setVisibility(View.VISIBLE);
            slideMenu.binding.applicationsList.setVisibility(View.VISIBLE);
            slideMenu.binding.applicationsTitleText.setText(slideMenu.getContext().getString(R.string.home_search_applications));
            // The expand icon appears only when more than four apps matched; with exactly four it
            // stays hidden.
            if (slideMenu.appAdapter.getList().size() > 4) {
                slideMenu.binding.applicationsIcon.setVisibility(View.VISIBLE);
            } else {
                slideMenu.binding.applicationsIcon.setVisibility(View.GONE);
            }

            String searchText = slideMenu.binding.searchInput.getText().toString();
            // The completion hint is built only for queries of 1 to 19 characters; empty or longer
            // input clears it.
            if (!TextUtils.isEmpty(searchText) && searchText.length() < 20) {
                String appName = list.get(0).getLabel();
                String opentText = " - " + slideMenu.getContext().getString(R.string.open) + " ";
                try {
                    // When the lowercased label starts with the query, only the untyped tail is
                    // kept: label Chrome with query chr gives ome, which reads as the rest of the
                    // word. Any other index, including -1, is turned into an exception so that the
                    // catch shows the whole label after a space instead.
                    int i = appName.toLowerCase().indexOf(searchText);
                    if (i == 0)
                        appName = appName.substring(i + searchText.length());
                    else
                        throw new RuntimeException("index " + i + " khác 0");
                } catch (Exception ignored) {
                    appName = " " + appName;
                }
                // The hint is the label part followed by a dash and the localised open text; the
                // label part is drawn white and the suffix in the white60 colour.
                SpannableString spanStr = new SpannableString(appName + opentText);
                // When the query equals the whole label, the remaining tail is empty and this
                // guard skips the white span.
                if (appName.length() >= 1)
                    spanStr.setSpan(new ForegroundColorSpan(Color.WHITE), 0, appName.length() - 1, 0);
                spanStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(slideMenu.getContext(), R.color.white60)), appName.length(), spanStr.length() - 1, 0);
                slideMenu.binding.searchText.setText(spanStr);
            } else {
                slideMenu.binding.searchText.setText("");
            }
        }

        // Contacts are published after apps, so a missing contact adapter stops here with the app
        // section already updated.
        if (slideMenu.contactAdapter == null || slideMenu.binding == null) return;
        slideMenu.contactAdapter.getList().clear();
        slideMenu.contactAdapter.getList().addAll(contactList);
        slideMenu.contactAdapter.notifyDataSetChanged();

        if (slideMenu.contactAdapter.getList().size() == 0) {
            slideMenu.binding.contactsTitleLayout.setVisibility(View.GONE);
        } else {
            slideMenu.binding.contactsTitleLayout.setVisibility(View.VISIBLE);
            slideMenu.binding.contactsTitleText.setText(slideMenu.getContext().getString(R.string.home_search_contacts));
            // More than three contacts shows the contacts expand icon.
            if (slideMenu.contactAdapter.getList().size() > 3) {
                slideMenu.binding.contactsIcon.setVisibility(View.VISIBLE);
            } else {
                slideMenu.binding.contactsIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Apps are matched against the normalised query and the first 8 matches in install order are
     * kept; those 8 are then sorted by label. Contacts, unless the desktop settings turn their
     * search off, are scanned in full and normalised by name, up to 6 numbers. If normalisation
     * fails, the query is empty and everything matches.
     */
    private void searchInBackground() {
        // Runs on a TaskRunner worker. The query goes through the same DateFormatter.normalize
        // call used on contact names below, so both sides are compared in one form.
        String qValue = "";
        try {
            qValue = DateFormatter.normalize(slideMenu.binding.searchInput.getText().toString(), true, true);
        } catch (Exception e) {
            Logger.error("qValue SM", e);
        }
        ArrayList<App> filteredApps = new ArrayList<>();
        List<App> allInstalledApps = AppManager.getInstance(slideMenu.getContext()).getApps();
        for (App app : allInstalledApps) {
            if (filteredApps.size() >= 8) break;
            if (app.get_labelSearch().contains(qValue)) {
                filteredApps.add(app);
            }
        }
        Collections.sort(filteredApps, new LabelComparator());

        String q = qValue;
        ArrayList<ContactItem> contacts = new ArrayList<>();
        try {
            ContentResolver cr = slideMenu.getContext().getContentResolver();
            // With contact search turned off no query is made and cur stays null, which leaves the
            // contact list empty.
            Cursor cur = AppSettings.getInstance().isEnableSearchContacts() ? cr.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null) : null;
            if (cur != null) {
                if (cur.moveToFirst()) {
                    do {
                        String id = cur.getString(cur.getColumnIndex(ContactsContract.Contacts._ID));
                        String name = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                        // Only the display name is matched; a contact that passes then has its
                        // phone rows read.
                        if (DateFormatter.normalize(name, true, true).contains(q)) {
                            int hasPhone = cur.getInt(cur.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                            if (hasPhone > 0) {
                                // Phone numbers are stored in a separate table keyed by
                                // CONTACT_ID, so each matching contact costs one more query.
                                Cursor phoneCur = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);
                                if (phoneCur != null) {
                                    if (phoneCur.moveToFirst()) {
                                        do {
                                            String phone = phoneCur.getString(phoneCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                                            if (!TextUtils.isEmpty(phone)) {
                                                // Each non-empty number becomes its own ContactItem,
                                                // so a contact with two numbers gives two entries
                                                // that share the same contact and photo URIs.
                                                Uri uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, Long.parseLong(id));
                                                Uri photoUri = Uri.withAppendedPath(uri,ContactsContract.Contacts.Photo.CONTENT_DIRECTORY);
                                                contacts.add(new ContactItem(name, phone, uri, photoUri));
                                                // This break leaves only the phone loop; the check
                                                // after the phone block stops the contact scan as
                                                // well.
                                                if (contacts.size() >= 6) break;
                                            }
                                        } while (phoneCur.moveToNext());
                                    }
                                    phoneCur.close();
                                }
                            }
                            if (contacts.size() >= 6) break;
                        }
                    } while (cur.moveToNext());
                }
                // Any exception, from a query or from parseLong, ends the scan and keeps the
                // contacts gathered so far.
                cur.close();
            }
        } catch (Exception ignored) {
        }

        // post hands both lists to the view's UI thread, where widget changes are allowed.
        slideMenu.post(() -> publishResults(filteredApps, contacts));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // An empty field returns to the idle state: updateSearchToggle reloads recents and hides
        // the extra search row, and the hint comes back.
        if (slideMenu.binding.searchInput.getText().toString().isEmpty()) {
            slideMenu.updateSearchToggle();
            slideMenu.binding.searchText.setText("");
            slideMenu.binding.searchInput.setHint(R.string.search_hint);
            return;
        }

        slideMenu.binding.extLayout.setVisibility(View.VISIBLE);
        slideMenu.binding.searchInput.setHint("");
        // Each non-empty edit starts its own background search, which reads the current input text
        // rather than s.
        TaskRunner.execute("smn afterTextChanged", this::searchInBackground);
    }

    /**
     * Orders matched apps by their normalised search label, not their display label, using
     * String.compareTo.
     */
    private class LabelComparator implements Comparator<App> {
        @Override
        public int compare(App o1, App o2) {
            return o1.get_labelSearch().compareTo(o2.get_labelSearch());
        }
    }
}
