/*
 * Shows the match schedule as a list with one native ad row. onCreateView fills two hard-coded
 * team-image lists and starts MyAsyncTask, which reads time, date, venue and match number from the
 * Parse class ScheduleFirstActivity. It reads from the server when online, and from the local
 * datastore when offline or when the server gives no rows. onPostExecute builds MyAdapter over the
 * filled lists and hands it the ad. Ads load separately from onCreate, and the nativeAd field
 * carries the ad to whichever of onAdsLoaded and onPostExecute runs second. Index i in all six
 * lists describes the same match.
 */
package com.dorreren.pslcricket2016application.Classes;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.dorreren.pslcricket2016application.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens both for the ad batch (NativeAdsManager.Listener) and for events of the single ad it
 * shows (AdListener).
 */
public class ScheduleFragment extends Fragment implements NativeAdsManager.Listener, AdListener {

    ListView lvSchedule;
    LinearLayout progressLayout;
    View view;
    /**
     * Filled on the background thread in doInBackground and read on the UI thread in the adapter
     * once onPostExecute has bound it; a new set is made in every onCreateView.
     */
    ArrayList<String> ArrTime, ArrDate, ArrVenue, ArrMatchNo;
    /**
     * Drawable resource ids, one per match in query order; each list holds 24 entries, and the
     * last four are not single-team logos.
     */
    ArrayList<Integer> ArrTeamA, ArrTeamB;
    private NativeAdsManager listNativeAdsManager;
    private MyAdapter adapter;
    /**
     * Most recent ad taken from the manager; it stays null until onAdsLoaded runs.
     */
    private NativeAd nativeAd;


