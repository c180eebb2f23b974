/*
 * Runs Activity_Vendors under Robolectric against the vendor data of the Host server. It checks
 * the rows, the no-internet toast, the call button with and without the CALL_PHONE permission, the
 * tap that opens a vendor page, and the ad in one row. open waits until either an adapter is set
 * or a toast appears, so it serves both the success and the failure path. Rows are read through
 * findViewHolderForAdapterPosition, which needs the row to be laid out.
 */
package com.zalvara.asan.rishta.marrymax.nikah.matrimony;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VendorListTest {

    @Rule
    public Host host = new Host();

    private Activity_Vendors activity;

    private void open() throws InterruptedException {
        activity = Robolectric.buildActivity(Activity_Vendors.class).setup().get();
        // A failed request sets no adapter, so only the toast can end the wait in that case.
        Host.await(() -> list().getAdapter() != null || ShadowToast.getTextOfLatestToast() != null);
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.id_Recycler_View_vendors);
    }

    private View row(int position) {
        // Gives a null holder for rows that are not laid out, which is why the ad test asks for a
        // taller screen.
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(int position, int id) {
        return Host.text(list(), position, id);
    }

    @Test
    public void showsTheVendors() throws InterruptedException {
        open();
        assertEquals(10, list().getAdapter().getItemCount());
        assertEquals("Royal Marquee", text(0, R.id.id_companyname_vendor));
        assertEquals("Main Boulevard, Gulberg", text(0, R.id.id_address_vendor));
        assertEquals("Lahore", text(0, R.id.id_city_vendor));
    }

    @Test
    public void withTheServerDownSaysSo() throws InterruptedException {
        host.server.stop();
        open();
        assertEquals("NO INTERNET CONNECTION", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCallButtonCallsWhenPermitted() throws InterruptedException {
        // Granting the permission before opening lets the click go straight to the call.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        open();
        row(1).findViewById(R.id.id_call_vendor).performClick();

        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The number is the second vendor's, sent as a tel: address.
        assertEquals("tel:03111234567", call.getDataString());
    }

    @Test
    public void theCallButtonAsksForThePermissionFirst() throws InterruptedException {
        open();
        row(1).findViewById(R.id.id_call_vendor).performClick();

        assertEquals("PERMISSION REQUIRED", ShadowToast.getTextOfLatestToast());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The request is expected to use code 1 and to ask for CALL_PHONE first.
        assertEquals(1, request.requestCode);
        assertEquals(Manifest.permission.CALL_PHONE, request.requestedPermissions[0]);

        // Denied once: the reason shows and the button asks again.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE, true);
        row(1).findViewById(R.id.id_call_vendor).performClick();
        assertEquals("CALL PERMISSION IS NEEDED TO CALL THE VENDOR", ShadowToast.getTextOfLatestToast());
        // A new request object shows that the second click asked again.
        assertNotSame(request, shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void tappingAVendorOpensItsPage() throws InterruptedException {
        open();
        row(2).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Activity_Submit_Profile.class.getName(), started.getComponent().getClassName());
        // Row 2 holds id 3 in the data, and the address ends with that id.
        assertEquals("https://www.app-site.example/#/vendor-detail/3", started.getStringExtra("value"));
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void theNinthCreatedRowCarriesAnAd() throws InterruptedException {
        // The 2000 dp height lays out rows 0 to 8 at once, so row 8 has a holder; row 7 is
        // expected to have no ad view at all.
        open();
        assertEquals(null, row(7).findViewById(R.id.adView_vendor));
        AdView ad = row(8).findViewById(R.id.adView_vendor);
        assertEquals("AD", ad.getText().toString());
        assertEquals("Pearl Jewellers", text(8, R.id.id_companyname_vendor));
    }
}
