/*
 * Runs once per process, before any activity. It builds the Parse configuration from string
 * resources, so the app ID, key and server address live in resources rather than in code.
 */
package com.dorreren.pslcricket2016application;

import android.app.Application;

import com.parse.Parse;

/**
 * Sets Parse up before any screen starts: the local datastore that the schedule pins its rows to,
 * and the server that it reads them from.
 */
public class PslCricketApplication extends Application {

    @Override
    public void onCreate() {
        // The framework's own setup runs first, so the context is ready before getString and Parse
        // use it.
        super.onCreate();

        // The builder must enable the local datastore too, or initialize turns it off again.
        Parse.initialize(new Parse.Configuration.Builder(this)
                .applicationId(getString(R.string.parse_app_id))
                .clientKey(getString(R.string.parse_client_key))
                .server(getString(R.string.parse_server_url))
                .enableLocalDataStore()
                .build());
    }
}
