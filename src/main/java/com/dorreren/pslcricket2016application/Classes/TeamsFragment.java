/*
 * Lists five teams, each row showing a logo, a name and a slogan taken from three parallel arrays
 * at the same index. Tapping a row opens TeamsDetails with the row's position as the int extra
 * TeamId, so the array order decides which id each team gets.
 */
package com.dorreren.pslcricket2016application.Classes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorreren.pslcricket2016application.Activity.TeamsDetails;
import com.dorreren.pslcricket2016application.R;

public class TeamsFragment extends Fragment {
    ListView lv;

    /**
     * Index i in TeamsLogo, TeamsSlogans and TeamsName must describe the same team; reordering one
     * array alone mismatches the rows and sends the wrong TeamId.
     */
    int[] TeamsLogo = {
            R.drawable.ic_isdunited,
            R.drawable.ic_lhrqalandars,
            R.drawable.ic_khikings,
            R.drawable.ic_pshzalmi,
            R.drawable.ic_qtaqalandars
    };

    /**
     * Shown in the view with id textViewOwnerName.
     */
    String[] TeamsSlogans = {
            "United We Win",
            "Dama Dam Mast",
            "Dilon K Badshah",
            "Khpal Team",
            "Shan-e-Pakistan"

    };
    /**
     * This is also the adapter's backing array, so its length sets the row count, and the other
     * two arrays need at least as many entries.
     */
    String[] TeamsName = {
            "Islamabad United",
            "Lahore Qalandars",
            "Karachi Kings",
            "Peshawar Zalmi",
            "Quetta Gladiators"

    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_teams, container, false);

        lv = (ListView) view.findViewById(R.id.listView2);


        // team_box is passed to the ArrayAdapter, but the overridden getView inflates its own row
        // and never calls the superclass.
        MyAdapter adapter = new MyAdapter(getContext(), R.layout.team_box, TeamsName);
        lv.setAdapter(adapter);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                // All five branches do the same thing: positions 0 to 4 each start TeamsDetails
                // with TeamId equal to the position, and any other position starts nothing.
                if (position == 0) {

                    Intent in = new Intent(getContext(), TeamsDetails.class);
                    // Sent as an int extra, so the receiver must read the key TeamId as an int.
                    in.putExtra("TeamId", position);
                    startActivity(in);

                }
                if (position == 1) {

                    Intent in = new Intent(getContext(), TeamsDetails.class);
                    in.putExtra("TeamId", position);
                    startActivity(in);
                }

                if (position == 2) {

                    Intent in = new Intent(getContext(), TeamsDetails.class);
                    in.putExtra("TeamId", position);
                    startActivity(in);
                }
                if (position == 3) {
                    Intent in = new Intent(getContext(), TeamsDetails.class);
                    in.putExtra("TeamId", position);
                    startActivity(in);
                }
                if (position == 4) {

                    Intent in = new Intent(getContext(), TeamsDetails.class);
                    in.putExtra("TeamId", position);
                    startActivity(in);
                }

            }
        });


        return view;
    }

    /**
     * Binds each row by position into the fragment's three arrays, not through getItem.
     */
    public class MyAdapter extends ArrayAdapter<String> {
        public TextView TeamTitle;
        public TextView TeamOwner;
        public ImageView TeamLogo;

        public MyAdapter(Context context, int resource, String[] Teams) {
            super(context, resource, Teams);

        }

        public View getView(int position, View convertView, ViewGroup parent) {

            // The inflater comes from the hosting activity, so this needs the fragment to be
            // attached.
            LayoutInflater Inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);


            // Reuses a recycled row when one is given and inflates only otherwise; all three
            // fields are rebound below, so a reused row shows no stale data.
            if (convertView == null)
                convertView = Inflater.inflate(R.layout.team_box, null);


            TeamTitle = (TextView) convertView.findViewById(R.id.textViewTeamName);
            TeamOwner = (TextView) convertView.findViewById(R.id.textViewOwnerName);
            TeamLogo = (ImageView) convertView.findViewById(R.id.imageView);

            TeamLogo.setBackgroundResource(TeamsLogo[position]);
            TeamTitle.setText(TeamsName[position]);
            TeamOwner.setText(TeamsSlogans[position]);

            return convertView;
        }


    }
}
