/*
 * Robolectric tests of the launcher screen. The activity and pager are field initializers, so
 * JUnit's fresh instance per test gives every test a new, fully started activity. Pages are
 * reached through AppHost.show, which waits for a page's load to end. Parse is torn down after
 * each test so the next activity's Application can initialize it again.
 */
package com.dorreren.pslcricket2016application.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dorreren.pslcricket2016application.AppHost;
import com.dorreren.pslcricket2016application.R;
import com.parse.ParseReset;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void tearDown() {
        ParseReset.destroy();
    }

    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    private final ViewPager pager = activity.findViewById(R.id.pager);

    private View page(int position) throws InterruptedException {
        return AppHost.show(pager, position).getView();
    }

    /**
     * Throws ClassCastException if the view with that id is not a TextView, and
     * NullPointerException if no such view exists.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void startsWithThreeTitledPages() {
        PagerAdapter adapter = pager.getAdapter();
        assertEquals(3, adapter.getCount());
        assertEquals("Home", adapter.getPageTitle(0));
        assertEquals("Schedule", adapter.getPageTitle(1));
        assertEquals("Teams", adapter.getPageTitle(2));
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void homeCountdownRestsAtZeroOnceTheDateHasPassed() throws InterruptedException {
        View home = page(0);
        for (int id : new int[]{R.id.txtDays, R.id.txtHours, R.id.txtMins, R.id.txtSecs}) {
            assertEquals("00", text(home, id));
        }
    }

    @Test
    public void teamsListsFiveTeamsAndOpensTheTappedOne() throws InterruptedException {
        ListView list = page(2).findViewById(R.id.listView2);
        assertEquals(5, list.getCount());
        // Builds row 4 straight from the adapter, so the check does not depend on which rows are
        // laid out on screen.
        View quetta = list.getAdapter().getView(4, null, list);
        assertEquals("Quetta Gladiators", text(quetta, R.id.textViewTeamName));
        assertEquals("Shan-e-Pakistan", text(quetta, R.id.textViewOwnerName));

        // Position and id are both 3, so this does not tell which of the two the TeamId extra is
        // taken from.
        list.performItemClick(list.getChildAt(3), 3, 3);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TeamsDetails.class.getName(), started.getComponent().getClassName());
        assertEquals(3, started.getIntExtra("TeamId", -1));
    }
}
