/*
 * Fills an effectively endless list with suggested event titles that repeat in the order of
 * Constant.defaultEvent. Each row gets a background picked at random from the first six entries of
 * Constant.loveDefaultEvent. Clicks go to a LoveDefaultEventClickListener that holds this adapter
 * and the row's holder.
 */
package com.raldator.lovetimehandbook_android.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldator.lovetimehandbook_android.R;
import com.raldator.lovetimehandbook_android.util.Constant;

import app.listener.LoveDefaultEventClickListener;

import java.util.Random;

public class LoveDefaultEventAdapter extends RecyclerView.Adapter {
    public Context context;

    public LoveDefaultEventAdapter(Context context) {
        this.context=context;
    }

    // effectively endless list
    @Override
    public int getItemCount() {
        // Positions run from 0 to Integer.MAX_VALUE - 2. The modulo in onBindViewHolder keeps each
        // of them inside the title table.
        return Integer.MAX_VALUE - 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
       return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_love_event_no_data, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder=(ViewHolder)holder;
        // A new random pick is made on every bind, so a row can change its background whenever it
        // is rebound, for example after scrolling away and back.
        Random random = new Random();
        // nextInt(6) yields 0..5, so loveDefaultEvent needs at least six entries.
        viewHolder.csl_main.setBackground(ContextCompat.getDrawable(context, Constant.loveDefaultEvent[random.nextInt(6)]));
        // Titles wrap around the table. With five titles, position 7 shows index 7 % 5 = 2.
        viewHolder.tv_title.setText(Constant.defaultEvent[position % Constant.defaultEvent.length]);
        // The listener gets the holder itself and not a position, so it can read the row's current
        // views.
        viewHolder.itemView.setOnClickListener(new LoveDefaultEventClickListener(this,viewHolder));
    }



    /**
     * Unlike the other holders in these adapters, this one is a static nested class and keeps no
     * reference to the adapter.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.csl_main)
        public ConstraintLayout csl_main;
        @BindView(R.id.tv_title)
        @SuppressLint("NonConstantResourceId")
        public TextView tv_title;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
