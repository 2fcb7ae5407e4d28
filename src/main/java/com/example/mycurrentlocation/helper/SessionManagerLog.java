/*
 * Keeps a single log id in its own private preferences file, separate from the login session. A
 * value written by setLogid can be read back by getLogid, even after the app restarts.
 */
package com.example.mycurrentlocation.helper;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionManagerLog {
    // LogCat tag
    private static String TAG = SessionManagerLog.class.getSimpleName();



    // Shared Preferences
    private SharedPreferences pref;

    private SharedPreferences.Editor editor;



    // Shared preferences file name
    private static final String PREF_NAME = "CodeDecodeLoginLog";


    public SessionManagerLog(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = pref.edit();
    }


    private static final String KEY_LOG_ID  = "key_log_id";

    /**
     * Overwrites any earlier id; commit saves it synchronously.
     */
    public void setLogid(String id){

        editor.putString (KEY_LOG_ID,id);
        editor.commit();
    }
    /**
     * Returns an empty string if no id has been saved yet.
     */
    public String getLogid(){
        return pref.getString(KEY_LOG_ID, "");
    }

}
