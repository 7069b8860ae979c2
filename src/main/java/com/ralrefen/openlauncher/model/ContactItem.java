package com.ralrefen.openlauncher.model;

import android.net.Uri;

/**
 * One phone number of a contact found by the search: the contact's name, the number, the
 * contact's own Uri (to open it) and its photo Uri.
 */
public class ContactItem {
    /**
     * A contact with several numbers yields several items that share the name and both Uris.
     */
    private final String name;
    private final String phoneNumber;
    private final Uri uriPerson;
    private final Uri uriThumbnail;

    /**
     * The arguments are two Strings and then two Uris, so swapped pairs still compile.
     */
    public ContactItem(String name, String phoneNumber, Uri uriPerson, Uri uriThumbnail) {
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.uriPerson = uriPerson;
        this.uriThumbnail = uriThumbnail;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public Uri getUriPerson() {
        return uriPerson;
    }

    public Uri getUriThumbnail() {
        return uriThumbnail;
    }
}
