/*
 * Shows a detail screen for one of five teams picked by an integer intent extra, framed by a
 * banner ad and an interstitial ad. onCreate builds and loads both ads and binds the views. A
 * switch on the extra then fills a logo resource id and seven display strings, and all of them are
 * pushed into the views in one pass after the switch. The interstitial loaded there is shown only
 * after back navigation, and only if it has finished loading; onDestroy releases both ads. The
 * options menu opens store pages or a plain-text share chooser.
 */
package com.dorreren.pslcricket2016application.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.dorreren.pslcricket2016application.R;

public class TeamsDetails extends AppCompatActivity {

    ImageView imgTeamLogo;
    TextView txtTeamName,txtTeamSlogan,txtAbout;
    TextView txtBatsmen,txtAllRounders,txtWktKeepers,txtBowlers;
    /**
     * TeamId is the index read from the launching intent, matched against 0 to 4 in the switch;
     * TeamLogo holds a drawable resource id and stays 0 when no case matches.
     */
    int TeamId=0,TeamLogo;
    /**
     * Display strings chosen by the switch; the multi-entry ones join their entries with newlines
     * so each player sits on its own line inside a single TextView.
     */
    String TeamName,TeamSlogan,AboutTeam;
    String Batsmen,AllRounders,WktKeepers,Bowlers;

    /**
     * Created in onCreate and added to adViewContainer; onDestroy calls destroy on it directly, so
     * it relies on onCreate having run first.
     */
    private AdView adView;
    /**
     * Loaded once in onCreate, shown from showInterstitial, and set to null in onDestroy so the
     * null checks skip it afterwards.
     */
    private InterstitialAd interstitialAd;
    RelativeLayout adViewContainer;

    @Override
    protected void onDestroy() {
        // Ads are released before the superclass teardown; nulling the interstitial after destroy
        // makes any later showInterstitial call do nothing.
        adView.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
        super.onDestroy();
    }

    /**
     * The interstitial is shown only when it exists and has finished loading; if loading is still
     * running or failed, nothing is shown and no reload is requested.
     */
    private void showInterstitial() {

        if (interstitialAd != null && interstitialAd.isAdLoaded())
        {
            interstitialAd.show();
        }
    }

    @Override
    public void onBackPressed() {
        // The superclass handles back first, which normally finishes this activity, and the
        // interstitial is then shown on top as the user leaves.
        super.onBackPressed();
        showInterstitial();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teams_details);


        // The banner is added at runtime into this container, so the layout only has to provide an
        // empty RelativeLayout with this id.
        adViewContainer = (RelativeLayout) findViewById(R.id.adViewContainer);

        // Create an ad.
        adView = new AdView(this, getString(R.string.banner_ad_id), AdSize.BANNER_HEIGHT_50);

        // Add the ad view to your activity layout
        adViewContainer.addView(adView);

        // Request an ad
        adView.loadAd();

        // Instantiate an InterstitialAd object.
        interstitialAd = new InterstitialAd(this, getString(R.string.interstitial_ad_id));

        // Load the ad
        interstitialAd.loadAd();


        // These lookups must come after setContentView, otherwise findViewById has no inflated
        // layout to search and returns null.
        imgTeamLogo = (ImageView) findViewById(R.id.imgTeamLogo);
        txtTeamName = (TextView) findViewById(R.id.txtTeamName);
        txtTeamSlogan = (TextView) findViewById(R.id.txtTeamSlogan);
        txtAbout=(TextView)findViewById(R.id.txtAbout);
        txtBatsmen = (TextView)findViewById(R.id.txtBatsmen);
        txtAllRounders = (TextView)findViewById(R.id.txtAllRounders);
        txtWktKeepers = (TextView)findViewById(R.id.txtwktkeepers);
        txtBowlers = (TextView)findViewById(R.id.txtBowlers);

        // A missing extra falls back to 0, so the first team's details are shown when the caller
        // passes nothing.
        TeamId= getIntent().getIntExtra("TeamId",0);


