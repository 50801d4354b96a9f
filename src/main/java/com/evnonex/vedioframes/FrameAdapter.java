/*
 * Shows a list of FrameItem entries as RecyclerView rows, each with the item's title and an image
 * that Picasso fetches from the item's image URL. The RecyclerView callbacks pass straight through
 * to the public createHolder and bindHolder methods.
 */
package com.evnonex.vedioframes;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.FrameHolder>

{

    private Context context;
    /**
     * Held as passed in, not copied. bindHolder uses each position as a direct index into this
     * list, and getItemCount reports its size.
     */
    private ArrayList<FrameItem>items;

    public FrameAdapter(Context context,ArrayList<FrameItem>items)

    {
        this.items=items;

        this.context=context;
    }
    @Override


    public FrameHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return createHolder(parent, viewType);


    }

    public FrameHolder createHolder(ViewGroup parent, int viewType) {

        // Inflating with attachToRoot false leaves it to the RecyclerView to attach the row.
        View v= LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_cross_promotional,parent,false);
        return new FrameHolder(v);
    }

    @Override
    public void onBindViewHolder(FrameHolder holder, int position) {

        bindHolder(holder, position);


    }
    public void bindHolder(FrameHolder holder,int position)
    {
        FrameItem item=items.get(position);


        holder.title.setText(item.getTitle());
        // Both memory policies keep the image out of Picasso's memory cache when reading and when
        // writing, so every bind loads it again. The resize decodes it to 400 by 400 pixels.
        Picasso.with(context).load(item.getImageUrl()).resize(400,400).memoryPolicy(MemoryPolicy.NO_CACHE,
                MemoryPolicy.NO_STORE).into(holder.thumbnail);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class FrameHolder extends RecyclerView.ViewHolder
    {
        TextView title;
        ImageView thumbnail;
        FrameHolder(View v)
        {
            super(v);
            title=(TextView)v.findViewById(R.id.tv1);
            thumbnail=(ImageView)v.findViewById(R.id.absW);
        }



    }




}
