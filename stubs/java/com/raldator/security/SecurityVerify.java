// Stand-in for the maker's security check: it always refuses.
package com.raldator.security;

public class SecurityVerify {

    public static boolean securityPackageName(String packageName, String security) {
        return false;
    }
}
