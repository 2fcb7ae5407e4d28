/*
 * Runs a login screen and a pair of buttons that start and close a site log, all of which send a
 * form to an AppConfig URL through post. post sends the form on a new thread, reads the reply as
 * JSON and switches back to the UI thread. There, a reply with "error": true shows its "message"
 * in status, and any other reply goes to the caller's callback. Login saves the returned id and
 * name in SessionManager, and starting a log saves the returned id in SessionManagerLog. Closing
 * sends that saved id, so a log must be started before it can be closed.
 */
package com.example.mycurrentlocation;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.example.mycurrentlocation.app.AppConfig;
import com.example.mycurrentlocation.helper.SessionManager;
import com.example.mycurrentlocation.helper.SessionManagerLog;

import org.json.JSONObject;

import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;
import java.util.function.Consumer;

public class MainActivity extends Activity {
    private SessionManager session;
    private SessionManagerLog sessionLog;
    private TextView status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        status = findViewById(R.id.status);
        session = new SessionManager(this);
        sessionLog = new SessionManagerLog(this);
        // A login saved by an earlier run is greeted at once; otherwise status is left as the
        // layout set it.
        if (session.isLoggedIn()) {
            greet();
        }
        findViewById(R.id.login).setOnClickListener(v -> login());
        // The user id is read when the button is clicked, not when the listener is set, so a login
        // made after onCreate is used.
        findViewById(R.id.start_log).setOnClickListener(v -> post(AppConfig.URL_insertsitelog, "userid=" + session.getUserid(), reply -> {
            sessionLog.setLogid(reply.optString("id"));
            status.setText(getString(R.string.log_started, sessionLog.getLogid()));
        }));
        findViewById(R.id.close_log).setOnClickListener(v -> post(AppConfig.URL_updatesitelog, "id=" + sessionLog.getLogid(), reply -> status.setText(R.string.log_closed)));
    }

    private void greet() {
        status.setText(getString(R.string.welcome, session.getUsername()));
    }

    private void login() {
        String username = ((TextView) findViewById(R.id.username)).getText().toString();
        String password = ((TextView) findViewById(R.id.password)).getText().toString();
        // Empty fields are rejected here without sending any request.
        if (username.isEmpty() || password.isEmpty()) {
            status.setText(R.string.empty_field);
            return;
        }
        // Both values are URL-encoded so that an '&' or '=' typed in a field cannot split the form
        // into extra pairs.
        post(AppConfig.URL_LOGIN, "username=" + URLEncoder.encode(username) + "&password=" + URLEncoder.encode(password), reply -> {
            session.setLogin(true, reply.optString("id"), reply.optString("name"));
            greet();
        });
    }

    private void post(String url, String form, Consumer<JSONObject> onSuccess) {
        new Thread(() -> {
            try {
                var connection = new URL(url).openConnection();
                connection.setDoOutput(true);
                // Turning on output and writing the form makes the connection send it as the
                // request body.
                connection.getOutputStream().write(form.getBytes());
                // Only the first line of the reply is parsed, so the server must send its whole
                // JSON object on one line.
                JSONObject reply = new JSONObject(new Scanner(connection.getInputStream()).nextLine());
                // Views may only be changed on the UI thread, so both outcomes are posted there.
                runOnUiThread(() -> {
                    if (reply.optBoolean("error")) {
                        status.setText(reply.optString("message"));
                    } else {
                        onSuccess.accept(reply);
                    }
                });
            } catch (Exception e) {
                // Any failure, such as a network error, a bad URL or JSON that won't parse, shows
                // the failed text and skips the callback.
                runOnUiThread(() -> status.setText(R.string.failed));
            }
        }).start();
    }
}
