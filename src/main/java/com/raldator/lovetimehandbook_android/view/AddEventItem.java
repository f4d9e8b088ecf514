/*
 * A compound row that inflates item_event_add into itself and shows a title with a leading icon
 * beside a data text. bindItem picks the title string and icon from an item-type code, then writes
 * the given data text.
 */
package com.raldator.lovetimehandbook_android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raldator.lovetimehandbook_android.R;

public class AddEventItem extends RelativeLayout {
    public TextView titleView;
    public TextView dataView;
    public Context context;

    public AddEventItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this view as root attaches the layout's children to it, which is why the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.item_event_add, this);
        this.context = context;
        titleView = (TextView) findViewById(R.id.tv_title);
        dataView = (TextView) findViewById(R.id.tv_data);
    }

    public void bindItem(int itemType, String data) {
        switch (itemType) {
            case 0:
                titleView.setText(context.getString(R.string.event_date));
                // The first argument of setCompoundDrawablesWithIntrinsicBounds is the left
                // drawable, so the icon sits before the title text at its own intrinsic size.
                titleView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_event_date), null, null, null);
                break;
            case 1:
                titleView.setText(context.getString(R.string.event_remind));
                titleView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_remind), null, null, null);
                break;
            case 2:
                titleView.setText(context.getString(R.string.uint_visibility));
                titleView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_time_type), null, null, null);
                break;
            // An unknown type returns before setText, so both the title and the data text keep
            // whatever an earlier bind set.
            default:
                return;
        }
        dataView.setText(data);
    }
}
