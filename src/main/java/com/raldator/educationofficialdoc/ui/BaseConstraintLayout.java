package com.raldator.educationofficialdoc.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A ConstraintLayout that inflates its subclass's layout into itself, so the subclass can look up
 * its views right after super().
 */
public abstract class BaseConstraintLayout extends ConstraintLayout {

    public BaseConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // This runs inside the subclass's super() call, so getLayout must not depend on subclass
        // fields, which are not yet assigned.
        LayoutInflater.from(context).inflate(getLayout(), this);
    }

    public abstract int getLayout();
}
