// Stand-in for the maker's SDK: the enums its callers name.
package com.raldator.zh.bafenyilib.util;

public class Enum {

    /**
     * Pages openUrl opens; the params hold one URL per type, under the type's name.
     */
    public enum UrlType {
        UrlTypePrivacy,
        UrlTypeUserAgreement,
        UrlTypeFeedBack,
        UrlTypeMoreApp
    }

    /**
     * The "updateType" param names one of these.
     */
    public enum ShowUpdateType {
        ShowUpdateTypeNone,
        ShowUpdateTypeUpdate,
        ShowUpdateTypeForceUpdate
    }

    /**
     * The "activeWindow" param names one of these.
     */
    public enum ShowActiveWindowType {
        ShowActiveWindowTypeNone,
        ShowActiveWindowTypeShare
    }
}
