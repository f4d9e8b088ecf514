package edu.doc.pages.ui;

import android.view.View;

import com.raldator.educationofficialdoc.ui.EducationOfficialDocView;

/**
 * The back button of the doc screen: closes the activity the view was set up with.
 */
public class BackClickListener implements View.OnClickListener {

    public EducationOfficialDocView docView;

    public BackClickListener(EducationOfficialDocView docView) {
        this.docView = docView;
    }

    @Override
    public void onClick(View v) {
        // Finishes the activity held by the view, so the view's activity must be set before any
        // click.
        docView.activity.finish();
    }
}
