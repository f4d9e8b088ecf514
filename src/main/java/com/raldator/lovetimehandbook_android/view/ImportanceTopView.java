/*
 * Shows a countdown header whose digit views flip with a rotation when their digits change. A
 * CountDownTimer built in the constructor ticks every second and asks CommonUtil.getGapCount for a
 * dash-separated string from timeProvider's note. Three of its parts go to labels, and two numeric
 * parts are split into tens and ones digits held in fields. A shared rotation listener copies
 * those fields into the four digit views once an animation passes its halfway point.
 */
package com.raldator.lovetimehandbook_android.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raldator.lovetimehandbook_android.R;
import com.raldator.lovetimehandbook_android.util.CommonUtil;
import com.raldator.lovetimehandbook_android.util.RotateAnimation;

import app.model.EventRecord;

import app.common.CountdownHolder;

public class ImportanceTopView extends ConstraintLayout {
    public HollowTextView titleView;
    public TextView countdownLabel;
    public TextView countdownLabelTwo;
    public TextView firstTensView;
    public TextView firstOnesView;
    public TextView countdownLabelFive;
    public TextView secondTensView;
    public TextView secondOnesView;
    public TextView timeView;
    /**
     * This must be set before the timer ticks, because onTick reads its note without a null check.
     */
    public EventRecord timeProvider;
    public CountdownHolder ticker;
    public CountDownTimer countdownTimer;
    public int firstTens, firstOnes, secondTens, secondOnes;
    public RotateAnimation.InterpolatedTimeListener interpolationListener = null;

    public ImportanceTopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The timer counts down 10,000,000 ms (about 2.8 hours) in 1,000 ms steps; onFinish does
        // nothing, so ticks simply stop at the end.
        countdownTimer = new CountDownTimer(10000000, 1000) {
            @Override
            public void onTick(long l) {
                if (countdownLabel == null) {
                    return;
                }
                String countdown = CommonUtil.getGapCount(timeProvider.getNote(), 3, true);
                // The split must give at least six parts, with parts 2 and 4 being integers;
                // otherwise indexing or parseInt throws inside the tick.
                String[] datas = countdown.split("-");
                int datas3 = Integer.parseInt(datas[2]);
                int datas5 = Integer.parseInt(datas[4]);
                // Each value is split into decimal digits, so 37 gives tens 3 and ones 7. A value
                // of 100 or more gives a tens value above 9; for example, 123 gives 12 and 3.
                firstTens = datas5 / 10;
                firstOnes = datas5 % 10;
                secondTens = datas3 / 10;
                secondOnes = datas3 % 10;

                countdownLabel.setText(datas[0]);
                countdownLabelTwo.setText(datas[1]);
                countdownLabelFive.setText(datas[5]);


                // Half the width and height put each rotation pivot at the centre of its digit
                // view; before layout the sizes are 0, and so is the pivot.
                float pivotXTensHalf = firstTensView.getWidth() / 2f;
                float pivotYTensHalf = firstTensView.getHeight() / 2f;

                float pivotXOnesHalf = firstOnesView.getWidth() / 2f;
                float pivotYOnesHalf = firstOnesView.getHeight() / 2f;

                float pivotXTensHalfFirst = secondTensView.getWidth() / 2f;
                float pivotYTensHalfFirst = secondTensView.getHeight() / 2f;

                float pivotXOnesHalfSecond = secondOnesView.getWidth() / 2f;
                float pivotYOnesHalfSecond = secondOnesView.getHeight() / 2f;

                RotateAnimation animationTen = new RotateAnimation(pivotXTensHalf, pivotYTensHalf, true);
                RotateAnimation animationOne = new RotateAnimation(pivotXOnesHalf, pivotYOnesHalf, true);

                RotateAnimation animationTenFirst = new RotateAnimation(pivotXTensHalfFirst, pivotYTensHalfFirst, true);
                RotateAnimation animationOneSecond = new RotateAnimation(pivotXOnesHalfSecond, pivotYOnesHalfSecond, true);

                // A digit view is animated only when its shown text differs from the new digit, so
                // unchanged digits stay still.
                if (!secondTensView.getText().toString().equals("" + secondTens)) {
                    animationTenFirst.setInterpolatedTimeListener(interpolationListener);
                    animationTenFirst.setFillAfter(true);
                    secondTensView.startAnimation(animationTenFirst);
                }

                if (!secondOnesView.getText().toString().equals("" + secondOnes)) {
                    animationOneSecond.setInterpolatedTimeListener(interpolationListener);
                    animationOneSecond.setFillAfter(true);
                    secondOnesView.startAnimation(animationOneSecond);
                }


                if (!firstTensView.getText().toString().equals("" + firstTens)) {
                    animationTen.setInterpolatedTimeListener(interpolationListener);
                    animationTen.setFillAfter(true);
                    firstTensView.startAnimation(animationTen);
                }

                // Unlike the other three, the ones digit of part 4 is animated on every tick
                // without comparing its text.
                animationOne.setInterpolatedTimeListener(interpolationListener);
                animationOne.setFillAfter(true);
                firstOnesView.startAnimation(animationOne);


            }

            @Override
            public void onFinish() {

            }
        };
        LayoutInflater.from(context).inflate(R.layout.item_importance_top, this);
        titleView = (HollowTextView) findViewById(R.id.htv_title);
        countdownLabel = (TextView) findViewById(R.id.tv_countdown_time);
        countdownLabelTwo = (TextView) findViewById(R.id.tv_countdown_time_two);

        // The first* views show the digits of part 4, and the second* views show those of part 2.
        firstTensView = (TextView) findViewById(R.id.tv_countdown_time_three);
        firstOnesView = (TextView) findViewById(R.id.tv_countdown_time_four);


        countdownLabelFive = (TextView) findViewById(R.id.tv_countdown_time_five);

        secondTensView = (TextView) findViewById(R.id.tv_countdown_time_six);
        secondOnesView = (TextView) findViewById(R.id.tv_countdown_time_seven);

        timeView = (TextView) findViewById(R.id.tv_time);
        // onTick reads this field when it runs, not when the timer is created, so this listener is
        // used even though it is assigned after the timer is built.
        interpolationListener = new RotateAnimation.InterpolatedTimeListener() {
            @Override
            public void interpolatedTime(float percent) {
                // Past the halfway fraction, all four digit views take the current digit fields at
                // once, whichever view is rotating, so unchanged digits are rewritten with the
                // same value.
                if (percent > 0.5) {

                    int stringfirstones = firstOnes;

                    int stringfirstTens = firstTens;

                    int stringsecondones = secondOnes;

                    int stringsecondTens = secondTens;

                    firstTensView.setText("" + firstTens);
                    firstOnesView.setText("" + firstOnes);
                    secondTensView.setText("" + secondTens);
                    secondOnesView.setText("" + secondOnes);

                    Log.e("afsafs13", firstOnes + "ww" + "  " + firstTens);
                }
            }
        };
    }


}
