/*
 * Runs MainActivity under Robolectric against the local stub server. The server is started once
 * per test JVM on a free port, and before each test its address is written into every public
 * static AppConfig URL by reflection. Button tests go through click, which waits for the status
 * text to change and returns it, so each assertion checks the text the server's reply produced.
 */
package com.example.mycurrentlocation;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.*;
import android.widget.*;

import com.example.mycurrentlocation.app.AppConfig;
import com.example.mycurrentlocation.helper.SessionManager;
import com.example.mycurrentlocation.model.User;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static String server;
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        // server is static so the stub starts only once; start(0) lets the OS choose a port and
        // returns it.
        if (server == null) {
            server = "http://127.0.0.1:" + stubs.Server.start(0);
        }
        // Each field has its server host replaced by the local one; on later tests the host is
        // already gone and replace changes nothing.
        for (var url : AppConfig.class.getFields()) {
            url.set(null, ((String) url.get(null)).replace("https://server.example", server));
        }
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private String status() {
        return ((TextView) activity.findViewById(R.id.status)).getText().toString();
    }

    private String click(int button) throws Exception {
        String before = status();
        activity.findViewById(button).performClick();
        // The reply comes from a background thread and is posted to the main looper, so the loop
        // sleeps and idles that looper until status changes. It gives up after 500 rounds of 10
        // ms, about 5 s, and then returns the unchanged text.
        for (int i = 0; i < 500 && status().equals(before); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return status();
    }

    private String login(String username, String password) throws Exception {
        ((EditText) activity.findViewById(R.id.username)).setText(username);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        return click(R.id.login);
    }

    @Test
    public void startGreetsASavedLoginOnly() {
        assertEquals("", status());
        new SessionManager(activity).setLogin(true, "1", "Ada");
        // A new activity is built because the greeting is only set in onCreate.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Welcome, Ada", status());
    }

    @Test
    public void loginRefusesThenSavesAndGreets() throws Exception {
        assertEquals("Enter your username and password", login("alan", ""));
        assertEquals("Wrong username or password", login("alan", "wrong"));
        // The refused login never reaches setLogin, which runs only on a reply without an error.
        assertFalse(new SessionManager(activity).isLoggedIn());
        assertEquals("Welcome, Alan Turing", login("alan", "enigma"));
    }

    @Test
    public void siteLogStartsAndCloses() throws Exception {
        login("ada", "secret");
        // Closing before any start sends an id the server does not know, so its error message is
        // shown.
        assertEquals("Unknown site log", click(R.id.close_log));
        assertEquals("Site log 1 started", click(R.id.start_log));
        assertEquals("Site log closed", click(R.id.close_log));
    }

    @Test
    public void userWritesUsernameIdUrl() {
        User user = new User();
        user.username = "a";
        user.id = 7;
        user.url = "u";
        Parcel parcel = Parcel.obtain();
        user.writeToParcel(parcel, 0);
        // Rewinding to 0 reads the values back in write order, so the string checks both the
        // values and their order.
        parcel.setDataPosition(0);
        assertEquals("a 7 u", parcel.readString() + " " + parcel.readInt() + " " + parcel.readString());
    }
}
