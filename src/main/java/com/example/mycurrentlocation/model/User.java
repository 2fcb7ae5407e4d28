/*
 * Writes username, id and url into a Parcel in that fixed order, which any reader must follow.
 */
package com.example.mycurrentlocation.model;

import android.os.Parcel;

import com.example.mycurrentlocation.MainActivity;

public class User extends MainActivity {

    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(username);
        dest.writeInt(id);
        dest.writeString(url);
    }

    public String username, url;
    public int id;
}
