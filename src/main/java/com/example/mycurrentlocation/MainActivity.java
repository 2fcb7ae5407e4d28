package com.example.mycurrentlocation;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.example.mycurrentlocation.helper.SessionManager;
import com.example.mycurrentlocation.helper.SessionManagerLog;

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
        if (session.isLoggedIn()) {
            greet();
        }
    }

    private void greet() {
        status.setText(getString(R.string.welcome, session.getUsername()));
    }
}
