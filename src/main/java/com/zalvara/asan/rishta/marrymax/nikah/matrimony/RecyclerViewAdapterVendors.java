/*
 * Shows a scrolling list of vendors drawn from six parallel string lists, where index i in each
 * list describes the same vendor and company_name sets the item count. onCreateViewHolder picks
 * either the normal row layout or an ad row layout from a running count of created holders.
 * onBindViewHolder fills any holder with the vendor at its position: a Glide-loaded image, the
 * name, the address and the city. The call button places a phone call once call permission is
 * granted, and tapping the row opens Activity_Submit_Profile with a detail link built from the
 * vendor ID. The context passed in must be an Activity, because the permission calls cast it.
 */
package com.zalvara.asan.rishta.marrymax.nikah.matrimony;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class RecyclerViewAdapterVendors extends RecyclerView.Adapter<RecyclerViewAdapterVendors.ViewHolder> {

    /**
     * Parallel lists indexed by adapter position; each must hold at least as many entries as
     * company_name, or get(position) throws an IndexOutOfBoundsException.
     */
    private ArrayList<String> company_name = new ArrayList<>();
    private ArrayList<String> address = new ArrayList<>();
    private ArrayList<String> city = new ArrayList<>();
    private ArrayList<String> image_link = new ArrayList<>();
    private ArrayList<String> number = new ArrayList<>();
    private ArrayList<String> mID = new ArrayList<>();


    /**
     * Used for Glide, toasts and starting activities, and cast to Activity for the permission
     * requests.
     */
    private Context mContext;

    /**
     * Keeps the caller's list objects in place of the empty initial lists rather than copying
     * them.
     */
    public RecyclerViewAdapterVendors(ArrayList<String> company_name, ArrayList<String> address, ArrayList<String> city,
                                      ArrayList<String> image_link, ArrayList<String> number,ArrayList<String> mID, Context mContext) {
        this.company_name = company_name;
        this.address = address;
        this.city = city;
        this.image_link = image_link;
        this.number = number;
        this.mContext = mContext;
        this.mID = mID;
    }
    /**
     * Counts holders created, not positions, so because RecyclerView reuses holders, which rows
     * get the ad layout depends on creation order and recycling.
     */
    private int counter = 0;


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every eighth created holder (after the first) uses the ad layout
        if(counter%8==0 && counter !=0){
            // Example: counter values 0 to 7 use the normal layout, 8 uses the ad layout, 9 to 15
            // are normal and 16 is an ad again, so the ninth holder created is the first ad row.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.vendor_layout_list_adview,parent,false);
            ViewHolder holder = new ViewHolder(view);
            // The ad is requested once here, when the holder is created, and not again each time
            // the holder is rebound.
            AdView adView = holder.itemView.findViewById(R.id.adView_vendor);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            counter++;
            return holder;
        }
        else{
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.vendor_layout_list,parent,false);
            ViewHolder holder = new ViewHolder(view);
            counter++;
            return holder;
        }


    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        Log.d("Constraints", "ONbINDvIEWhOLDER: CALLED");

                    // Shows the avatar placeholder until the image at this position loads, then
                    // scales it to fit within 250 by 250 pixels.
                    Glide.with(mContext)
                            .asBitmap()
                            .placeholder(R.drawable.ic_male_avatar)
                            .load(image_link.get(position))
                            .override(250, 250)
                            .fitCenter()
                            .into(holder.image);

                    holder.company_name.setText(company_name.get(position));
                    holder.address.setText(address.get(position));
                    holder.city.setText(city.get(position));

                    // The listener captures the bound position and reads the number list only when
                    // the button is tapped.
                    holder.number.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent callIntent = new Intent(Intent.ACTION_CALL);
                            // Builds a tel: URI from the raw number string at this position.
                            callIntent.setData(Uri.parse("tel:"+number.get(position)));

                            // ACTION_CALL needs CALL_PHONE at runtime, and starting it without
                            // that permission would throw a SecurityException.
                            if (ActivityCompat.checkSelfPermission(mContext.getApplicationContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                Toast.makeText(mContext.getApplicationContext(),"PERMISSION REQUIRED",Toast.LENGTH_SHORT).show();
                                // After a denial the reason is shown before asking again. The call
                                // is never placed after a grant; the user must tap again.
                                if (ActivityCompat.shouldShowRequestPermissionRationale((Activity)mContext,
                                        Manifest.permission.CALL_PHONE)) {
                                    Toast.makeText(mContext.getApplicationContext(),"CALL PERMISSION IS NEEDED TO CALL THE VENDOR",Toast.LENGTH_LONG).show();
                                }
                                // Request code 1 identifies this request in the activity's
                                // permission result callback.
                                ActivityCompat.requestPermissions((Activity) mContext,new String[]{Manifest.permission.CALL_PHONE},1);
                                return;
                            }
                            else{
                                mContext.startActivity(callIntent);
                            }

                        }
                    });

                    holder.parentLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            Log.d("Constraints", "onClick: clicked on:" + company_name.get(position));
                            // Opens the profile screen with the extra "value" set to a
                            // vendor-detail web link ending in this item's ID.
                            Intent intent = new Intent(mContext, Activity_Submit_Profile.class);
                            intent.putExtra("value","https://www.app-site.example/#/vendor-detail/"+mID.get(position));
                            mContext.startActivity(intent);
                        }
                    });

    }

    @Override
    public int getItemCount() {
        // The count comes only from company_name and includes rows shown with the ad layout, which
        // are bound with vendor data like any other row.
        return company_name.size();
    }

    /**
     * Looks up the row's views once per holder, so binding only sets their content and listeners.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView image;
        LinearLayout parentLayout;
        TextView company_name;
        TextView address;
        TextView city;
        Button number;


        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.id_image_vendor);
            parentLayout = itemView.findViewById(R.id.vendor_parent_layout_vendor);
            company_name = itemView.findViewById(R.id.id_companyname_vendor);
            address = itemView.findViewById(R.id.id_address_vendor);
            city = itemView.findViewById(R.id.id_city_vendor);
            number = itemView.findViewById(R.id.id_call_vendor);
        }
    }

}
