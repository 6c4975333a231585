/*
 * Robolectric tests that launch Streeming2 the way the launcher does and check the grid, a cell
 * tap, the drawer toggle and the drawer's reopen, share and rate items. The ad classes come from
 * the stubs, so the banner shows the text "Ad" and an interstitial appears as a toast, which the
 * tests read back through ShadowToast. Every test calls start first, because it sets the activity
 * field that drawerMenu and the assertions read.
 */
package com.example.myapplication2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class Streeming2Test {
    /**
     * Both share items must put exactly this text in EXTRA_TEXT, while the rate item uses the
     * market: scheme form of the same id.
     */
    private static final String STORE_LINK =
            "https://play.google.com/store/apps/details?id=com.example.myapplication2";

    private Streeming2 activity;

    // Starts the app as its launcher does.
    private void start() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // This fails if the manifest's launcher entry points at any screen other than Streeming2,
        // so these tests cover the screen a user lands on.
        assertEquals(Streeming2.class.getName(), launch.getComponent().getClassName());
        // setup drives create, start, postCreate, resume and visible, and idling the main looper
        // then runs anything the activity posted while starting.
        activity = Robolectric.buildActivity(Streeming2.class, launch).setup().get();
        ShadowLooper.idleMainLooper();
    }

    /**
     * The menu is looked up again on each call, so it is only valid after start has set activity.
     */
    private Menu drawerMenu() {
        return ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
    }

    @Test
    public void startShowsToggleBannerAndTheChannelsInOrder() {
        start();
        ActionBar bar = activity.getSupportActionBar();
        assertTrue(bar.isShowing());
        // The DISPLAY_HOME_AS_UP flag means the home button is shown, which
        // homeButtonOpensAndClosesTheDrawer then clicks.
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // The stub AdView is a TextView whose text becomes "Ad" only in loadAd, so this proves the
        // banner request was made.
        assertEquals("Ad", ((TextView) activity.findViewById(R.id.adView)).getText().toString());

        // Index i of names and images must match grid position i; " ENTV " with spaces and "ENTV"
        // are separate entries, and the last three cells share one image.
        String[] names = {"Ennahar TV", "ElDjazairia One", "ALGERIE 3 TV", "Canal Algerie", " ENTV ",
                "Echorouk News", "ENTV", "Echorouk TV", "Canal Algerie TV", "Samira TV", "Tamazight TV4"};
        int[] images = {R.drawable.eeeee2, R.drawable.eeeee3, R.drawable.eeeee5, R.drawable.eeeee11,
                R.drawable.eeee10, R.drawable.eeeee8, R.drawable.eeee9, R.drawable.eeeeee4,
                R.drawable.eeeee6, R.drawable.eeeee6, R.drawable.eeeee6};
        GridView grid = activity.findViewById(R.id.lgv);
        assertEquals(names.length, grid.getCount());
        for (int i = 0; i < names.length; i++) {
            // Each row is built from the adapter with no recycled view, so cells that are off
            // screen are checked too.
            View row = grid.getAdapter().getView(i, null, grid);
            assertEquals(names[i], ((TextView) row.findViewById(R.id.propellantTxt)).getText().toString());
            ImageView image = row.findViewById(R.id.spacecraftImg);
            // This compares the resource id the drawable was created from, not its pixels.
            assertEquals(images[i], shadowOf(image.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void tappingACellOpensItsStreamAndShowsTheInterstitial() {
        start();
        ((GridView) activity.findViewById(R.id.lgv)).getChildAt(1).performClick();
        // performClick on the cell view only fires a listener set on that view, not the grid's
        // item-click listener, so the activity must attach one to each cell.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Streeming5.class.getName(), next.getComponent().getClassName());
        assertEquals("http://tv-streams.example:8000/live/USERNAME/PASSWORD/175.m3u8", next.getStringExtra("Url"));
        // The toast proves that showInterstitial reached show, which happens only when the stub
        // reports isLoaded.
        assertEquals("Interstitial ad", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeButtonOpensAndClosesTheDrawer() {
        start();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // clickMenuItem routes android.R.id.home through the activity's menu handling and returns
        // true only if the activity consumed it.
        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        shadowOf(activity).clickMenuItem(android.R.id.home);
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    /**
     * The drawer moves by animation: idling a second runs the scheduled frames, computeScroll
     * advances the settling scroll, and the last idle delivers the pending callbacks. Without
     * this, isDrawerOpen would read the state mid-animation.
     */
    private static void settle(DrawerLayout drawer) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        drawer.computeScroll();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void drawerMenuReopensTheGridAndSharesTheStoreLink() {
        start();
        // performIdentifierAction invokes the selection listener just as a tap in the drawer
        // would.
        drawerMenu().performIdentifierAction(R.id.nav_chat, 0);
        assertEquals(Streeming2.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Interstitial ad", ShadowToast.getTextOfLatestToast());

        // Both items must build the same chooser, so one loop checks them alike.
        for (int id : new int[] {R.id.nav_share, R.id.nav_send}) {
            drawerMenu().performIdentifierAction(id, 0);
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            assertEquals("Share using", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
            // The ACTION_SEND intent being shared is wrapped inside the chooser under
            // EXTRA_INTENT.
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(STORE_LINK, send.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void rateOpensTheStoreOrSaysThereIsNone() {
        start();
        // By default Robolectric treats every intent as resolvable, so the market: intent is
        // simply recorded.
        drawerMenu().performIdentifierAction(R.id.nav_profile, 0);
        assertEquals("market://details?id=com.example.myapplication2",
                shadowOf(activity).getNextStartedActivity().getDataString());

        // With checkActivities(true), startActivity throws ActivityNotFoundException when nothing
        // resolves the intent; no store app is present, so the second tap must end in the toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        drawerMenu().performIdentifierAction(R.id.nav_profile, 0);
        assertEquals("Couldn't launch the market", ShadowToast.getTextOfLatestToast());
    }
}
