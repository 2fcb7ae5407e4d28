/*
 * Keeps the user's login flag, id and name in a private shared-preferences file so they survive
 * app restarts. setLogin writes all three together, and the getters read them back with defaults
 * when nothing is stored.
 */
package com.example.mycurrentlocation.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class SessionManager {
    // LogCat tag
    private static String TAG = SessionManager.class.getSimpleName();



    // Shared Preferences
    private SharedPreferences pref;

    /**
     * One editor is created in the constructor and reused for every setLogin call.
     */
    private SharedPreferences.Editor editor;



    // Shared preferences file name
    private static final String PREF_NAME = "CodeDecodeLogin";

    private static final String KEY_IS_LOGGED_IN = "isLoggedIn";


    public SessionManager(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = pref.edit();

    }


    /**
     * commit saves synchronously, so the values are stored before the log line runs; passing false
     * with empty strings leaves getters returning the same as a fresh install.
     */
    public void setLogin(boolean isLoggedIn,String userId,String userName)
    {

        editor.putBoolean(KEY_IS_LOGGED_IN, isLoggedIn);
        editor.putString (KEY_USER_ID,userId);
        editor.putString (KEY_USER_NAME,userName);
        editor.commit();

        Log.d(TAG, "User login session modified!");

    }

    /**
     * These are compile-time constants, so declaring them after setLogin does not affect its
     * behaviour.
     */
    private static final String KEY_USER_ID  = "keyuserid";
    private static final String KEY_USER_NAME  = "keyusername";
    public boolean isLoggedIn(){
        return pref.getBoolean(KEY_IS_LOGGED_IN, false);
    }
    /**
     * Returns an empty string until setLogin has stored an id.
     */
    public String getUserid(){
        return pref.getString(KEY_USER_ID, "");
    }
    public String getUsername(){
        return pref.getString(KEY_USER_NAME, "");
    }

}
