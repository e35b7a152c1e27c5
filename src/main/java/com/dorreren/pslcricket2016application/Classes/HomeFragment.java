/*
 * Shows a countdown to a fixed moment as days, hours, minutes and seconds in four text views.
 * onCreate computes the remaining milliseconds and starts a CountDownTimer whose onTick writes the
 * views that onCreateView looks up, and onDestroy cancels the timer so ticks stop with the
 * fragment.
 */
package com.dorreren.pslcricket2016application.Classes;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdSettings;
import com.dorreren.pslcricket2016application.R;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class HomeFragment extends Fragment  {

    final String FORMAT = "%02d";
    private RelativeLayout adViewBannerContainer;
    TextView txtDays, txtHours, txtMins, txtSecs;
    long dateDiff;
    Calendar thatDate;
    Calendar today;
    CountDownTimer timer;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Registers the given hash with the ads SDK as a test device.
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");

        thatDate = Calendar.getInstance();
        // Calendar months are zero-based, so the month argument 1 is the second month; set leaves
        // milliseconds untouched, so they keep the value taken from getInstance.
        thatDate.set(2016, 1, 4, 0, 0, 0);
        today = Calendar.getInstance();
        // This is negative once the target has passed; CountDownTimer then calls onFinish at once
        // without ticking, so the views keep their layout text.
        dateDiff = thatDate.getTimeInMillis() - today.getTimeInMillis();

        // Ticks every 1000 ms until onDestroy cancels it. onTick writes to the text views assigned
        // in onCreateView.
        timer = new CountDownTimer(dateDiff, 1000) {
            public void onTick(long millisUntilFinished) {
                // Each unit is the total in that unit minus the whole larger units: 93,784,000 ms
                // gives 1 day, 26 − 24 = 2 hours, 1563 − 1560 = 3 minutes and 93784 − 93780 = 4
                // seconds, shown as 01 02 03 04.
                txtDays.setText("" + String.format(FORMAT, TimeUnit.MILLISECONDS.toDays(millisUntilFinished)));

                txtHours.setText("" + String.format(FORMAT,
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished) - TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(millisUntilFinished))));

                txtMins.setText("" + String.format(FORMAT,
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished))));

                txtSecs.setText("" + String.format(FORMAT,
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            public void onFinish() {
            }
        }.start();

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_home, container, false);

        adViewBannerContainer = (RelativeLayout)view.findViewById(R.id.adViewContainer);
        txtDays = (TextView) view.findViewById(R.id.txtDays);
        txtHours = (TextView) view.findViewById(R.id.txtHours);
        txtMins = (TextView) view.findViewById(R.id.txtMins);
        txtSecs = (TextView) view.findViewById(R.id.txtSecs);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }




}
