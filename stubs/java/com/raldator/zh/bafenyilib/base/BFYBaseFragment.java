// Stand-in for the maker's SDK: its base fragment, here only for the listener its callers name.
package com.raldator.zh.bafenyilib.base;

import androidx.fragment.app.Fragment;

public class BFYBaseFragment extends Fragment {

    public interface FragmentHiddenListener {
        void onResult(boolean hidden);
    }
}
