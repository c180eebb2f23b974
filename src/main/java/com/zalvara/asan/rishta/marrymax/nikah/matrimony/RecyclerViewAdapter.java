/*
 * Binds one profile row per position from eight parallel string lists. The text fields go into the
 * row's TextViews, the image address goes to Glide, and a tap opens Activity_Submit_Profile with a
 * detail address built from that position's id. The row count comes from mNames alone, so every
 * other list must hold at least as many entries, or binding that position throws. The one context
 * given is used both to load images and to start the detail screen.
 */
package com.zalvara.asan.rishta.marrymax.nikah.matrimony;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * Shows profiles from eight parallel lists indexed by position. Every list must be at least as
 * long as mNames.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {

    /**
     * These empty initial lists are replaced by the arguments of the only constructor.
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
     * Used as Glide's context and to start the detail activity.
     */
    private Context mContext;

    /**
     * The lists are kept as given, so later caller changes show only after a notify call.
     */
    public RecyclerViewAdapter(ArrayList<String> mNames, ArrayList<String> mImageUrls, ArrayList<String> mAge,
                               ArrayList<String> mCaste, ArrayList<String> mCity, ArrayList<String> mJob,
                               ArrayList<String> mMarital_Status, ArrayList<String> mID, Context mContext) {
        this.mNames = mNames;
        this.mImageUrls = mImageUrls;
        this.mAge = mAge;
        this.mCaste = mCaste;
        this.mCity = mCity;
        this.mJob = mJob;
        this.mMarital_Status = mMarital_Status;
        this.mID = mID;
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, RecyclerView adds the row itself; the parent is still passed so
        // the layout parameters of the row's root are applied.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_listitem, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Glide decodes the image to fit inside 250 by 250 pixels and shows the male avatar while
        // it loads; loading into a recycled holder's view replaces any earlier request for that
        // view.
        Glide.with(mContext)
                .asBitmap()
                .placeholder(R.drawable.ic_male_avatar)
                .load(mImageUrls.get(position))
                .override(250, 250)
                .fitCenter()
                .into(holder.image);

        holder.name.setText(mNames.get(position));
        holder.age.setText(mAge.get(position));
        holder.caste.setText(mCaste.get(position));
        holder.city.setText(mCity.get(position));
        holder.job.setText(mJob.get(position));
        holder.marital_status.setText(mMarital_Status.get(position));

        // A new listener is set at each bind and replaces the one from the holder's previous
        // position; the captured position is the one at bind time.
        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, Activity_Submit_Profile.class);
                // The user id goes on the end of the detail path, so id 42 gives
                // ".../profile-detail/42".
                intent.putExtra("value", "https://www.app-site.example/#/profile-detail/" + mID.get(position));
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mNames.size();
    }

    /**
     * Looks up each view once, when the holder is created, so binding does no lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView image;
        LinearLayout parentLayout;
        TextView name;
        TextView age;
        TextView caste;
        TextView city;
        TextView job;
        TextView marital_status;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.id_image);
            parentLayout = itemView.findViewById(R.id.parent_layout);
            name = itemView.findViewById(R.id.id_name);
            age = itemView.findViewById(R.id.id_age);
            caste = itemView.findViewById(R.id.id_caste);
            city = itemView.findViewById(R.id.id_city);
            job = itemView.findViewById(R.id.id_job);
            marital_status = itemView.findViewById(R.id.id_marital_status);
        }
    }
}
