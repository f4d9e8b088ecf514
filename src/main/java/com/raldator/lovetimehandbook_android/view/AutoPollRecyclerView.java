/*
 * Scrolls its content on its own by re-posting a task that nudges the list a few pixels each
 * interval. startPoll and stopPoll switch the two flags the task checks on every run. Touch
 * handling pauses scrolling while a finger is down and resumes it afterwards.
 */
package com.raldator.lovetimehandbook_android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

public class AutoPollRecyclerView extends RecyclerView {

    /**
     * This one shared instance is both posted and removed, so removeCallbacks in stopPoll can
     * cancel the pending run.
     */
    public PollTask pollTask = new PollTask(this);

    public long pollInterval = 20;
    public boolean pollEnabled;
    public boolean polling;

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    public static class PollTask implements Runnable {
        /**
         * The reference is weak so that a run still queued does not keep the view reachable; once
         * the view is collected, the chain ends.
         */
        public final WeakReference<AutoPollRecyclerView> viewRef;

        public PollTask(AutoPollRecyclerView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void run() {

            AutoPollRecyclerView view = viewRef.get();
            if (view != null && view.polling && view.pollEnabled) {
                // With the default 20 ms interval, 2 px per run comes to 100 px per second on each
                // axis.
                view.scrollBy(2, 2);
                view.postDelayed(view.pollTask, view.pollInterval);
            }
        }
    }

    /**
     * 开始自动滚动
     */
    public void startPoll() {
        // Stopping first removes any queued run, so two self-repeating chains do not scroll at
        // once at double speed.
        if (polling){
            stopPoll();
        }
        pollEnabled = true;
        polling = true;
        postDelayed(pollTask, pollInterval);
    }

    public void stopPoll() {
        polling = false;
        pollEnabled = false;
        removeCallbacks(pollTask);
    }

    public void setTimeAutoPoll(long time) {
        // The interval is read again on every run, so a new value takes effect from the next
        // scheduled step.
        pollInterval = time;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            // A finger down stops scrolling but sets pollEnabled again, so lifting the finger
            // resumes it.
            case MotionEvent.ACTION_DOWN:
                if (polling) {
                    stopPoll();
                    pollEnabled = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                // Only restarts when startPoll ran before and no caller stopped it since; stopPoll
                // clears pollEnabled, so a touch after stopPoll leaves scrolling stopped.
                if (pollEnabled) {
                    startPoll();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

}