    /**
     * Ad events are accepted and ignored.
     */
    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError error) {
    }

    /**
     * Nothing is done when the batch fails, so nativeAd keeps its value and the list gets no new
     * ad row.
     */
    @Override
    public void onAdError(AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    /**
     * Uses only one ad from the loaded batch. Each call replaces the ad already in the list. An ad
     * that loads before the list is bound is kept in nativeAd, and onPostExecute adds it.
     */
    @Override
    public void onAdsLoaded() {

        NativeAd ad = listNativeAdsManager.nextNativeAd();
        // Routes this ad's events to the empty callbacks of this fragment.
        ad.setAdListener(this);
        nativeAd = ad;
        if (adapter != null) {
            adapter.addNativeAd(ad);
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Asks for up to two ads in one batch; each onAdsLoaded call takes just one of them.
        listNativeAdsManager = new NativeAdsManager(getContext(), "YOUR_PLACEMENT_ID", 2);
        listNativeAdsManager.setListener(this);
        // Loading starts before any view exists, so the ad may arrive before or after the
        // schedule.
        listNativeAdsManager.loadAds();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_schedule, container, false);
        lvSchedule = (ListView) view.findViewById(R.id.listView);
        progressLayout = (LinearLayout) view.findViewById(R.id.linlaHeaderProgress);

        // The spinner stays visible until onPostExecute hides it.
        progressLayout.setVisibility(View.VISIBLE);

        // Fresh empty lists on each onCreateView; the task started below appends to them.
        ArrTime = new ArrayList<String>();
        ArrVenue = new ArrayList<String>();
        ArrDate = new ArrayList<String>();
        ArrTeamA = new ArrayList<Integer>();
        ArrTeamB = new ArrayList<Integer>();
        ArrMatchNo = new ArrayList<String>();


        // Query row i pairs with entry i here and in ArrTeamB, so this order must follow the
        // server's createdAt order.
        ArrTeamA.add(R.drawable.ic_isdunited);
        ArrTeamA.add(R.drawable.ic_khikings);
        ArrTeamA.add(R.drawable.ic_pshzalmi);
        ArrTeamA.add(R.drawable.ic_qtaqalandars);
        ArrTeamA.add(R.drawable.ic_lhrqalandars);

        ArrTeamA.add(R.drawable.ic_isdunited);
        ArrTeamA.add(R.drawable.ic_qtaqalandars);
        ArrTeamA.add(R.drawable.ic_lhrqalandars);
        ArrTeamA.add(R.drawable.ic_isdunited);
        ArrTeamA.add(R.drawable.ic_khikings);

        ArrTeamA.add(R.drawable.ic_isdunited);
        ArrTeamA.add(R.drawable.ic_khikings);
        ArrTeamA.add(R.drawable.ic_pshzalmi);
        ArrTeamA.add(R.drawable.ic_qtaqalandars);
        ArrTeamA.add(R.drawable.ic_lhrqalandars);

        ArrTeamA.add(R.drawable.ic_isdunited);
        ArrTeamA.add(R.drawable.ic_qtaqalandars);
        ArrTeamA.add(R.drawable.ic_lhrqalandars);
        ArrTeamA.add(R.drawable.ic_khikings);
        ArrTeamA.add(R.drawable.ic_isdunited);

        // The last four rows use placing, playoff and to-be-decided images rather than team logos.
        ArrTeamA.add(R.drawable.ic_firstplace);
        ArrTeamA.add(R.drawable.ic_thirdplace);
        ArrTeamA.add(R.drawable.ic_playoffwinner);
        ArrTeamA.add(R.drawable.ic_tbd);

        ArrTeamB.add(R.drawable.ic_qtaqalandars);
        ArrTeamB.add(R.drawable.ic_lhrqalandars);
        ArrTeamB.add(R.drawable.ic_isdunited);
        ArrTeamB.add(R.drawable.ic_khikings);
        ArrTeamB.add(R.drawable.ic_pshzalmi);

        ArrTeamB.add(R.drawable.ic_khikings);
        ArrTeamB.add(R.drawable.ic_pshzalmi);
        ArrTeamB.add(R.drawable.ic_qtaqalandars);
        ArrTeamB.add(R.drawable.ic_lhrqalandars);
        ArrTeamB.add(R.drawable.ic_pshzalmi);

        ArrTeamB.add(R.drawable.ic_qtaqalandars);
        ArrTeamB.add(R.drawable.ic_lhrqalandars);
        ArrTeamB.add(R.drawable.ic_isdunited);
        ArrTeamB.add(R.drawable.ic_khikings);
        ArrTeamB.add(R.drawable.ic_pshzalmi);

        ArrTeamB.add(R.drawable.ic_khikings);
        ArrTeamB.add(R.drawable.ic_pshzalmi);
        ArrTeamB.add(R.drawable.ic_qtaqalandars);
        ArrTeamB.add(R.drawable.ic_pshzalmi);
        ArrTeamB.add(R.drawable.ic_lhrqalandars);

        ArrTeamB.add(R.drawable.ic_secondplace);
        ArrTeamB.add(R.drawable.ic_fourthplace);
        ArrTeamB.add(R.drawable.ic_playoffloser);
        ArrTeamB.add(R.drawable.ic_tbd);

        // Runs the query off the UI thread; the list is bound only when the task finishes.
        MyAsyncTask myAsyncTask = new MyAsyncTask();
        myAsyncTask.execute();
        return view;
    }


    /**
     * As an inner class it reads and writes the fragment's lists, view and adapter fields
     * directly.
     */
    public class MyAsyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {

            // view is the layout inflated in onCreateView; here its context is used only to reach
            // the connectivity service.
            if (isNetworkAvailable(view.getContext())) {

                try {
                    ParseQuery<ParseObject> parseQuery = new ParseQuery<>("ScheduleFirstActivity");
                    parseQuery.addAscendingOrder("createdAt");
                    // find blocks, which is why it runs in doInBackground. A ParseException lands
                    // in the empty catch before any row is added, so the lists stay empty and the
                    // local read below runs.
                    List<ParseObject> objectList = parseQuery.find();
                    // Saves the fetched objects to the local datastore without waiting, so a later
                    // offline run can read them through the fallback query.
                    ParseObject.pinAllInBackground(objectList);

                    for (ParseObject object : objectList) {

                        // getString returns null for a missing key, and that null is stored as the
                        // row's text.
                        String Time = object.getString("Time");
                        String Date = object.getString("Date");
                        String Venue = object.getString("Venue");
                        String MatchNo = object.getString("MatchNo");

                        ArrTime.add(Time);
                        ArrDate.add(Date);
                        ArrVenue.add(Venue);
                        ArrMatchNo.add(MatchNo);


                    }
                } catch (ParseException ignored) {

                }
            }
            // Reached when offline, when the server query failed, or when it returned no rows.
            if (ArrTime.isEmpty()) {

                try {
                    ParseQuery<ParseObject> parseQuery = new ParseQuery<>("ScheduleFirstActivity");
                    // Reads only pinned objects, in the same createdAt order as the server query,
                    // so the team images still line up.
                    parseQuery.fromLocalDatastore();
                    parseQuery.addAscendingOrder("createdAt");
                    List<ParseObject> objectList = parseQuery.find();

                    for (ParseObject object : objectList) {

                        String Time = object.getString("Time");
                        String Date = object.getString("Date");
                        String Venue = object.getString("Venue");
                        String MatchNo = object.getString("MatchNo");

                        ArrTime.add(Time);
                        ArrDate.add(Date);
                        ArrVenue.add(Venue);
                        ArrMatchNo.add(MatchNo);
                    }

                } catch (ParseException ignored) {

                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);


            // The adapter is built only after the lists are filled, because its constructor reads
            // ArrTime.size(). The view's context stays set after the fragment is detached.
            adapter = new MyAdapter(view.getContext());
            lvSchedule.setAdapter(adapter);
            // Passing a null nativeAd is a no-op in addNativeAd.
            adapter.addNativeAd(nativeAd);
            // INVISIBLE hides the spinner but keeps its space in the layout.
            progressLayout.setVisibility(View.INVISIBLE);

        }
    }

    /**
     * Fills an ad_unit view from the ad's texts and images, sizes the media view to the screen and
     * registers the whole view for clicks. The context is needed only to reach the window service
     * for the screen size.
     */
    public static void inflateAd(NativeAd nativeAd, View adView, Context context) {

        ImageView nativeAdIcon = (ImageView) adView.findViewById(R.id.nativeAdIcon);
        TextView nativeAdTitle = (TextView) adView.findViewById(R.id.nativeAdTitle);
        TextView nativeAdBody = (TextView) adView.findViewById(R.id.nativeAdBody);
        MediaView nativeAdMedia = (MediaView) adView.findViewById(R.id.nativeAdMedia);
        TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.nativeAdSocialContext);
        Button nativeAdCallToAction = (Button) adView.findViewById(R.id.nativeAdCallToAction);
        // Setting the Text

        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());

        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        nativeAdCallToAction.setVisibility(View.VISIBLE);
        nativeAdTitle.setText(nativeAd.getAdTitle());
        nativeAdBody.setText(nativeAd.getAdBody());

        //  Download and Setting Images
        NativeAd.Image adIcon = nativeAd.getAdIcon();
        NativeAd.downloadAndDisplayImage(adIcon, nativeAdIcon);

        NativeAd.Image adCoverImage = nativeAd.getAdCoverImage();
        int width = adCoverImage.getWidth();
        int height = adCoverImage.getHeight();

        // Find the screen size
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;

        // Full screen width, height from the cover image aspect ratio, capped at a third of the screen
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                screenWidth, Math.min((int) ((double) screenWidth / width * height),
                screenHeight / 3));
        // With a 1080×1920 screen and a 1200×628 cover, the height is min(1080 / 1200 × 628 = 565,
        // 1920 / 3 = 640) = 565; a square 600×600 cover would give 1080, which is capped to 640.
        nativeAdMedia.setLayoutParams(layoutParams);

        //Download image
        nativeAdMedia.setNativeAd(nativeAd);

        // Register the ad view for clicks
        nativeAd.registerViewForInteraction(adView);
    }


    /**
     * Rows are a List of Integer indexes 0..n-1 into the parallel lists, with at most one ad View
     * inserted at AD_INDEX. getCount and getItem go by this List, so the ad row counts as a row.
     */
    public class MyAdapter extends BaseAdapter {

        /**
         * Zero-based, so the ad is the sixth row.
         */
        private static final int AD_INDEX = 5;
        /**
         * Holds an Integer for each match row and a View for the ad row; getView tells them apart
         * by position and by whether ad is set.
         */
        List<Object> List = new ArrayList<>();
        /**
         * These holders are overwritten on each getView call and refer to the last row bound.
         */
        public TextView Time;
        public TextView Date;
        public TextView Venue;
        public TextView MatchNo;
        public ImageView TeamA;
        public ImageView TeamB;
        private LayoutInflater inflater;
        /**
         * Non-null exactly while List holds an ad view at AD_INDEX.
         */
        private NativeAd ad;

        @Override
        public int getCount() {
            return List.size();
        }

        @Override
        public Object getItem(int position) {
            return List.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public MyAdapter(Context context) {

            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // One placeholder per fetched match; an empty result gives an empty list and therefore
            // no ad.
            for (int i = 0; i < ArrTime.size(); i++) {

                List.add(i);
            }
        }

        public View getView(int position, View convertView, ViewGroup parent) {

            // The ad row returns the stored view. Other rows read each parallel list at the index
            // that their placeholder holds, so the ad hides no fixture.
            if (position == AD_INDEX && ad != null) {
                return (View) List.get(position);
            } else {
                // With the ad at position 5, position 6 holds Integer 5, so the sixth match shows
                // one row lower.
                int row = (Integer) List.get(position);

                // A new row is inflated on every call, with convertView ignored and no parent.
                View view = inflater.inflate(R.layout.schedule_box, null);
                Date = (TextView) view.findViewById(R.id.textViewDate);
                Venue = (TextView) view.findViewById(R.id.textViewVenue);
                Time = (TextView) view.findViewById(R.id.textViewTime);
                MatchNo = (TextView) view.findViewById(R.id.textViewMatchNo);
                TeamA = (ImageView) view.findViewById(R.id.imageViewTeamA);
                TeamB = (ImageView) view.findViewById(R.id.imageView2TeamB);

                Date.setText(ArrDate.get(row));
                Time.setText(ArrTime.get(row));
                Venue.setText(ArrVenue.get(row));
                MatchNo.setText(ArrMatchNo.get(row));
                TeamA.setBackgroundResource(ArrTeamA.get(row));
                TeamB.setBackgroundResource(ArrTeamB.get(row));


                return view;
            }

        }

        /**
         * Keeps at most one ad view in the list. The old ad is unregistered and its view removed
         * before the new one is inserted at the same index. A list of fewer than AD_INDEX rows has
         * no sixth place, so it shows no ad.
         */
        public synchronized void addNativeAd(NativeAd ad) {

            // With 24 match rows, the first ad makes 25 entries; a later ad removes the old view
            // at index 5 and inserts the new one there, keeping 25.
            if (ad != null && List.size() >= AD_INDEX) {

                if (this.ad != null) {

                    // Drops the click registration that inflateAd made, before the old view is
                    // discarded.
                    this.ad.unregisterView();
                    List.remove(AD_INDEX);
                    this.ad = null;
                    notifyDataSetChanged();

                }
                this.ad = ad;
                View adView = inflater.inflate(R.layout.ad_unit, null);
                // inflater.getContext() is the context the adapter was built with.
                inflateAd(ad, adView, inflater.getContext());

                List.add(AD_INDEX, adView);
                notifyDataSetChanged();
            }

        }
    }

    /**
     * True only when an active network exists and reports itself connected; when there is no
     * active network, getActiveNetworkInfo gives null and the result is false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
