// Stand-in for WheelPicker (com.itheima.wheelpicker): a picker showing its selected item, with a data list and an item-selected listener.
package com.itheima.wheelpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the selected item's text (setTypeface is TextView's). setSelectedItemPosition selects an
 * item and tells the listener, as a scroll to it would.
 */
public class WheelPicker extends TextView {
    private List<?> data = new ArrayList<>();
    private int currentItemPosition;
    private OnItemSelectedListener onItemSelectedListener;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    /** A shorter list keeps the position inside it; the listener is not told. */
    public void setData(List<?> data) {
        this.data = data;
        if (currentItemPosition > data.size() - 1) {
            currentItemPosition = Math.max(0, data.size() - 1);
        }
        showCurrentItem();
    }

    public void setSelectedItemPosition(int position) {
        currentItemPosition = position;
        showCurrentItem();
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(this, data.get(position), position);
        }
    }

    public int getCurrentItemPosition() {
        return currentItemPosition;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    private void showCurrentItem() {
        setText(data.isEmpty() ? "" : String.valueOf(data.get(currentItemPosition)));
    }

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }
}
