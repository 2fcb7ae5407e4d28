package com.example.mycurrentlocation;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.widget.TextView;

import com.example.mycurrentlocation.helper.SessionManager;
import com.example.mycurrentlocation.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    private String status() {
        return ((TextView) activity.findViewById(R.id.status)).getText().toString();
    }

    @Test
    public void startGreetsASavedLoginOnly() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("", status());
        new SessionManager(RuntimeEnvironment.getApplication()).setLogin(true, "1", "Ada");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Welcome, Ada", status());
    }

    @Test
    public void userWritesUsernameIdUrl() {
        User user = new User();
        user.username = "ada";
        user.id = 7;
        user.url = "u";
        Parcel parcel = Parcel.obtain();
        user.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals("ada", parcel.readString());
        assertEquals(7, parcel.readInt());
        assertEquals("u", parcel.readString());
    }
}
