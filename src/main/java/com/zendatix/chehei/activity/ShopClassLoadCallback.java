/*
 * Builds the shop's category tabs from a class-list reply. On success with status 0, it rebuilds
 * activity.classes and classNames as an "all" entry followed by one entry per data element, loads
 * the goods page for the first class, and refreshes the tab adapter. Each handled error shows the
 * read-server-data alert. The success path and each handled error path end by dismissing the
 * loading dialog.
 */
package com.zendatix.chehei.activity;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ShopClassLoadCallback implements com.zendatix.chehei.request.ApiRequest.RequestCallback {
    final ShopIndexActivity activity;

    ShopClassLoadCallback(ShopIndexActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void requestFinished(com.zendatix.chehei.request.ApiRequest request ) {
        if( com.zendatix.chehei.util.StringUtils.isSuccess(request)) {
            try {
                if ( com.zendatix.chehei.util.ValueUtils.toInt(request.getResponseJson().get("status")) == 0 ) {
                    JSONArray array = request.getResponseJson().getJSONArray("data");
                    if( array != null ) {
                        // Both lists are cleared before refilling, so a repeated load does not
                        // append duplicates. They stay index-aligned: classNames at i names
                        // classes at i.
                        activity.classes.clear();
                        activity.classNames.clear();
                        // The "全部" (all) entry with id 0 is always placed at index 0, ahead of the
                        // server's classes.
                        ShopIndexActivity.ClassItem allClass = activity.new ClassItem();
                        allClass.id = 0;
                        allClass.name = "全部";
                        activity.classes.add( allClass );
                        activity.classNames.add( allClass.name );
                        for( int i = 0; i < array.length(); i++ ) {
                            JSONObject obj = array.getJSONObject(i);
                            ShopIndexActivity.ClassItem item = activity.new ClassItem();
                            // Each element contributes its classId and className, in the server's
                            // order.
                            item.id = com.zendatix.chehei.util.ValueUtils.toInt(obj.get("classId"));
                            item.name = com.zendatix.chehei.util.ValueUtils.toStringOrZero(obj.get("className"));
                            activity.classes.add(item);
                            activity.classNames.add(item.name);
                        }
                        // classes.get(0) is always the "all" entry, so offset becomes 0 and the
                        // first goods page loaded is the unfiltered one, using the activity's
                        // current pageNum.
                        activity.offset = activity.classes.get(0).id;
                        activity.loadGoodsPage(activity.offset, activity.pageNum, true );
                        // The tab titles are replaced and redrawn only after the goods load is
                        // requested.
                        activity.classAdapter.setTabs(activity.classNames);
                        activity.classAdapter.notifyDataSetChanged();
                    }
                    else {
                        activity.errorAlert( SDApplication.getAppContext().getString(R.string.error_text_read_server_data_error), "服务器返回数据异常");
                        // These early returns dismiss the loading dialog themselves, as the
                        // exception path and the success path both do.
                        activity.dismissTransparentLoadingDialog();
                        return;
                    }
                } else {
                    activity.errorAlert( SDApplication.getAppContext().getString(R.string.error_text_read_server_data_error), request.getMessage());
                    activity.dismissTransparentLoadingDialog();
                    return;
                }
            }
            catch( JSONException e ) {
                // Parsing errors report the exception's message in place of the request's.
                // Execution then falls through to the dismissal below.
                activity.errorAlert( SDApplication.getAppContext().getString(R.string.error_text_read_server_data_error), e.getLocalizedMessage());
            }
        } else {
            activity.errorAlert( SDApplication.getAppContext().getString(R.string.error_text_read_server_data_error), request.getMessage());
        }
        activity.dismissTransparentLoadingDialog();
    }
}
