/*
 * Shows a paged, filterable list of profiles fetched with Volley from the server at
 * Ads_Class.API_Link. onCreate reads the stored status, gender and title from the "asan"
 * preferences, requests page 1, and then asks for the next page whenever the list is scrolled to
 * its bottom. Each page is appended to eight parallel lists that feed one RecyclerViewAdapter. The
 * floating button toggles a filter panel and, while the caste list is empty, fetches castes and
 * fills all five spinner lists. The filter button restarts at page 1 and replaces the list
 * contents, and every profile request builds its URL from the same filter fields and page counter.
 */
package com.zalvara.asan.rishta.marrymax.nikah.matrimony;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the drawer's item listener itself, so onNavigationItemSelected below receives every
 * drawer click.
 */
public class Activity_Divorce_Male_Rishtay extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {


    RecyclerView recyclerView;
    LinearLayout filter_layout;

    Button btn_Filter;
    /**
     * txt_signal is shown when a filter search returns no profiles and hidden when it returns
     * some; activity_name shows the stored activity title.
     */
    TextView activity_name,txt_signal;
    Spinner spinner_age_From,spinner_age_To,spinner_caste,spinner_religion,spinner_marital_Status;
    /**
     * Created once, by the first page's response or by the first filter response if that arrives
     * first; later loads only notify it.
     */
    private RecyclerViewAdapter adapter;

    /**
     * Eight parallel lists: index i in each holds one field of the same profile, in server order.
     * They are handed to the adapter once and then refilled in place, never replaced.
     */
    private ArrayList<String> mNames = new ArrayList<>();
    private ArrayList<String> mImageUrls = new ArrayList<>();
    private ArrayList<String> mAge = new ArrayList<>();
    private ArrayList<String> mCaste = new ArrayList<>();
    private ArrayList<String> mCity = new ArrayList<>();
    private ArrayList<String> mJob = new ArrayList<>();
    private ArrayList<String> mMarital_Status = new ArrayList<>();
    private ArrayList<String> mID = new ArrayList<>();

    /**
     * Items of the five filter spinners. They start empty and are filled once by fill_filter_data;
     * position 0 of each is a placeholder (ANY, or the stored status for marital status).
     */
    ArrayList<String> arrayList_caste = new ArrayList<>();
    ArrayList<String> arrayList_religion = new ArrayList<>();
    ArrayList<String> arrayList_age_from = new ArrayList<>();
    ArrayList<String> arrayList_age_to = new ArrayList<>();
    ArrayList<String> arrayList_marital_status = new ArrayList<>();

    /**
     * Filter values placed as path segments in every profile URL, where "0" is what an ANY choice
     * sends. mgender and mmaritalStatus are overwritten from preferences in onCreate, and mcity is
     * not changed anywhere in this class, so the city segment stays "0".
     */
    String mcaste = "0";
    String mgender = "male";
    String mcity = "0";
    String mmaritalStatus = "divorced";
    String mreligion = "0";
    String mage_from = "0";
    String mage_to = "0";

