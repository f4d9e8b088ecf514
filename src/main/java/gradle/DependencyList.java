/*
 * Holds Gradle dependency declarations as plain strings in a single constant array and defines
 * nothing else. Each entry is one line of Groovy build script, kept with its leading indentation.
 * The first entry adds every .jar and .aar file found in a libs directory.
 */
package gradle;

public final class DependencyList {
    /**
     * Every entry except the last is an implementation line in group:artifact:version form. The
     * last is a Groovy if line, indented eight spaces, that tests whether a line contains
     * 'implementation', and it is not a dependency. final fixes only the array reference, so its
     * elements can still be replaced.
     */
    public static final String[] DEPENDENCY_LINES = {
        "    implementation fileTree(dir: 'libs', include: ['*.jar', '*.aar'])",
        "    implementation 'androidx.appcompat:appcompat:1.1.0'",
        "    implementation 'com.google.android.material:material:1.1.0'",
        "    implementation 'androidx.constraintlayout:constraintlayout:1.1.3'",
        "    implementation 'androidx.multidex:multidex:2.0.1'",
        "    implementation 'androidx.recyclerview:recyclerview:1.1.0'",
        "    implementation 'androidx.legacy:legacy-support-v4:1.0.0'",
        "    implementation 'com.gitee.dvoyages:Android_RaldatorSdk_cn:2.7.7'",
        "    implementation 'com.gitee.dvoyages:Android_RaldatorAd_cn:2.7.2'",
        "    implementation 'com.jakewharton:butterknife:10.1.0'",
        "    implementation 'com.github.goweii:AnyLayer:2.5.0'",
        "    implementation 'com.trello:rxlifecycle-components:0.6.1'",
        "    implementation 'com.github.bumptech.glide:glide:4.11.0'",
        "    implementation 'jp.wasabeef:glide-transformations:4.0.1'",
        "    implementation 'com.ms:Banner-androidx:2.3.17'",
        "    implementation 'com.github.open-android:WheelPicker:v1.0.0'",
        "    implementation 'com.tencent.bugly:crashreport:3.1.0'",
        "    implementation 'com.tencent.bugly:nativecrashreport:3.7.1'",
        "    implementation 'org.greenrobot:eventbus:3.2.0'",
        "    implementation 'com.googlecode.plist:dd-plist:1.21'",
        "    implementation 'com.google.code.gson:gson:2.8.6'",
        "    implementation 'com.github.smarxpan:NotchScreenTool:0.0.1'",
        "    implementation 'com.github.mmin18:realtimeblurview:1.2.1'",
        "    implementation 'com.yanzhenjie.recyclerview:support:1.3.2'",
        "    implementation 'com.plattysoft.leonids:LeonidsLib:1.3.2'",
        "    implementation 'com.ifadai:particlesmasher:1.0.1'",
        "        if (line.contains('implementation')) {"
    };
}
