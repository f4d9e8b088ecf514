package edu.doc.pages.ui;

/**
 * One page of the doc screen, the same list page as ClassicFragment.
 */
public class NovelFragment extends ClassicFragment {
}
