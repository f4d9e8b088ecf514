// Stand-in for NotchScreenTool's INotchScreen (shrunk to e.o.a.a): its notch-info callback (a_2) and the info (b).
package e.o.a;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

public interface a {

    /** Receives the notch info. */
    interface a_2 {
        void a(b info);
    }

    /** a: the screen has a notch; b: the notch rects. */
    class b {
        public boolean a;
        public List<Rect> b = new ArrayList<>();
    }
}
