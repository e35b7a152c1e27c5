/*
 * Builds the launcher screen's pager from one anonymous FragmentPagerAdapter, which decides how
 * many pages there are, which fragment each position gets and what title each page shows. The
 * pager asks the adapter for a fragment only when it has none for that position.
 */
package com.dorreren.pslcricket2016application.Activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.dorreren.pslcricket2016application.Classes.HomeFragment;
import com.dorreren.pslcricket2016application.Classes.ScheduleFragment;
import com.dorreren.pslcricket2016application.Classes.TeamsFragment;
import com.dorreren.pslcricket2016application.R;

/**
 * Launcher screen: the Home, Schedule and Teams pages in a pager, with their titles on a tab strip.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            // The length of this array is the page count. Adding a page means adding a title here
            // and a case in getItem. Positions 0, 1 and 2 map to Home, Schedule and Teams.
            final int[] titles = {R.string.title_home, R.string.title_schedule, R.string.title_teams};

            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return new HomeFragment();
                    case 1:
                        return new ScheduleFragment();
                    // Any position other than 0 and 1 gets Teams. With three titles, only position
                    // 2 reaches here.
                    default:
                        return new TeamsFragment();
                }
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Resolves the string resource on every call. A position past the array's end
                // throws ArrayIndexOutOfBoundsException.
                return getString(titles[position]);
            }
        });
    }
}
