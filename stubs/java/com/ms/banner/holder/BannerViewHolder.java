// Stand-in for Banner's page holder (com.ms.banner.holder.BannerViewHolder): makes the view of one page.
package com.ms.banner.holder;

import android.content.Context;
import android.view.View;

public interface BannerViewHolder {
    View createView(Context context, int position, Object data);
}
