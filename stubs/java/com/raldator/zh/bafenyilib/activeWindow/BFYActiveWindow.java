// Stand-in for the maker's SDK: decides the score-or-share window from the "activeWindow" param.
package com.raldator.zh.bafenyilib.activeWindow;

import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.Enum.ShowActiveWindowType;

public class BFYActiveWindow {

    public static ShowActiveWindowType isShowScoreOrShare() {
        return ShowActiveWindowType.valueOf(BFYConfig.getOtherParamsForKey("activeWindow", "ShowActiveWindowTypeNone"));
    }
}
