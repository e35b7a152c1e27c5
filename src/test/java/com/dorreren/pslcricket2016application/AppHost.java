/*
 * Runs the app as a device would, resolving the launcher activity from the package manager instead
 * of naming it, then walks every pager page. show() is shared with the tests. It selects a page,
 * makes the adapter hand back that page's fragment, and polls until the schedule's progress layout
 * stops being visible. collect() flattens a page's view tree into text lines, one line per list
 * row.
 */
package com.dorreren.pslcricket2016application;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Not a test: the host behind the README's start command, with Robolectric as the device. Launches
 * the launcher activity that the manifest names, under the real Application, and prints each page's
 * title and the texts of its visible views, top to bottom.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Asks the package manager for the MAIN/LAUNCHER intent, so a change of launcher in the
        // manifest is followed without editing this class.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        ViewPager pager = activity.findViewById(R.id.pager);
        PagerAdapter adapter = pager.getAdapter();
        for (int position = 0; position < adapter.getCount(); position++) {
            System.out.println("== " + adapter.getPageTitle(position) + " ==");
            List<String> lines = new ArrayList<>();
            collect(show(pager, position).getView(), lines);
            lines.forEach(System.out::println);
        }
    }

    /** Moves the pager to a page and returns its fragment once the page's load has ended. */
    public static Fragment show(ViewPager pager, int position) throws InterruptedException {
        pager.setCurrentItem(position, false);
        // Runs the work the page switch posted, so the fragment is attached and its view created
        // before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        PagerAdapter adapter = pager.getAdapter();
        // For a position already added, instantiateItem returns the existing fragment rather than
        // a new one, so the caller gets the live page. The start/finish pair keeps the adapter's
        // transaction bookkeeping balanced.
        adapter.startUpdate(pager);
        Fragment page = (Fragment) adapter.instantiateItem(pager, position);
        adapter.finishUpdate(pager);
        // The schedule shows its progress layout until its load has ended.
        View progress = page.getView().findViewById(R.id.linlaHeaderProgress);
        // Polls at most 600 times at 100 ms, about a minute, idling the main looper each round so
        // the load's callbacks can run. A page without the progress view skips the loop at once.
        // On timeout the page is returned still loading, and the caller's asserts decide.
        for (int waited = 0; progress != null && progress.getVisibility() == View.VISIBLE && waited < 600; waited++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return page;
    }

    /** Visible texts in layout order; a list gives one line a row. */
    private static void collect(View view, List<String> lines) {
        // An INVISIBLE or GONE view is skipped whole, with everything under it.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof AdapterView) {
            Adapter rows = ((AdapterView<?>) view).getAdapter();
            for (int i = 0; rows != null && i < rows.getCount(); i++) {
                List<String> row = new ArrayList<>();
                // Rows are inflated fresh from the adapter, so every row is listed, not just those
                // on screen. For example, a row with the texts "1" and "Lahore" becomes "1 |
                // Lahore".
                collect(rows.getView(i, null, (ViewGroup) view), row);
                lines.add(String.join(" | ", row));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), lines);
            }
        } else if (view instanceof TextView && ((TextView) view).length() > 0) {
            lines.add(((TextView) view).getText().toString());
        }
    }
}
