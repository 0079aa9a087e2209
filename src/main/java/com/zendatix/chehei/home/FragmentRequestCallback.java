/*
 * Handles the journey-list reply for the home fragment. It hides the loading dialog, turns the
 * JSON journeys array into daily journey models, and refills the fragment's journeyDays list
 * unless the newest journey is unchanged. The response's isExample flag is recorded in a static
 * field on HomeFragment. The adapter is created lazily on a suitable first fill and notified on
 * later refills. An error status or a failed request shows an error dialog.
 */
package com.zendatix.chehei.home;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.StringUtils;
import com.evvirix.journey.http.bean.JourneyDailyModel;

import java.util.ArrayList;

import org.json.JSONArray;

class FragmentRequestCallback implements ApiRequest.RequestCallback {
    final HomeFragment fragment;

    FragmentRequestCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void requestFinished(ApiRequest request) {
        // Hidden first, so the loading dialog closes on success, on an error status and on a
        // failed request alike.
        this.fragment.hideLoadingDialog();
        if(StringUtils.isSuccess(request)) {
            try {
                if(request.getResponseJson().getInt("status") == 0) {
                    // optBoolean gives false when isExample is absent. The static field is set
                    // before the journeys are parsed, so it changes even when the refresh below is
                    // skipped or parsing throws.
                    HomeFragment.isExample = request.getResponseJson().optBoolean("isExample");
                    boolean example = HomeFragment.isExample;
                    // A missing journeys key throws here and is only printed by the catch, leaving
                    // journeyDays as it was.
                    JSONArray journeysArray = request.getResponseJson().getJSONArray("journeys");
                    ArrayList journeys = new ArrayList();
                    if(journeysArray != null) {
                        int index = 0;

                        JourneyDailyModel model;
                        // Each element is parsed into its own model in array order, so index 0 of
                        // journeys corresponds to index 0 of the JSON array.
                        for (; index < journeysArray.length(); index++) {
                            model = new JourneyDailyModel();
                            model.populateFromJSON(journeysArray.getJSONObject(index));
                            journeys.add(model);
                        }

                        // Nothing to refresh when the latest journey is unchanged
                        if (journeys.size() > 0 && this.fragment.journeyDays != null
                                && this.fragment.journeyDays.size() > 0
                                && ((JourneyDailyModel) this.fragment.journeyDays.get(0)).journeyDetailsModelArrayList.size() > 0
                                && ((JourneyDailyModel) journeys.get(0)).journeyDetailsModelArrayList.size() > 0
                                && ((JourneyDailyModel) this.fragment.journeyDays.get(0)).journeyDetailsModelArrayList.get(0).endTime
                                == ((JourneyDailyModel) journeys.get(0)).journeyDetailsModelArrayList.get(0).endTime) {
                            // The comparison uses only the endTime of the first detail of the
                            // first day in the old and new lists. For example, if both are equal,
                            // the method returns before clear, so journeyDays and the adapter stay
                            // untouched while the loading dialog has already been hidden.
                            return;
                        }

                        // The list is cleared and refilled in place rather than replaced, so the
                        // fragment keeps the same journeyDays object that JourneyItemClickListener
                        // reads by index.
                        this.fragment.journeyDays.clear();
                        this.fragment.journeyDays.addAll(journeys);
                        // The adapter is first set for a list whose first day has journeys; once
                        // set, it is notified of every refill, an empty one included.
                        if (this.fragment.journeyAdapter != null || this.fragment.journeyDays.size() > 0
                                && ((JourneyDailyModel) this.fragment.journeyDays.get(0)).journeyDetailsModelArrayList.size() > 0) {
                            if (this.fragment.journeyAdapter == null) {
                                // fragment.new creates the inner JourneyAdapter bound to this
                                // fragment instance, and setAdapter then attaches it to
                                // journeyList.
                                fragment.journeyAdapter = fragment.new JourneyAdapter();
                                this.fragment.journeyList.setAdapter(this.fragment.journeyAdapter);
                            } else {
                                this.fragment.journeyAdapter.notifyDataSetChanged();
                            }

                        }
                    }
                } else {
                    this.fragment.showMessageDialog(SDApplication.getAppContext().getString(R.string.error), request.getMessage());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            this.fragment.showMessageDialog(SDApplication.getAppContext().getString(R.string.error), request.getMessage());
        }
    }

}