    /**
     * Rebuilt before each request, so it holds whichever URL was built last, the caste URL
     * included.
     */
    private String BASE_URL;
    /**
     * Number of the last page requested: set to 1 by the initial load and by the filter button,
     * raised before a next-page request and lowered again if that request fails.
     */
    private int page;
    // True while a next-page request is pending, so that reaching the bottom again waits for it.
    private boolean loadingPage;
    /**
     * Reassigned by each request; only used to tag and queue the request just built.
     */
    JsonObjectRequest jsonObjectRequest;
    private RequestQueue requestQueue;
    SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__divorce__male__rishtay);
        // Hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        recyclerView = findViewById(R.id.id_Recycler_View);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        // The toggle links the drawer to the toolbar's navigation button, and syncState draws its
        // icon for the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);


        activity_name = findViewById(R.id.id_activity_name);
        txt_signal = findViewById(R.id.id_signal);

        // status also supplies the marital-status filter and the first marital-status spinner
        // item; status defaults to single and gender to male.
        sharedPreferences = getSharedPreferences("asan", Context.MODE_PRIVATE);
        mmaritalStatus = sharedPreferences.getString("status", "single");
        mgender = sharedPreferences.getString("gender", "male");
        activity_name.setText(sharedPreferences.getString("activity", "RISHTAY"));



        // One queue for all requests. Volley delivers responses on the main thread, so the page
        // counter and loading flag are only touched from there.
        requestQueue = Volley.newRequestQueue(this);

        // The ArrayAdapters wrap the filter lists themselves, which are still empty here, so
        // filling those lists later and calling notifyDataSetChanged is enough to show the items.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item,arrayList_caste);
        ArrayAdapter<String> dataAdapter_religion = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item,arrayList_religion);
        ArrayAdapter<String> dataAdapter_marital_status = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item,arrayList_marital_status);
        ArrayAdapter<String> dataAdapter_age_from = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item,arrayList_age_from);
        ArrayAdapter<String> dataAdapter_age_to = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item,arrayList_age_to);

        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dataAdapter_religion.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dataAdapter_marital_status.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dataAdapter_age_from.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dataAdapter_age_to.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);


        filter_layout = findViewById(R.id.id_filter_layout);
        spinner_caste = findViewById(R.id.id_caste_spinner);
        spinner_religion = findViewById(R.id.id_religion_spinner);
        spinner_age_From = findViewById(R.id.id_age_from_spinner);
        spinner_age_To = findViewById(R.id.id_age_to_spinner);
        spinner_marital_Status = findViewById(R.id.id_marital_status_spinner);


        FloatingActionButton fab = findViewById(R.id.fab);

        btn_Filter = findViewById(R.id.id_btn_filter);

        // Starts a new search from page 1 with the current filter fields and replaces the whole
        // list with its result.
        btn_Filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset first so the URL below asks for page 1 and later scroll loads continue
                // from page 2.
                page = 1;
                // A pending page of the old filter would be appended to the new results.
                requestQueue.cancelAll("page");
                // Cleared here because a cancelled page request never reaches its listener to
                // clear the flag itself.
                loadingPage = false;
                // Example: with the default filters, stored status divorced and gender male, the
                // path ends in /GetAllProfilesByFilterForMobile/0/male/0/divorced/0/0/0/1/10/0.
                BASE_URL = Ads_Class.API_Link+"/api/Users/GetAllProfilesByFilterForMobile/"+mcaste+"/"+mgender+"/"+mcity+"/"+mmaritalStatus+"/"+mreligion+"/"+mage_from+"/"+mage_to+"/"+page+"/10/0";
                jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,
                        BASE_URL,
                        null,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                // reInitImageBitmaps clears the eight lists before adding.
                                // initRecyclerView(0) then creates the adapter if none exists yet,
                                // or else notifies the existing one.
                                reInitImageBitmaps(response);
                                initRecyclerView(0);
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(Activity_Divorce_Male_Rishtay.this,"NO INTERNET CONNECTION",Toast.LENGTH_SHORT).show();
                    }
                });
                requestQueue.add(jsonObjectRequest);
                // The panel is hidden at once, before the response arrives.
                filter_layout.setVisibility(View.GONE);
            }
        });

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Filter options are fetched only while the caste list is empty. fill_filter_data
                // adds ANY before it reads the caste array, so even a response without that array
                // leaves the list non-empty and no second fetch happens.
                if(arrayList_caste.size() == 0){
                    BASE_URL = Ads_Class.API_Link+"/api/Users/getcastformobile";
                    jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,
                                BASE_URL,
                                null,
                                new Response.Listener<JSONObject>() {
                                    @Override
                                    public void onResponse(JSONObject response) {
                                        // A second click before the first answer sends a second
                                        // request, whose answer adds nothing.
                                        if (arrayList_caste.size() == 0) {
                                            fill_filter_data(response);
                                        }
                                        // Runs for every response, including an ignored second
                                        // one, so the spinners always refresh from whatever the
                                        // lists hold.
                                        dataAdapter.notifyDataSetChanged();
                                        dataAdapter_religion.notifyDataSetChanged();
                                        dataAdapter_marital_status.notifyDataSetChanged();
                                        dataAdapter_age_from.notifyDataSetChanged();
                                        dataAdapter_age_to.notifyDataSetChanged();

                                        spinner_caste.invalidate();
                                        spinner_religion.invalidate();
                                        spinner_marital_Status.invalidate();
                                        spinner_age_From.invalidate();
                                        spinner_age_To.invalidate();
                                    }
                                }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                Toast.makeText(Activity_Divorce_Male_Rishtay.this, "NO INTERNET CONNECTION", Toast.LENGTH_SHORT).show();
                            }
                        });
                        requestQueue.add(jsonObjectRequest);
                }
                // The panel toggles on every click, without waiting for the caste request.
                if (filter_layout.getVisibility() == View.VISIBLE){
                    filter_layout.setVisibility(View.GONE);
                }
                else{
                    filter_layout.setVisibility(View.VISIBLE);
                }
            }
        });

        spinner_caste.setAdapter(dataAdapter);
        spinner_religion.setAdapter(dataAdapter_religion);
        spinner_marital_Status .setAdapter(dataAdapter_marital_status);
        spinner_age_From.setAdapter(dataAdapter_age_from);
        spinner_age_To.setAdapter(dataAdapter_age_to);

        // Selection listeners only store the choice in a filter field. Nothing is fetched until
        // the filter button is pressed or the list reaches its bottom, and scroll loads read these
        // fields too, so a choice not yet applied already shapes the next scrolled page.
        spinner_caste.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is ANY and is sent as "0"; any other position sends the caste text
                // itself.
                if(position == 0){
                    mcaste = "0";
                }else{
                    mcaste = arrayList_caste.get(position);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spinner_religion.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
               // Example: position 2 is MUSLIM-BRELVI, which is sent as it stands in the religion
               // segment.
               if(position == 0){
                    mreligion = "0";
               }
               else{
                   mreligion = arrayList_religion.get(position);
               }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinner_marital_Status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 holds the stored status, so that value is read back from preferences;
                // other positions send SINGLE, MARRIED, DIVORCED or WIDOW.
                if(position == 0){
                    mmaritalStatus = sharedPreferences.getString("status","single");
                }
                else {
                    mmaritalStatus = arrayList_marital_status.get(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinner_age_From.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
               // Position 0 is ANY. Position k from 1 to 33 holds age 17 + k, so position 1 sends
               // 18 and position 33 sends 50.
               if(position == 0){
                    mage_from = "0";
               }
               else{
                   mage_from = arrayList_age_from.get(position);
               }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinner_age_To.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Uses the same position-to-age mapping as the from spinner.
                if(position == 0){
                    mage_to = "0";
                }
                else{
                    mage_to = arrayList_age_to.get(position);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The first page is tagged "page" like the later ones. Pressing the filter button before
        // it arrives cancels it, and the filter response then creates the adapter.
        page = 1;
        // Initial page of profiles
        BASE_URL = Ads_Class.API_Link+"/api/Users/GetAllProfilesByFilterForMobile/"+mcaste+"/"+mgender+"/"+mcity+"/"+mmaritalStatus+"/"+mreligion+"/"+mage_from+"/"+mage_to+"/"+page+"/10/0";
        jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,
                BASE_URL,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        // Appends page 1 to the still-empty lists, then builds the adapter from
                        // them.
                        initImageBitmaps(response);
                        initRecyclerView();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(Activity_Divorce_Male_Rishtay.this,"NO INTERNET CONNECTION",Toast.LENGTH_SHORT).show();
            }
        });
        jsonObjectRequest.setTag("page");
        requestQueue.add(jsonObjectRequest);

        // On API 23 and up the list reports every change of scroll offset. Older versions use
        // RecyclerView's listener below, which checks only when the scroll state changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            recyclerView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                    // A positive direction asks whether the list can scroll further down. False
                    // means the bottom has been reached, so the next page is requested with the
                    // current filter values, unless one is still pending.
                    if(!recyclerView.canScrollVertically(5) && !loadingPage){
                        loadingPage = true;
                        // Raised first so the URL below asks for the next page; for example, after
                        // page 1 has loaded it requests page 2.
                        page++;
                        BASE_URL = Ads_Class.API_Link+"/api/Users/GetAllProfilesByFilterForMobile/"+mcaste+"/"+mgender+"/"+mcity+"/"+mmaritalStatus+"/"+mreligion+"/"+mage_from+"/"+mage_to+"/"+page+"/10/0";
                        jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,
                                BASE_URL,
                                null,
                                new Response.Listener<JSONObject>() {
                                    @Override
                                    public void onResponse(JSONObject response) {
                                        // Cleared before appending so the next bottom reach can
                                        // load again. initImageBitmaps adds the new profiles after
                                        // the existing ones, and initRecyclerView(int) then
                                        // notifies the adapter.
                                        loadingPage = false;
                                        initImageBitmaps(response);
                                        initRecyclerView(scrollY);
                                    }
                                }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // The failed page is asked for again when the bottom is reached.
                                loadingPage = false;
                                page--;
                                Toast.makeText(Activity_Divorce_Male_Rishtay.this,"NO INTERNET CONNECTION",Toast.LENGTH_SHORT).show();
                            }
                        });
                        jsonObjectRequest.setTag("page");
                        requestQueue.add(jsonObjectRequest);
                    }
                }
            });
        }
        else {
            // setOnScrollListener replaces any earlier listener rather than adding one, and this
            // check runs when scrolling starts, settles or stops.
            recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Same bottom check, flag and page handling as the branch above.
                    if(!recyclerView.canScrollVertically(5) && !loadingPage){
                        loadingPage = true;
                        page++;
                        BASE_URL = Ads_Class.API_Link+"/api/Users/GetAllProfilesByFilterForMobile/"+mcaste+"/"+mgender+"/"+mcity+"/"+mmaritalStatus+"/"+mreligion+"/"+mage_from+"/"+mage_to+"/"+page+"/10/0";
                        jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,
                                BASE_URL,
                                null,
                                new Response.Listener<JSONObject>() {
                                    @Override
                                    public void onResponse(JSONObject response) {
                                        loadingPage = false;
                                        initImageBitmaps(response);
                                        initRecyclerView(5);
                                    }
                                }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // The failed page is asked for again when the bottom is reached.
                                loadingPage = false;
                                page--;
                                Toast.makeText(Activity_Divorce_Male_Rishtay.this,"NO INTERNET CONNECTION",Toast.LENGTH_SHORT).show();
                            }
                        });
                        jsonObjectRequest.setTag("page");
                        requestQueue.add(jsonObjectRequest);
                    }
                }


            });
        }
    }

    /**
     * Fills the five spinner lists once. Only the caste items come from the response; the
     * religion, age and marital-status items are fixed here. A JSONException is only printed, and
     * the remaining lists are still filled.
     */
    private void fill_filter_data(JSONObject response) {

        try {
            //CASTE
            arrayList_caste.add("ANY");
            JSONArray castArray = response.getJSONArray("caste");
            // Castes are added after ANY, in server order.
            for(int i = 0;i<castArray.length();i++){
                arrayList_caste.add(castArray.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        arrayList_religion.add("ANY");
        arrayList_religion.add("MUSLIM-SUNI");
        arrayList_religion.add("MUSLIM-BRELVI");
        arrayList_religion.add("MUSLIM-DEOBANDI");
        arrayList_religion.add("MUSLIM-AHL E HADEES");
        arrayList_religion.add("MUSLIM-OTHER");

        arrayList_age_from.add("ANY");
        arrayList_age_to.add("ANY");
        // Adds 33 ages, 18 through 50, so each age list holds 34 items counting ANY.
        for(int i = 18;i<=50;i++){
            arrayList_age_from.add(""+i);
            arrayList_age_to.add(""+i);
        }

        // The first marital item is the stored status, matching what the listener sends for
        // position 0.
        arrayList_marital_status.add(sharedPreferences.getString("status","single"));
        arrayList_marital_status.add("SINGLE");
        arrayList_marital_status.add("MARRIED");
        arrayList_marital_status.add("DIVORCED");
        arrayList_marital_status.add("WIDOW");

        }


    /**
     * Replaces the list contents with one response and is used after the filter button. The lists
     * are cleared before parsing, so a response without profilesList leaves them empty.
     */
    private void reInitImageBitmaps(JSONObject response) {

        mNames.clear();
        mImageUrls.clear();
        mAge.clear();
        mCaste.clear();
        mCity.clear();
        mJob.clear();
        mMarital_Status.clear();
        mID.clear();

        try {
            JSONArray profilesArray = response.getJSONArray("profilesList");
            for(int i = 0;i<profilesArray.length();i++){

                JSONObject profile = profilesArray.getJSONObject(i);
                mNames.add(profile.getString("name"));
                mImageUrls.add(profile.getString("profileImage"));
                mAge.add(profile.getString("age"));
                mCaste.add(profile.getString("cast"));
                // City and country are joined with a comma and no space; for example, Multan and
                // Pakistan give Multan,Pakistan.
                mCity.add(profile.getString("city_name")+","+profile.getString("CountryName"));
                mJob.add(profile.getString("occupation"));
                mMarital_Status.add(profile.getString("marital_status"));
                mID.add(profile.getString("user_id"));
            }
            // Only a result with zero profiles shows txt_signal. A JSONException skips both toasts
            // and leaves txt_signal as it was.
            if(profilesArray.length() == 0){
                Toast.makeText(Activity_Divorce_Male_Rishtay.this,"NOT AVAILABLE",Toast.LENGTH_SHORT).show();
                txt_signal.setVisibility(View.VISIBLE);
            }else{
                Toast.makeText(Activity_Divorce_Male_Rishtay.this,"UPDATED LIST",Toast.LENGTH_SHORT).show();
                txt_signal.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    /**
     * Appends one page without clearing and is used for the first page and for scroll loads: if
     * page 1 gave n profiles, page 2's start at index n. A JSONException ends the loop and keeps
     * what was already added.
     */
    private void initImageBitmaps(JSONObject response) {

        try {
            JSONArray profilesArray = response.getJSONArray("profilesList");
            for(int i = 0;i<profilesArray.length();i++){

                JSONObject profile = profilesArray.getJSONObject(i);
                mNames.add(profile.getString("name"));
                mImageUrls.add(profile.getString("profileImage"));
                mAge.add(profile.getString("age"));
                mCaste.add(profile.getString("cast"));
                mCity.add(profile.getString("city_name")+","+profile.getString("CountryName"));
                mJob.add(profile.getString("occupation"));
                mMarital_Status.add(profile.getString("marital_status"));
                mID.add(profile.getString("user_id"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    /**
     * Builds the adapter over the eight lists with a fresh LinearLayoutManager. It runs for the
     * first page, or when no adapter exists yet.
     */
    private void initRecyclerView() {
        adapter = new RecyclerViewAdapter(mNames, mImageUrls,mAge,mCaste,mCity,mJob,mMarital_Status,mID, Activity_Divorce_Male_Rishtay.this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
    /**
     * Used after filter and scroll loads. Once the adapter exists it only notifies it, since the
     * same list objects passed to its constructor were changed in place.
     */
    private void initRecyclerView(int scrollY) {
        // The first page may not have loaded yet, so the adapter may still be missing
        if (adapter == null) {
            initRecyclerView();
            return;
        }
        adapter.notifyDataSetChanged();
        recyclerView.invalidate();
    }

    @Override
    public void onBackPressed() {
        // Back closes the drawer first, then the filter panel, and leaves the activity only when
        // neither is open.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else if(filter_layout.getVisibility() == View.VISIBLE){
            filter_layout.setVisibility(View.GONE);
        }
        else {
            super.onBackPressed();

        }
    }

    /**
     * Returns true without adding any items, so no options menu entries appear.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The settings id is consumed with no action; other ids go to the default handling.
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Every drawer item only closes the drawer; returning true shows that item as selected.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
}
