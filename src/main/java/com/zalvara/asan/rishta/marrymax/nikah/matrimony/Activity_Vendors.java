/*
 * Fetches the vendor list from the web API once, when the screen is created, and copies each
 * vendor's fields into six parallel lists. It then hands those lists and this activity to
 * RecyclerViewAdapterVendors. Volley runs the request off the main thread and calls both listeners
 * back on the main thread, so the lists are filled and the adapter is set there. On any failure
 * only a toast is shown, and the list gets no adapter.
 */
package com.zalvara.asan.rishta.marrymax.nikah.matrimony;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the vendors fetched from the web API in one list, with a call button and a detail page
 * for each.
 */
public class Activity_Vendors extends AppCompatActivity {

    /**
     * Has no adapter until a response arrives, so it shows nothing before then.
     */
    RecyclerView recyclerView;

    /**
     * These lists run in parallel: index i of every list describes the same vendor.
     */
    private ArrayList<String> company_name = new ArrayList<>();
    private ArrayList<String> address = new ArrayList<>();
    private ArrayList<String> city = new ArrayList<>();
    private ArrayList<String> image_link = new ArrayList<>();
    private ArrayList<String> number = new ArrayList<>();
    private ArrayList<String> mID = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vendors);
        recyclerView = findViewById(R.id.id_Recycler_View_vendors);

        // A GET with no body; the path is appended to Ads_Class.API_Link when onCreate runs, so
        // changing that field first points the request elsewhere.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,
                Ads_Class.API_Link + "/api/Vendors/GetAllVendorsForMobile",
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The lists are filled before the adapter is built, so the adapter's first
                        // layout already sees every parsed vendor.
                        initVendors(response);
                        recyclerView.setAdapter(new RecyclerViewAdapterVendors(company_name, address, city,
                                image_link, number, mID, Activity_Vendors.this));
                        recyclerView.setLayoutManager(new LinearLayoutManager(Activity_Vendors.this));
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any Volley error lands here with this same text, including an error status from
                // the server or a body that is not JSON.
                Toast.makeText(Activity_Vendors.this, "NO INTERNET CONNECTION", Toast.LENGTH_SHORT).show();
            }
        });
        Volley.newRequestQueue(this).add(jsonObjectRequest);
    }

    private void initVendors(JSONObject response) {
        try {
            // A missing "vendorsList" key or a missing field stops parsing at that point; the
            // exception is only printed, so the adapter is still set with whatever was added
            // before it.
            JSONArray vendorsArray = response.getJSONArray("vendorsList");
            for (int i = 0; i < vendorsArray.length(); i++) {
                JSONObject vendor = vendorsArray.getJSONObject(i);
                company_name.add(vendor.getString("company_name"));
                address.add(vendor.getString("address"));
                city.add(vendor.getString("city"));
                image_link.add(vendor.getString("image_link"));
                number.add(vendor.getString("number"));
                mID.add(vendor.getString("id"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