        // Each case sets all eight display values; an id outside 0 to 4 reaches default, which
        // leaves the strings null and TeamLogo at 0, and the views are still given those unset
        // values below.
        switch (TeamId) {
            case 0:
                TeamLogo= R.drawable.ic_isdunited ;
                TeamName= "Islamabad United";
                TeamSlogan="United We Win";
                // Each string starts with an empty literal so every entry can sit on its own
                // concatenated line; every entry except the last ends in a newline, so these four
                // entries render as four lines with three line breaks.
                AboutTeam="" +
                        "Owner : Leonine Global Sports\n" +
                        "Price : US$1.5 million\n" +
                        "Captain : Misbah-ul-Haq\n" +
                        "Head Coach : Dean Jones";
                // Batsman entries hold a name and batting hand; all-rounder entries add bowling
                // style as a second bracketed part, and bowler entries carry only the bowling
                // style.
                Batsmen="" +
                        "Misbah-ul-Haq (C) (Right-hand)\n" +
                        "Babar Azam (Right-hand)\n" +
                        "Sharjeel Khan (Left-hand)\n" +
                        "Khalid Latif (Right-hand)\n" +
                        "Hussain Talat (Left-hand)\n" +
                        "Umar Siddiq (Left-hand)";
                AllRounders="" +
                        "Shane Watson (Right-hand) (Right Arm Fast Medium)\n" +
                        "Kamran Ghulam (Right-hand) (Left Arm Orthodox)\n" +
                        "Umar Amin (Left-hand) (Right Arm Meium)\n" +
                        "Andre Russel (Right-hand) (Right Arm Fast Bowling)\n" +
                        "Ashar Zaidi (Left-hand) (Left Arm Orthodox)";
                WktKeepers="" +
                        "Sam Billings (Right-hand)\n" +
                        "Brad Haddin (Right-hand)";
                Bowlers="" +
                        "Mohammad Irfan (Left Arm Fast)\n" +
                        "Mohammad Sami (Right Arm Fast)\n" +
                        "Saeed Ajmal (Right Arm Off Spin)\n" +
                        "Samuel Badree (Right Arm Leg Spin)\n" +
                        "Rumman Raees (Left Arm Medium Fast)\n" +
                        "Amad Butt (Right Arm Fast)\n" +
                        "Imran Khalid (Left Arm Orthodox Spin)";
                break;
            case 1:
                // Each case pairs a generated drawable constant with literal text, so adding a
                // team means adding a case here and launching with the matching TeamId.
                TeamLogo= R.drawable.ic_lhrqalandars ;
                TeamName= "Lahore Qalandars";
                TeamSlogan="Dama Dam Mast";
                AboutTeam="" +
                        "Owner : Qatar Lubricants Company Limited\n" +
                        "Price : US$2.5 million\n" +
                        "Captain : Azhar Ali\n" +
                        "Head Coach : Paddy Upton";
                Batsmen="" +
                        "Mukhtar Ahmed (Right-hand)\n" +
                        "Azhar Ali (Right-hand)\n" +
                        "Chris Gayle (Leftt-hand)\n" +
                        "Sohaib Maqsood (Right-hand)\n" +
                        "Cameron Delport (Leftt-hand)\n" +
                        "Naved Yasin (Leftt-hand)\n" +
                        "Imran Butt (Right-Hand)";
                AllRounders="" +
                        "Hammad Azam (Right-hand) (Right-Arm Medium)\n" +
                        "Dwayne Bravo (Right-hand) (Right-Arm Medium-Fast)\n" +
                        "Zohaib Khan (Right-hand) (Slow Left-Arm Orthodox)\n" +
                        "Kevon Cooper (Right-hand) (Right-Arm Medium)\n" +
                        "Abdul Razzaq (Right-hand) (Right-Arm Fast-Medium)";
                WktKeepers="" +
                        "Mohammad Rizwan (Right-hand)\n" +
                        "Umar Akmal (C) (Right-hand)";
                Bowlers="" +
                        "Yasir Shah (Right -Arm Legbreak Googly)\n" +
                        "Zafar Gohar (SlowerLeft-Arm Orthodox)\n" +
                        "Mustafizur Rahman (Left Arm Fast-Medium)\n" +
                        "Zia-ul-Haq (Left-Arm Fast-Medium)\n" +
                        "Adnan Rasool (Right-Arm Offbreak)\n" +
                        "Ehsan Adil (Right-Arm Fast-medium)";
                break;
            case 2:
                TeamLogo= R.drawable.ic_khikings ;
                TeamName= "Karachi Kings";
                TeamSlogan="Dilon K Badshah";
                AboutTeam="" +
                        "Owner : ARY Media Group\n" +
                        "Price : US$2.6 million\n" +
                        "Captain : Shoaib Malik\n" +
                        "Head Coach : Mickey Arthur";
                Batsmen="" +
                        "Nauman Anwar (Right-hand)\n" +
                        "Shahzaib Hasan (Right-hand)\n" +
                        "Lendl Simmons (Right-hand)\n" +
                        "Fawad Alam (Left-hand)\n" +
                        "James Vince (Right-hand)\n" +
                        "Iftikhar Ahmed (Right-hand)";
                AllRounders="" +
                        "Shoaib Malik (C) (Right-hand) (Right-Arm Off Spin)\n" +
                        "TM Dilshan (Right-hand) (Right-Arm Off Spin)\n" +
                        "Shakib Al Hasan (Left-hand) (Slow Left-Arm Orthodox)\n" +
                        "Bilawal Bhatti (Right-hand) (Right-Arm Fast)\n" +
                        "Imad Wasim (Left-hand) (Slow Left-Arm Orthodox)\n" +
                        "Ravi Bopara (Rightt-hand) (Right Arm Medium Fast)\n" +
                        "Sohail Tanvir (Left-hand) (Left Arm Medium Fast)";
                WktKeepers="" +
                        "Mushfiqur Rahim (Right-hand)\n" +
                        "Saifullah Bangash (Right-hand)";
                Bowlers="" +
                        "Sohail Khan (Right-Arm Fast)\n" +
                        "Mohammad Amir (Left-arm Fast)\n" +
                        "Usama Mir (Right Arm Leg Spin)\n" +
                        "Mir Hamza (Left-Arm Medium Fast)";
                break;
            case 3:
                TeamLogo= R.drawable.ic_pshzalmi ;
                TeamName= "Peshawar Zalmi";
                TeamSlogan="Khpal Team";
                AboutTeam="" +
                        "Owner : Haier Pakistan\n" +
                        "Price : US$1.6 million\n" +
                        "Captain : Shahid Afridi\n" +
                        "Head Coach : Mohammad Akram";
                Batsmen="" +
                        "Tamim Iqbal (Left-hand)\n" +
                        "Musadiq Ahmed (Right-hand)\n" +
                        "Brad Hodge (Right-hand)\n" +
                        "Shahid Yousuf (Right-hand)\n" +
                        "Israrullah (Left-hand)";
                AllRounders="" +
                        "Shahid Afridi (C) (Right-hand) (Right-Arm Leg Spin)\n" +
                        "Aamer Yamin (Right-hand) (Right Arm Medium)\n" +
                        "Darren Sammy (Right-hand) (Right-Arm Medium Fast)\n" +
                        "Jim Allenby (Right-hand) (Right Arm Medium)\n" +
                        "Dawid Malan (Left-hand) (Right Arm Leg Break)";
                // This list has a single entry, and because it ends with a newline the view shows
                // one trailing empty line after it.
                WktKeepers="" +
                        "Kamran Akmal (Right-hand)\n";
                Bowlers="" +
                        "Abdur Rehman (Left-Arm Off Spin)\n" +
                        "Junaid Khan (Left-Arm Fast)\n" +
                        "Wahab Riaz (Left-Arm Fast)\n" +
                        "Chris Jordan (Right-Arm Fast)\n" +
                        "Imran Khan (Left-Arm Medium Fast)\n" +
                        "Hasan Ali (Right Arm Medium Fast)\n" +
                        "Taj Wali (Left Arm Medium Fast)\n" +
                        "Muhammad Asghar (Left Arm Spinner)";
                break;
            case 4:
                TeamLogo= R.drawable.ic_qtaqalandars ;
                TeamName= "Quetta Gladiators";
                TeamSlogan="Shan-e-Pakistan";
                AboutTeam="" +
                        "Owner : Omar Associates\n" +
                        "Price : US$1.1 million\n" +
                        "Captain : Sarfraz Ahmed\n" +
                        "Head Coach : Moin Khan";
                Batsmen="" +
                        "Ahmed Shehzad (Right-hand)\n" +
                        "Kevin Pietersen (Right-hand)\n" +
                        "Asad Shafiq (Right-hand)\n" +
                        "Saad Nasim (Right-hand)\n" +
                        "Rameez Raja (Right-hand)";
                AllRounders="" +
                        "Anwar Ali (Right-hand) (Right Arm Fast medium)\n" +
                        "Luke Wright (Right-hand) (Right Arm Medium Fast)\n" +
                        "Bilal Asif (Right-hand) (Right Arm Off Spin)\n" +
                        "Elton Chigumbura (Right-hand) (Right Arm Medium Fast)\n" +
                        "Mohammad Nabi (Right-hand) (Right-Arm off spin)\n" +
                        "Thisara Perera (Left-hand) (Right Arm Medium-Fast)\n" +
                        "Mohammad Nawaz (Right-hand) (Slow Left Arm Orthodox)\n" +
                        "Akbar-ur-Rehman (Right-hand) (Right Arm Leg Break)\n";
                WktKeepers="" +
                        "Sarfraz Ahmed (C) (Right-hand)\n" +
                        "Kumar Sangakkara (Left-hand)\n" +
                        "Bismillah Khan (Right-Hand)";
                Bowlers="" +
                        "Zulfiqar Babar (C) (Slow Left-Arm Orthodox)\n" +
                        "Umar Gul (Right-Arm Fast)\n" +
                        "Aizaz Cheema (Right-Arm Fast)\n" +
                        "Jade Dernbach (Right-Arm Fast Medium)";
                break;
            default:
                break;
        }

