/*
 * Click listener for one journey detail row. It remembers a day index and a detail index and, on
 * click, opens that detail through the adapter's fragment.
 */
package com.zendatix.chehei.home;

import android.view.View;

import com.evvirix.journey.http.bean.JourneyDailyModel;

class JourneyItemClickListener implements View.OnClickListener {
    final HomeFragment.JourneyAdapter adapter;
    final int journeyIndex;
    final int detailIndex;

    JourneyItemClickListener(HomeFragment.JourneyAdapter adapter, int journeyIndex, int detailIndex) {
        this.adapter = adapter;
        this.journeyIndex = journeyIndex;
        this.detailIndex = detailIndex;
    }

    @Override
    public void onClick(View view) {
        //获取到行程的model
        HomeFragment fragment = adapter.fragment;
        // The day and the detail are looked up in journeyDays at click time, not when the listener
        // was created, so whatever currently sits at those positions is what opens.
        fragment.openJourneyDetail(((JourneyDailyModel) fragment.journeyDays.get(this.journeyIndex)).journeyDetailsModelArrayList.get((this.detailIndex)));
    }
}
