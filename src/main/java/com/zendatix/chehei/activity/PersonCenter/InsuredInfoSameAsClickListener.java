package com.zendatix.chehei.activity.PersonCenter;

import android.view.View;

/**
 * The "same as" ticks of the insurance form: 0 the proposer is the car owner (on/off), 1 the
 * insured is the proposer, 2 the insured is the car owner (a second tap on the same one clears it).
 */
class InsuredInfoSameAsClickListener implements View.OnClickListener {
    final InsuredInfoActivity activity;
    final int which;

    InsuredInfoSameAsClickListener(InsuredInfoActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onClick(View view) {
        if (which == 0) {
            activity.insuredSameAsOwner = !activity.insuredSameAsOwner;
        } else {
            // Tapping the selected option again sets 0, meaning neither. Tapping the other option
            // switches to it, so 1 and 2 never hold together.
            activity.beInsuredSameAs = activity.beInsuredSameAs == which ? 0 : which;
        }
        // Redraws the ticks from both fields after either one changes.
        activity.showSameAs();
    }
}
