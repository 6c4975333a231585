/*
 * Builds a screen that lists live TV channels in a grid, with a navigation drawer, and handles
 * banner and interstitial ads through members it inherits from MainActivity. onCreate sets up the
 * drawer toggle and loads the banner ad. It then fills a list of ListItem entries, each holding a
 * name, an image resource and a stream address, and hands that list to MyCustomAdapter. Tapping a
 * grid cell starts Streeming5 with that entry's address in the "Url" extra. Drawer items reopen
 * this screen, open the store page or share the store link.
 */
package com.example.myapplication2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;

public class Streeming2 extends MainActivity {


    private ActionBarDrawerToggle nToggle;
    private DrawerLayout ndrawer;




    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_streeming2);


        ndrawer=findViewById(R.id.drawer_layout);

        // The toggle ties the action bar's home button to the drawer. Registering it as a drawer
        // listener lets it follow opening and closing, and syncState then matches its icon to the
        // drawer's current state.
        nToggle=new ActionBarDrawerToggle(this,ndrawer,R.string.open,R.string.close);
        ndrawer.addDrawerListener(nToggle);

        nToggle.syncState();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        NavigationView navigationView=findViewById(R.id.nav_view);

        navigationView.setItemIconTintList(null);
        navigationView.setNavigationItemSelectedListener(this);

        mAdView = findViewById(R.id.adView);

        // When the inherited status flag is false, the request carries an AdMob extras bundle with
        // "npa" set to "1", which asks for non-personalized ads; otherwise a plain request is
        // sent.
        if (!status) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            AdRequest request = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
            mAdView.loadAd(request);
        } else {
            AdRequest request = new AdRequest.Builder()
                    .build();
            mAdView.loadAd(request);
        }

        // Preloads an interstitial so that showInterstitial has one ready when a drawer item or a
        // channel is tapped.
        loadInterstitial();














        ArrayList<ListItem> channels;
        GridView lgv;

        // The order of these adds sets the grid order, and each index here is the position getView
        // uses to pick the name, image and stream address.
        channels = new ArrayList<>();

        channels.add(new ListItem("Ennahar TV", R.drawable.eeeee2, "http://203.0.113.10/ennahar.m3u8"));
        channels.add(new ListItem("ElDjazairia One", R.drawable.eeeee3, "http://tv-streams.example:8000/live/USERNAME/PASSWORD/175.m3u8"));
        channels.add(new ListItem("ALGERIE 3 TV", R.drawable.eeeee5, "http://203.0.113.10/a3.m3u8"));
        channels.add(new ListItem("Canal Algerie", R.drawable.eeeee11, "http://203.0.113.10/canal_algerie.m3u8"));
        channels.add(new ListItem(" ENTV ", R.drawable.eeee10, "http://203.0.113.10/entv.m3u8"));
        channels.add(new ListItem("Echorouk News", R.drawable.eeeee8, "http://tv-streams.example:8000/live/USERNAME/PASSWORD/178.m3u8"));
        channels.add(new ListItem("ENTV", R.drawable.eeee9, "http://203.0.113.10/entv.m3u8"));
        channels.add(new ListItem("Echorouk TV", R.drawable.eeeeee4, "http://203.0.113.10/echorouk.m3u8"));
        channels.add(new ListItem("Canal Algerie TV", R.drawable.eeeee6, "http://203.0.113.10/canal_algerie.m3u8"));
        channels.add(new ListItem("Samira TV", R.drawable.eeeee6, "http://203.0.113.10/samiratv.m3u8"));
        channels.add(new ListItem("Tamazight TV4", R.drawable.eeeee6, "http://203.0.113.10/a4.m3u8"));





        // The adapter keeps a reference to this same list rather than a copy, because its
        // constructor only assigns it.
        MyCustomAdapter adapter= new MyCustomAdapter(channels);
        lgv= findViewById(R.id.lgv);
        lgv.setAdapter(adapter);



    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item){

        // The toggle consumes a tap on the home button to open or close the drawer; only other
        // items fall through to MainActivity's handler.
        if (nToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {

        int id = menuItem.getItemId();
        // The ids are checked with separate ifs rather than else-if, but a menu item has one id,
        // so at most one branch runs.
        if (id == R.id.nav_chat) {
            showInterstitial();
            startActivity(new Intent(this, Streeming2.class));
    }
        if (id == R.id.nav_profile) {
            // The market: scheme opens the store app's page for this package; if no app handles
            // it, startActivity throws ActivityNotFoundException and a toast is shown instead.
            String appUrl="market://details?id=" + getPackageName();
            try{

                startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(appUrl)));
            }catch (ActivityNotFoundException e){
                Toast.makeText(this,"Couldn't launch the market",Toast.LENGTH_SHORT).show();
            }
        }
        // Both nav_share and nav_send build the same text/plain intent carrying the web store link
        // for this package, and the chooser lets the user pick the app that sends it.
        if (id == R.id.nav_share) {
            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.setType("text/plain");
            String appUrl="https://play.google.com/store/apps/details?id=" + getPackageName();
            intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "your subject here");
            intent.putExtra(android.content.Intent.EXTRA_TEXT, appUrl);
            startActivity(Intent.createChooser(intent, "Share using"));
        }
        if (id == R.id.nav_send) {
            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.setType("text/plain");
            String appUrl="https://play.google.com/store/apps/details?id=" + getPackageName();
            intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "your subject here");
            intent.putExtra(android.content.Intent.EXTRA_TEXT, appUrl);
            startActivity(Intent.createChooser(intent, "Share using"));
        }

        // Returning false tells NavigationView not to mark the tapped item as selected.
        return false;


    }






    /**
     * Feeds the GridView from the channel list: the count is the list size, and each cell is built
     * from the ListItem at its position.
     */
    public class MyCustomAdapter extends BaseAdapter {

        ArrayList<ListItem> Items = new ArrayList<>();
        CardView cardView;


        MyCustomAdapter(ArrayList<ListItem> items) {
            Items = items;
        }


        @Override
        public int getCount() {
            return Items.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the channel name, not the ListItem itself, while getItemId returns the
            // position.
            return Items.get(i).Name;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            LayoutInflater inflater= getLayoutInflater();
            final View row = inflater.inflate(R.layout.row_view,null);

            final TextView name = row.findViewById(R.id.propellantTxt);
            ImageView image = row.findViewById(R.id.spacecraftImg);
            cardView= row.findViewById(R.id.cardvi);

            loadInterstitial();

            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {

                    // The address is passed under the key "Url", which Streeming5 reads back with
                    // getString("Url"). Because position is final, the listener captures it; for
                    // example, tapping the third cell sends entry index 2, ALGERIE 3 TV.
                    Intent i = new Intent(Streeming2.this, Streeming5.class);
                    i.putExtra("Url",Items.get(position).getUrl());
                    startActivity(i);
                    showInterstitial();



                }
            });

            // Name and Imagetunes fill the cell, and several entries share the same image
            // resource.
            name.setText(Items.get(position).Name);
            image.setImageResource(Items.get(position).Imagetunes);

            return row;
        }


    }
}
