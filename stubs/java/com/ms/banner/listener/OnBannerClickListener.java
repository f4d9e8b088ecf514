// Stand-in for Banner's click listener (com.ms.banner.listener.OnBannerClickListener).
package com.ms.banner.listener;

import java.util.List;

public interface OnBannerClickListener {
    void onBannerClick(List datas, int position);
}
