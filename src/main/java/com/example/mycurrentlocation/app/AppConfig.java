/*
 * Holds the server endpoint addresses the app calls to log in and to insert or update site log
 * records.
 */
package com.example.mycurrentlocation.app;

public class AppConfig {
    private static final String ROOT_URL = "https://server.example/soft/security/fileupload";

    // Server user login url
    public static String URL_LOGIN = "https://server.example/soft/security/applogin";

    /**
     * These fields are not final, so any class can reassign them at runtime.
     */
    public static String URL_insertsitelog ="https://server.example/soft/security/insertsitelog";

    public static String URL_updatesitelog="https://server.example/soft/security/updatesitelog";
}
