// Stand-in for Banner (com.ms.banner.Banner): a paging view of the holder's pages that reports clicks.
package com.ms.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.ms.banner.holder.BannerViewHolder;
import com.ms.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one view per page (made by the holder) and shows the current one; start() shows the
 * first page (pages do not turn by themselves). A click reports the data list and the current
 * page.
 */
public class Banner extends FrameLayout {
    private List datas = new ArrayList();
    private final List<View> pages = new ArrayList<>();
    private int currentItem;
    private OnBannerClickListener onBannerClickListener;

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBannerClickListener != null && !pages.isEmpty()) {
                    onBannerClickListener.onBannerClick(datas, currentItem);
                }
            }
        });
    }

    public Banner setPages(List datas, BannerViewHolder holder) {
        this.datas = datas;
        removeAllViews();
        pages.clear();
        for (int position = 0; position < datas.size(); position++) {
            View page = holder.createView(getContext(), position, datas.get(position));
            page.setVisibility(GONE);
            pages.add(page);
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        return this;
    }

    /** Every page is kept in the view already. */
    public Banner setOffscreenPageLimit(int limit) {
        return this;
    }

    /** Style 0: no indicator. */
    public Banner setBannerStyle(int bannerStyle) {
        return this;
    }

    public Banner start() {
        currentItem = 0;
        for (int position = 0; position < pages.size(); position++) {
            pages.get(position).setVisibility(position == currentItem ? VISIBLE : GONE);
        }
        return this;
    }

    public Banner setOnBannerClickListener(OnBannerClickListener listener) {
        this.onBannerClickListener = listener;
        return this;
    }
}
