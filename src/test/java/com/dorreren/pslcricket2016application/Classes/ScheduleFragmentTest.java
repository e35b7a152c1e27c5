/*
 * Robolectric tests of the Schedule page against a live parse-server that holds the rows of
 * server/fixtures.jsonl. The tests read the same file, one JSON object per line, as the expected
 * rows. Some tests load online, some cut the network so the local datastore is used, and some hold
 * the fragment's background task in heldLoads so ads can arrive before the data. assertFixtures
 * compares each list row with its fixture and with the logo ids the fragment recorded. Parse is
 * destroyed after each test.
 */
package com.dorreren.pslcricket2016application.Classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dorreren.pslcricket2016application.Activity.MainActivity;
import com.dorreren.pslcricket2016application.AppHost;
import com.dorreren.pslcricket2016application.R;
import com.parse.ParseQuery;
import com.parse.ParseReset;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/** The Schedule page against the parse-server that server/start.sh brings up with fixtures.jsonl. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleFragmentTest {

    /**
     * The path is relative, so the tests must run with the module directory as the working
     * directory. A missing file fails every test at construction.
     */
    private final List<String> fixtures = Files.readAllLines(Paths.get("server/fixtures.jsonl"));
    /**
     * Background work captured by the held executor, which finishLoad later runs in capture order.
     */
    private final List<Runnable> heldLoads = new ArrayList<>();

    /**
     * Exists only to declare the exception that reading the fixtures field can throw.
     */
    public ScheduleFragmentTest() throws Exception {
    }

    @After
    public void tearDown() {
        ParseReset.destroy();
    }

    private static ScheduleFragment openSchedule() throws InterruptedException {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Position 1 is the Schedule page. The cast fails if MainActivity's adapter order changes.
        return (ScheduleFragment) AppHost.show(activity.findViewById(R.id.pager), 1);
    }

    private static void goOffline() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A null active network is how the shadow reports no connectivity. The offline tests rely
        // on this to keep the fragment off the server.
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }

    /** Starts the app with the Schedule page's load held back until finishLoad(). */
    private ScheduleFragment openScheduleWhileLoading(ActivityController<MainActivity> controller) {
        // Must come before setup(). Every AsyncTask started after this is queued in heldLoads
        // instead of running.
        ShadowPausedAsyncTask.overrideExecutor(heldLoads::add);
        controller.setup();
        // Index 1 assumes the fragment manager lists the pager's fragments in position order, with
        // Home at 0.
        return (ScheduleFragment) controller.get().getSupportFragmentManager().getFragments().get(1);
    }

    private void finishLoad() {
        heldLoads.forEach(Runnable::run);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Checks that the list shows every fixture in file order, skipping the ad row if one is given. */
    private void assertFixtures(ScheduleFragment schedule, int adRow) throws Exception {
        ListAdapter adapter = schedule.lvSchedule.getAdapter();
        // The ad takes an extra row. For example, 24 fixtures with an ad give 25 rows, and without
        // one 24.
        assertEquals(fixtures.size() + (adRow < 0 ? 0 : 1), adapter.getCount());
        for (int position = 0, fixture = 0; position < adapter.getCount(); position++) {
            View row = adapter.getView(position, null, schedule.lvSchedule);
            // The ad row is skipped without advancing the fixture counter, so with the ad at 5,
            // row 6 is checked against fixture 5.
            if (position == adRow) {
                continue;
            }
            JSONObject expected = new JSONObject(fixtures.get(fixture));
            String[] fields = {"MatchNo", "Date", "Time", "Venue"};
            int[] views = {R.id.textViewMatchNo, R.id.textViewDate, R.id.textViewTime, R.id.textViewVenue};
            for (int i = 0; i < fields.length; i++) {
                TextView text = row.findViewById(views[i]);
                assertEquals(expected.getString(fields[i]), text.getText().toString());
            }
            // Logos are compared with the ids the fragment stored for each fixture. This confirms
            // the row drew what was recorded, not which team it is.
            assertEquals((int) schedule.ArrTeamA.get(fixture), logo(row, R.id.imageViewTeamA));
            assertEquals((int) schedule.ArrTeamB.get(fixture), logo(row, R.id.imageView2TeamB));
            fixture++;
        }
    }

    private static int logo(View row, int id) {
        return shadowOf(row.findViewById(id).getBackground()).getCreatedFromResId();
    }

    @Test
    public void onlineListsTheServersFixturesInOrder() throws Exception {
        ScheduleFragment schedule = openSchedule();

        assertEquals(View.INVISIBLE, schedule.progressLayout.getVisibility());
        assertFixtures(schedule, -1);
        assertEquals(R.drawable.ic_isdunited, (int) schedule.ArrTeamA.get(0));
        assertEquals(R.drawable.ic_tbd, (int) schedule.ArrTeamB.get(23));
    }

    @Test
    public void offlineListsTheRowsPinnedByAnEarlierOnlineLoad() throws Exception {
        openSchedule();
        ParseQuery<?> pinned = ParseQuery.getQuery("ScheduleFirstActivity").fromLocalDatastore();
        // The rows are pinned in the background after the online load, so this waits up to about
        // 10 seconds for the datastore to hold every fixture before going offline.
        for (int waited = 0; pinned.count() < fixtures.size() && waited < 100; waited++) {
            Thread.sleep(100);
        }

        goOffline();
        // A second MainActivity is built here. Offline, the rows pinned by the first load are its
        // only source.
        assertFixtures(openSchedule(), -1);
    }

    @Test
    public void loadedAdsTakeTheSixthRowAndALaterBatchReplacesIt() throws Exception {
        ScheduleFragment schedule = openScheduleWhileLoading(Robolectric.buildActivity(MainActivity.class));
        // The ads arrive before the data, while the load is still held.
        schedule.onAdsLoaded();
        finishLoad();

        // Position 5 is the sixth row, and the ad item there is a View rather than a fixture.
        Object firstAd = schedule.lvSchedule.getAdapter().getItem(5);
        assertTrue(firstAd instanceof View);
        assertFixtures(schedule, 5);

        schedule.onAdsLoaded();
        // A second batch puts a new view at the same position instead of adding a second ad row.
        assertNotSame(firstAd, schedule.lvSchedule.getAdapter().getItem(5));
        assertFixtures(schedule, 5);
    }

    @Test
    public void anAdWithFewerThanFiveRowsIsLeftOut() throws Exception {
        goOffline();
        ScheduleFragment schedule = openSchedule();

        schedule.onAdsLoaded();
        // With no fixture rows there is no sixth position, so the ad is not inserted and the count
        // stays 0.
        assertEquals(0, schedule.lvSchedule.getAdapter().getCount());
    }

    @Test
    public void leavingWhileTheScheduleLoadsEndsTheLoadQuietly() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        ScheduleFragment schedule = openScheduleWhileLoading(controller);
        schedule.onAdsLoaded();
        // The activity is torn down while the load is still queued, before its result can reach
        // the views.
        controller.pause().stop().destroy();

        // Running the held load after destroy must not throw, and the progress layout must still
        // end hidden.
        finishLoad();
        assertEquals(View.INVISIBLE, schedule.progressLayout.getVisibility());
    }
}
