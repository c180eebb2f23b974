/*
 * Drives the profile list screen, Activity_Divorce_Male_Rishtay, under Robolectric against the
 * local server that Host starts for each test, and checks what the screen shows. Each test opens
 * the activity and waits on the main looper until the list has rows. It then acts through clicks,
 * spinner choices and scrolls, and reads the results from the adapter, the rows on screen and the
 * latest toast. Stopping host.server makes later requests fail, and calling host.before() again
 * starts a fresh server and repoints Ads_Class.API_Link, so one test can check both the failure
 * and the recovery. Every helper reads the activity field, so open must run first.
 */
package com.zalvara.asan.rishta.marrymax.nikah.matrimony;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProfileListTest {

    @Rule
    public Host host = new Host();

    private Activity_Divorce_Male_Rishtay activity;

    private void open() throws InterruptedException {
        activity = Robolectric.buildActivity(Activity_Divorce_Male_Rishtay.class).setup().get();
        // Waits for a nonzero row count, not just an adapter, and gives up after about five
        // seconds.
        Host.await(() -> count() > 0);
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.id_Recycler_View);
    }

    private int count() {
        // Reads zero while no adapter is set, so the wait can poll before the response arrives.
        return list().getAdapter() == null ? 0 : list().getAdapter().getItemCount();
    }

    private String text(int position, int id) {
        return Host.text(list(), position, id);
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    /** Opens the filter panel and waits for its options. */
    private void openFilter() throws InterruptedException {
        view(R.id.fab).performClick();
        // The panel's options come from a request, so the wait ends once the caste spinner has
        // entries.
        Host.await(() -> ((Spinner) view(R.id.id_caste_spinner)).getCount() > 0);
    }

    private List<Object> items(int spinnerId) {
        Spinner spinner = (Spinner) view(spinnerId);
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++) {
            items.add(spinner.getItemAtPosition(i));
        }
        return items;
    }

    /** Chooses the entry with this text, or position 0 for null. */
    private void choose(int spinnerId, String entry) {
        ((Spinner) view(spinnerId)).setSelection(Math.max(0, items(spinnerId).indexOf(entry)), false);
        // An entry that is absent also gives -1 from indexOf, which becomes position 0; idling
        // runs the selection callbacks posted to the main looper before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void filter(String caste, String religion, String status, String ageFrom, String ageTo)
            throws InterruptedException {
        choose(R.id.id_caste_spinner, caste);
        choose(R.id.id_religion_spinner, religion);
        choose(R.id.id_marital_status_spinner, status);
        choose(R.id.id_age_from_spinner, ageFrom);
        choose(R.id.id_age_to_spinner, ageTo);
        // Clearing earlier toasts makes the wait below end only on the toast from this click.
        ShadowToast.reset();
        view(R.id.id_btn_filter).performClick();
        Host.await(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void opensWithTheSavedCriteria() throws InterruptedException {
        // commit writes at once, so the saved values are in place before the activity is built;
        // the test expects the title and a single divorced row to follow them.
        RuntimeEnvironment.getApplication().getSharedPreferences("asan", Context.MODE_PRIVATE).edit()
                .putString("activity", "DIVORCED RISHTAY").putString("gender", "female").putString("status", "divorced").commit();
        open();

        assertEquals("DIVORCED RISHTAY", ((TextView) view(R.id.id_activity_name)).getText().toString());
        assertEquals(1, count());
        assertEquals("Ayesha Noor", text(0, R.id.id_name));
        assertEquals("34", text(0, R.id.id_age));
        assertEquals("Sheikh", text(0, R.id.id_caste));
        assertEquals("Karachi,Pakistan", text(0, R.id.id_city));
        assertEquals("Designer", text(0, R.id.id_job));
        assertEquals("divorced", text(0, R.id.id_marital_status));
        assertNotNull(((ImageView) list().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.id_image)).getDrawable());
    }

    /** Scrolls up a little and back to the bottom. */
    private void bottomAgain() {
        // The small upward scroll means the next scroll reaches the bottom again rather than
        // staying there.
        list().scrollBy(0, -10);
        list().scrollBy(0, 100000);
    }

    @Test
    public void reachingTheBottomAppendsTheNextPage() throws Exception {
        open();
        assertEquals("RISHTAY", ((TextView) view(R.id.id_activity_name)).getText().toString());
        // The first page is expected to hold ten rows.
        assertEquals(10, count());

        // With the server stopped, reaching the bottom must end in the no-internet toast.
        host.server.stop();
        list().scrollBy(0, 100000);
        Host.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("NO INTERNET CONNECTION", ShadowToast.getTextOfLatestToast());

        // The failed page is asked for again, once while it is pending.
        host.before();
        // Two trips to the bottom while the retry is pending must send one request; before() built
        // a new server, so its request list counts only requests made after the restart.
        bottomAgain();
        bottomAgain();
        Host.await(() -> count() > 10);
        assertEquals(1, host.server.requests.size());
        assertTrue(host.server.requests.get(0).endsWith("/2/10/0"));

        // The data holds one profile beyond the first ten, so the count reaches 11.
        assertEquals(11, count());
        // Row 10 is off screen, and findViewHolderForAdapterPosition gives null for rows that are
        // not laid out, hence the scroll and the wait.
        list().scrollToPosition(10);
        Host.await(() -> list().findViewHolderForAdapterPosition(10) != null);
        assertEquals("Kamran Ansari", text(10, R.id.id_name));
    }

    @Test
    public void theFloatingButtonTogglesTheFilterPanelAndFillsItOnce() throws InterruptedException {
        open();
        openFilter();
        assertEquals(View.VISIBLE, view(R.id.id_filter_layout).getVisibility());

        // After "ANY" come the castes in the server's order, which is the order each caste first
        // appears in the data.
        assertEquals(Arrays.asList("ANY", "Rajput", "Sheikh"), items(R.id.id_caste_spinner).subList(0, 3));
        assertEquals(12, items(R.id.id_caste_spinner).size());
        assertEquals(6, items(R.id.id_religion_spinner).size());
        // After "ANY", the age entries count up from 18, so index k holds 17 + k; index 33 gives
        // 50.
        assertEquals(Arrays.asList("ANY", "18", "19"), items(R.id.id_age_from_spinner).subList(0, 3));
        assertEquals("50", items(R.id.id_age_to_spinner).get(33));
        // This spinner has no "ANY" entry, so choosing null here selects "single".
        assertEquals(Arrays.asList("single", "SINGLE", "MARRIED", "DIVORCED", "WIDOW"), items(R.id.id_marital_status_spinner));

        view(R.id.fab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The second click hides the panel, and the unchanged caste count shows the options were
        // not added again.
        assertEquals(View.GONE, view(R.id.id_filter_layout).getVisibility());
        assertEquals(12, items(R.id.id_caste_spinner).size());
    }

    @Test
    public void withTheServerDownTheOptionsAreFetchedAgainOnTheNextClick() throws Exception {
        open();
        host.server.stop();
        view(R.id.fab).performClick();
        Host.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("NO INTERNET CONNECTION", ShadowToast.getTextOfLatestToast());
        // A failed options request leaves the spinner empty, and the next click must fetch again.
        assertEquals(0, items(R.id.id_caste_spinner).size());

        host.before();
        openFilter();
        assertEquals(12, items(R.id.id_caste_spinner).size());
    }

    @Test
    public void theFilterButtonReplacesTheRowsWithTheChosenCriteria() throws InterruptedException {
        open();
        openFilter();

        // A null choice selects position 0, which is "ANY" for caste, religion and the ages and
        // "single" for status; these criteria leave one match, and the panel closes.
        filter("Rajput", "MUSLIM-SUNI", null, "28", null);
        assertEquals("UPDATED LIST", ShadowToast.getTextOfLatestToast());
        assertEquals(1, count());
        assertEquals("Talha Raja", text(0, R.id.id_name));
        assertEquals(View.GONE, view(R.id.id_filter_layout).getVisibility());

        // Rajput with ages 28 to 29 matches nothing, so the list empties and id_signal becomes
        // visible.
        filter("Rajput", null, null, "28", "29");
        assertEquals("NOT AVAILABLE", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count());
        assertEquals(View.VISIBLE, view(R.id.id_signal).getVisibility());

        filter(null, null, "DIVORCED", null, null);
        assertEquals("UPDATED LIST", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, view(R.id.id_signal).getVisibility());
        assertEquals(1, count());
        assertEquals("Adeel Hashmi", text(0, R.id.id_name));

        host.server.stop();
        // Even with every spinner at position 0, a stopped server gives the no-internet toast.
        filter(null, null, null, null, null);
        assertEquals("NO INTERNET CONNECTION", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tappingARowOpensTheProfilePage() throws InterruptedException {
        open();
        // Row 1 must start the detail screen with an address ending in that row's id.
        list().findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Activity_Submit_Profile.class.getName(), started.getComponent().getClassName());
        assertEquals("https://www.app-site.example/#/profile-detail/102", started.getStringExtra("value"));
    }

    /** Runs the frames that move the drawer, which the host does not draw here. */
    private static void frames(DrawerLayout drawer) {
        // Each step moves the looper clock on by 20 ms and lets the drawer's scroller advance; 50
        // steps cover about one second.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
    }

    @Test
    public void backClosesTheDrawerThenTheFilterPanelThenLeaves() throws InterruptedException {
        open();
        DrawerLayout drawer = (DrawerLayout) view(R.id.drawer_layout);
        Toolbar toolbar = (Toolbar) view(R.id.toolbar);

        // The navigation toggle is the toolbar's ImageButton child, and clicking it opens the
        // drawer.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        frames(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        ((NavigationView) view(R.id.nav_view)).getMenu().performIdentifierAction(R.id.action_settings, 0);
        frames(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        drawer.openDrawer(GravityCompat.START, false);
        openFilter();
        // The first back press must close only the drawer and leave the panel open, the second
        // must hide the panel, and the third must finish the activity.
        activity.onBackPressed();
        frames(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertEquals(View.VISIBLE, view(R.id.id_filter_layout).getVisibility());

        activity.onBackPressed();
        assertEquals(View.GONE, view(R.id.id_filter_layout).getVisibility());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
