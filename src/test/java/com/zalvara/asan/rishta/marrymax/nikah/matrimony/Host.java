package com.zalvara.asan.rishta.marrymax.nikah.matrimony;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import api.ApiServer;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;

/**
 * The host's part of a run: the stub API server on the sample data in stubs/data, with
 * Ads_Class.API_Link pointed at it, for one test.
 */
public class Host extends ExternalResource {

    ApiServer server;

    @Override
    protected void before() throws IOException {
        server = new ApiServer(Paths.get("stubs/data/profiles.txt"), Paths.get("stubs/data/vendors.txt"));
        Ads_Class.API_Link = server.url();
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Runs the main looper, where Volley answers, until done holds or about five seconds pass. */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of a view in the row that a list shows for a position. */
    static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }
}
