/*
 * Runs the grid and the player together: tapping the first cell yields the intent that starts
 * Streeming5. The test then triggers the prepared callback and the back press by hand, checking
 * the dialog, the playback state and the interstitial after each.
 */
package com.example.myapplication2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.GridView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class Streeming5Test {

    @Test
    public void playsTheTappedStreamOncePreparedAndLeavesOnBack() {
        Streeming2 grid = Robolectric.buildActivity(Streeming2.class).setup().get();
        GridView cells = grid.findViewById(R.id.lgv);
        // Position 0 is the first channel; the video view assertion below checks the URL that this
        // cell carries.
        cells.getAdapter().getView(0, null, cells).performClick();
        Intent tapped = shadowOf(grid).getNextStartedActivity();

        // The player is built from the captured intent, so it receives the same extras a real
        // launch would.
        Streeming5 player = Robolectric.buildActivity(Streeming5.class, tapped).setup().get();
        assertFalse(player.getSupportActionBar().isShowing());
        VideoView video = player.findViewById(R.id.VideoView);
        assertEquals("http://203.0.113.10/ennahar.m3u8", shadowOf(video).getVideoURIString());
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Streaming is running ...", shadowOf(dialog).getMessage().toString());

        // Robolectric never prepares media, so the captured listener is invoked directly with
        // null, which works only while that listener ignores its player argument.
        shadowOf(video).getOnPreparedListener().onPrepared(null);
        assertFalse(dialog.isShowing());
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());

        // This clears the toast the grid tap produced, so the assertion below can only see one
        // shown on back.
        ShadowToast.reset();
        player.onBackPressed();
        assertTrue(player.isFinishing());
        assertEquals("Interstitial ad", ShadowToast.getTextOfLatestToast());
    }
}
