/*
 * Shows a fixed strip of eight color swatches, one for each of the first eight entries of
 * Constant.Color, in order of position. onCreateViewHolder inflates item_color, the ViewHolder
 * gets its two views through ButterKnife, and onBindViewHolder paints both views with the row's
 * color. selectedIndex decides which swatch also shows its outer frame, and it is read only while
 * binding, so a change appears on screen only after the affected rows are rebound. Each row's
 * click goes to a ColorClickListener that holds this adapter and the row position.
 */
package com.raldator.lovetimehandbook_android.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldator.lovetimehandbook_android.R;
import com.raldator.lovetimehandbook_android.util.Constant;

import app.listener.ColorClickListener;
import app.ui.topindex.DensityUtil;

public class ColorAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Starts at 0, so the first swatch is framed at first. A value outside 0..7 matches no row,
     * and then no frame is shown.
     */
    public int selectedIndex = 0;
    public OnColorClickListener listener;

    public ColorAdapter(Context context, OnColorClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Fixed at eight because position indexes Constant.Color directly, so that table needs at
        // least eight entries.
        return 8;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_color, parent, false));
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // The outer drawable has a stroke but no fill. Only a 3dp frame in the row color with 2dp
        // corners is drawn, and the center view shows through it.
        GradientDrawable gradientDrawableExternal = new GradientDrawable();
        gradientDrawableExternal.setShape(GradientDrawable.RECTANGLE);
        gradientDrawableExternal.setStroke(DensityUtil.dp2px(3), ContextCompat.getColor(context, Constant.Color[position]));
        gradientDrawableExternal.setGradientType(GradientDrawable.RECTANGLE);
        gradientDrawableExternal.setCornerRadius(DensityUtil.dp2px(2));
        viewHolder.rtl_external.setBackground(gradientDrawableExternal);

        // The inner drawable is filled solid with the same color and has the same 2dp corners, so
        // the frame and the center match.
        GradientDrawable gradientDrawableCenter = new GradientDrawable();
        gradientDrawableCenter.setShape(GradientDrawable.RECTANGLE);
        gradientDrawableCenter.setGradientType(GradientDrawable.RECTANGLE);
        gradientDrawableCenter.setCornerRadius(DensityUtil.dp2px(2));
        gradientDrawableCenter.setColor(ContextCompat.getColor(context, Constant.Color[position]));
        viewHolder.view_center.setBackground(gradientDrawableCenter);

        // only the selected color shows its outer frame
        viewHolder.rtl_external.setVisibility( selectedIndex == position ? View.VISIBLE : View.GONE);

        // A new listener is created on every bind and captures the current position. A recycled
        // row therefore always reports the position it now shows.
        viewHolder.itemView.setOnClickListener(new ColorClickListener(this, position));

    }


    /**
     * This is a non-static inner class, so each holder keeps a reference to its adapter. Its
     * fields are filled by ColorAdapter$ViewHolder_ViewBinding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rtl_external)
        public RelativeLayout rtl_external;
        @BindView(R.id.view_center)
        public ImageView view_center;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public interface OnColorClickListener {

    }
}
