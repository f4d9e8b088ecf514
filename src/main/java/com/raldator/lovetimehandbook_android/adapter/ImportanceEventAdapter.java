/*
 * Lists important events from a list of ImportanceTempBean. When the list is null or empty, it
 * shows four placeholder rows instead, each with an add button. getItemCount sets the noData flag
 * and onBindViewHolder reads it, which relies on RecyclerView counting the items before it binds
 * them. Each bound row shows either the event views or the placeholder views of the same layout,
 * never both. An event row shows the name, an "already passed" or "still remaining" countdown
 * against the current time, the date or festival name, and the unit.
 */
package com.raldator.lovetimehandbook_android.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldator.lovetimehandbook_android.R;
import com.raldator.lovetimehandbook_android.bean.ImportanceTempBean;
import com.raldator.lovetimehandbook_android.util.CommonUtil;
import com.raldator.lovetimehandbook_android.util.Constant;

import app.listener.ImportanceEventClickListener;
import app.listener.ImportanceTypeClickListener;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ImportanceEventAdapter extends RecyclerView.Adapter {
    public Context context;
    public Realm realm;
    public List<ImportanceTempBean> events;
    public boolean noData;
    /**
     * The current time is formatted with this pattern before it is compared with the event's time
     * string. An example value has the shape year.month.day.hour.minute.second, each part
     * zero-padded.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd.HH.mm.ss");

    public ImportanceEventAdapter(Context context, Realm realm, List<ImportanceTempBean> events) {
        this.context = context;
        this.realm = realm;
        this.events = events;
    }

    @Override
    public int getItemCount() {

        Log.e("213412421", "getItemCount: ");
        // without events, show the four default event types
        if (events == null || events.size() == 0) {
            // Four placeholder rows are shown, indexed 0..3, so Constant.ImportanceEvent needs at
            // least four entries.
            noData = true;
            return 4;
        } else {
            noData = false;
            return events.size();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_importance_default, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // This uses the flag from the last getItemCount call. If events changes without a notify
        // call, a stale flag could index an empty list or hide real rows.
        if (noData) {
            viewHolder.rtl_no_data.setVisibility(View.VISIBLE);
            viewHolder.rtl_normal.setVisibility(View.GONE);
            viewHolder.tv_title.setText(Constant.ImportanceEvent[position]);
            // The listener gets the placeholder's position, which selects the default event type
            // the user is adding.
            viewHolder.iv_add.setOnClickListener(new ImportanceTypeClickListener(this, position));
        } else {
            ImportanceTempBean impEvent = events.get(position);
            viewHolder.rtl_no_data.setVisibility(View.GONE);
            viewHolder.rtl_normal.setVisibility(View.VISIBLE);
            viewHolder.rtl_normal.setVisibility(View.VISIBLE);
            // The unit string is parsed into the type that getGapCount uses to count the gap. The
            // same raw unit is shown in tv_kind below.
            int type = CommonUtil.getRepeat(impEvent.getUnit());
            // When the event time compared with now yields "小于", the prefix is "已过". Any other
            // result, including equality, gives "还有".
            String prefix = CommonUtil.isDateOneBiggerDate(impEvent.getTime(), dateFormat.format(new Date())).equals("小于") ? "已过" : "还有";
            viewHolder.tv_normal_title.setText(impEvent.getName());
            viewHolder.tv_normal_countdown_time.setText(prefix + CommonUtil.getGapCount(impEvent.getTime(), type, false));
            // A festival event shows its festival name in place of a date. Otherwise the date is
            // shown in lunar or ordinary format, depending on isLunar.
            if (!impEvent.isFestival()) {
                if (impEvent.isLunar()) {
                    viewHolder.tv_normal_time.setText(CommonUtil.getLunarFormat(impEvent.getTime()));
                } else {
                    viewHolder.tv_normal_time.setText(CommonUtil.getFormatTime(impEvent.getTime()));
                }
            } else {
                viewHolder.tv_normal_time.setText(impEvent.getFestival());
            }

            viewHolder.tv_kind.setText(impEvent.getUnit());
            // The click listener receives the bean itself rather than a position, so it still
            // refers to the right event after the list shifts.
            viewHolder.rtl_normal.setOnClickListener(new ImportanceEventClickListener(this, impEvent));
        }


    }


    /**
     * A single holder type serves both modes, because the layout holds the event group and the
     * placeholder group together.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rtl_normal)
        public RelativeLayout rtl_normal;
        @BindView(R.id.tv_normal_title)
        public TextView tv_normal_title;
        @BindView(R.id.tv_normal_countdown_time)
        public TextView tv_normal_countdown_time;
        @BindView(R.id.tv_normal_time)
        public TextView tv_normal_time;
        @BindView(R.id.tv_kind)
        public TextView tv_kind;

        @BindView(R.id.rtl_no_data)
        public RelativeLayout rtl_no_data;
        @BindView(R.id.tv_title)
        public TextView tv_title;
        @BindView(R.id.iv_add)
        public ImageView iv_add;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
