/*
 * Opens the profile screen and then the vendor screen under Robolectric with native graphics, both
 * against the one Host server. For each screen it waits until the list has laid out a row, then
 * prints the total row count and the texts of each row on screen, joined by " | ". It then draws
 * the whole window into a PNG in target/.
 */
package com.zalvara.asan.rishta.marrymax.nikah.matrimony;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the program as Android would, with the stub API server on the sample data: each launcher
 * activity, the rows that its list shows, and a picture of its screen in target/.
 * Run with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Rule
    public Host host = new Host();

    @Test
    public void start() throws Exception {
        show(Robolectric.buildActivity(Activity_Divorce_Male_Rishtay.class).setup().get(), R.id.id_Recycler_View, "profiles");
        show(Robolectric.buildActivity(Activity_Vendors.class).setup().get(), R.id.id_Recycler_View_vendors, "vendors");
    }

    private static void show(Activity activity, int listId, String name) throws InterruptedException, IOException {
        RecyclerView list = activity.findViewById(listId);
        // Waits on child views rather than the adapter, since rows exist only after layout.
        Host.await(() -> list.getChildCount() > 0);
        System.out.println("== " + name + " (" + list.getAdapter().getItemCount() + " rows, "
                + list.getChildCount() + " on screen)");
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            collect(list.getChildAt(i), texts);
            System.out.println(String.join(" | ", texts));
        }
        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's size, so the picture covers the whole window, toolbar
        // included.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // FileOutputStream does not create folders, so target/ must already exist.
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            // The quality value is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: target/" + name + ".png");
    }

    /**
     * Depth-first, so texts come out in layout order; subclasses of TextView such as buttons
     * count, and views of other kinds add nothing.
     */
    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
