package com.example.myapplication2;

import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Full-screen player for the stream URL passed in the "Url" extra.
 */
public class Streeming5 extends MainActivity {
    ProgressDialog pDialog;
    VideoView videoview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_streeming5);
        getSupportActionBar().hide();
        // Loaded here so that back can show it.
        loadInterstitial();

        String Url;
        Intent in = getIntent();
        // The launching intent must carry extras. With none, getExtras() is null and this throws.
        Url = in.getExtras().getString("Url");


        videoview = findViewById(R.id.VideoView);
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Streaming is running ...");
        pDialog.setIndeterminate(true);
        // Back dismisses the dialog without stopping preparation.
        pDialog.setCancelable(true);
        pDialog.show();

        try {
            //Set MediaController  to enable play, pause, forward, etc options.
            MediaController mediaController = new MediaController(this);
            mediaController.setAnchorView(videoview);
            //Location of Media File

            Uri uri = Uri.parse(Url);
            //Attach the MediaController and set the stream URI
            videoview.setMediaController(mediaController);
            // Preparation runs asynchronously. Playback waits for onPrepared.
            videoview.setVideoURI(uri);

        } catch (Exception e) {
            Log.e("Error", e.getMessage());
            e.printStackTrace();
        }

        videoview.requestFocus();
        //We also set an setOnPreparedListener  in order to know when the video file is ready for playback.
        videoview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Close the progress bar and play the video
                pDialog.dismiss();
                videoview.start();



            }



        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        showInterstitial();
    }
}
