/*
 * Robolectric tests of the team details screen. Each test starts TeamsDetails with a TeamId extra
 * and reads back the texts, logo and menu intents it produces. Id 7 lies outside the five teams
 * the Teams page lists and checks that every view stays blank. Parse is torn down after each test.
 */
package com.dorreren.pslcricket2016application.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorreren.pslcricket2016application.R;
import com.parse.ParseReset;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class TeamsDetailsTest {

    @After
    public void tearDown() {
        ParseReset.destroy();
    }

    /**
     * Both the rate action and the shared text must point at this one link.
     */
    private static final String STORE_LINK =
            "https://play.google.com/store/apps/details?id=com.dorreren.pslcricketcompanion";

    private TeamsDetails start(int teamId) {
        Intent intent = new Intent().putExtra("TeamId", teamId);
        // setup() runs create, start and resume, so the views are filled before a test reads them.
        return Robolectric.buildActivity(TeamsDetails.class, intent).setup().get();
    }

    private String text(TeamsDetails activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheChosenTeam() {
        TeamsDetails activity = start(2);

        assertEquals("Karachi Kings", text(activity, R.id.txtTeamName));
        assertEquals("Dilon K Badshah", text(activity, R.id.txtTeamSlogan));
        assertEquals("Owner : ARY Media Group\nPrice : US$2.6 million\nCaptain : Shoaib Malik\n"
                + "Head Coach : Mickey Arthur", text(activity, R.id.txtAbout));
        // Only the first line of the batsmen and all-rounders lists is pinned, so later lines can
        // change order without failing the test. The bowlers are checked only by their count, 4.
        assertEquals("Nauman Anwar (Right-hand)", text(activity, R.id.txtBatsmen).split("\n")[0]);
        assertEquals("Shoaib Malik (C) (Right-hand) (Right-Arm Off Spin)",
                text(activity, R.id.txtAllRounders).split("\n")[0]);
        assertEquals("Mushfiqur Rahim (Right-hand)\nSaifullah Bangash (Right-hand)",
                text(activity, R.id.txtwktkeepers));
        assertEquals(4, text(activity, R.id.txtBowlers).split("\n").length);
        ImageView logo = activity.findViewById(R.id.imgTeamLogo);
        // getCreatedFromResId reports the drawable resource the background was made from, so the
        // logo is checked without comparing bitmaps.
        assertEquals(R.drawable.ic_khikings, shadowOf(logo.getBackground()).getCreatedFromResId());
    }

    @Test
    public void unknownTeamShowsNothing() {
        TeamsDetails activity = start(7);

        for (int id : new int[]{R.id.txtTeamName, R.id.txtTeamSlogan, R.id.txtAbout, R.id.txtBatsmen,
                R.id.txtAllRounders, R.id.txtwktkeepers, R.id.txtBowlers}) {
            assertEquals("", text(activity, id));
        }
        // An unknown team gets no background at all, not a placeholder drawable.
        assertNull(activity.findViewById(R.id.imgTeamLogo).getBackground());
    }

    @Test
    public void menuRatesSharesAndShowsMoreApps() {
        TeamsDetails activity = start(0);
        ShadowActivity shadow = shadowOf(activity);

        // Each click is checked right after it, because getNextStartedActivity consumes the
        // started intents in the order they were started.
        shadow.clickMenuItem(R.id.action_rate);
        Intent rate = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE_LINK, rate.getDataString());

        shadow.clickMenuItem(R.id.action_share);
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share goes through a chooser, so the actual send intent is nested inside the chooser
        // as EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Download PSL Cricket Companion now, Its best.", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(STORE_LINK, share.getStringExtra(Intent.EXTRA_TEXT));

        shadow.clickMenuItem(R.id.action_moreapps);
        Intent more = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=ExampleStudio", more.getDataString());
    }
}