        // The logo is applied as the ImageView background rather than its image source; with
        // TeamLogo still 0 from the default case, this removes the background instead.
        imgTeamLogo.setBackgroundResource(TeamLogo);
        // All text is bound after the switch, so every team shares one binding path and the cases
        // only need to assign fields.
        txtTeamName.setText(TeamName);
        txtTeamSlogan.setText(TeamSlogan);
        txtAbout.setText(AboutTeam);
        txtBatsmen.setText(Batsmen);
        txtAllRounders.setText(AllRounders);
        txtWktKeepers.setText(WktKeepers);
        txtBowlers.setText(Bowlers);
    }
    /**
     * Reuses the menu_news resource for this screen; returning true lets the menu be displayed.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_news, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        // The three id checks are independent ifs, and every path still returns the superclass
        // result, so the return value does not report that this method acted on the click.
        if (id == R.id.action_rate)
        {
            // ACTION_VIEW with a store page URI hands the link to whichever installed app handles
            // it.
            Intent intent=new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/details?id=com.dorreren.pslcricketcompanion"));
            startActivity(intent);
        }
        if(id == R.id.action_share)
        {

            // ACTION_SEND with text/plain carries a subject plus the store link as the body;
            // createChooser makes the system ask for a target app every time instead of using a
            // remembered default.
            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareBody = "https://play.google.com/store/apps/details?id=com.dorreren.pslcricketcompanion";
            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Download PSL Cricket Companion now, Its best.");
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(sharingIntent, "Share via"));
        }
        if(id == R.id.action_moreapps)
        {
            // Opens the developer listing page through the same ACTION_VIEW route as the rate
            // action.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=ExampleStudio")));
        }

        return super.onOptionsItemSelected(item);
    }
}
