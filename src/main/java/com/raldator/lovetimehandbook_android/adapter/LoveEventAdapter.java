/*
 * Lists EventRecord entries from Realm results. Each row shows the title, the record's note in the
 * tv_time field, and a strip colored by the event's priority. The color comes from the same
 * eight-entry table that ColorAdapter offers as choices. A click on a row hands the record to a
 * LoveEventClickListener together with this adapter.
 */
package com.raldator.lovetimehandbook_android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldator.lovetimehandbook_android.R;
import com.raldator.lovetimehandbook_android.util.Constant;

import app.listener.LoveEventClickListener;
import app.model.EventRecord;

import io.realm.Realm;
import io.realm.RealmResults;

public class LoveEventAdapter extends RecyclerView.Adapter {
    public Context context;
    public Realm realm;
    public RealmResults<EventRecord> events;

    public LoveEventAdapter(Context context, Realm realm, RealmResults<EventRecord> events) {
        this.context = context;
        this.realm = realm;
        this.events = events;
    }

    @Override
    public int getItemCount() {
        // events must not be null; unlike ImportanceEventAdapter, there is no placeholder mode for
        // a missing or empty list.
        return events.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_love_event, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        EventRecord event = events.get(position);
        viewHolder.tv_title.setText(event.getTitle());
        // The time field shows the note text, not a formatted date.
        viewHolder.tv_time.setText(event.getNote());
        // priority must be within 0..7 to index Constant.Color, the same table ColorAdapter
        // offers.
        viewHolder.view_index.setBackgroundColor(ContextCompat.getColor(context, Constant.Color[event.getPriority()]));

        // The listener receives the record object rather than its position, so a click acts on the
        // record that was bound to this row.
        viewHolder.itemView.setOnClickListener(new LoveEventClickListener(this,event));
    }


    /**
     * This is a non-static inner class, so each holder keeps a reference to its adapter. The three
     * fields are filled by LoveEventAdapter$ViewHolder_ViewBinding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        public TextView tv_title;

        @BindView(R.id.view_index)
        public View view_index;

        @BindView(R.id.tv_time)
        public TextView tv_time;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
           ButterKnife.bind(this,itemView);
        }
    }
}
