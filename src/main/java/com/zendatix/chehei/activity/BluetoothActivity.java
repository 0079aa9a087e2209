/*
 * Android screen that turns Bluetooth on, runs device discovery and shows two lists: devices found
 * in the current scan and devices saved earlier in private preferences. onCreate first finds the
 * views. initBluetooth then registers the broadcast receivers, wires both adapters and parses the
 * saved list, and startScan begins discovery. The adapter-state receiver restarts the scan once
 * the radio reports it is on, and the refresh button restarts it by hand. Found devices arrive
 * through a separate receiver object. Both adapters read the activity's lists by reference, so
 * changes to those lists are what the rows display.
 */
package com.zendatix.chehei.activity;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zendatix.chehei.R;
import com.zendatix.chehei.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class BluetoothActivity extends BaseActivity implements View.OnClickListener {

    private TextView titleText;
    private ImageView closeButton;
    private RecyclerView discoveredRecycler;
    private RecyclerView savedRecycler;

    /**
     * startScan hides refreshButton and scanIcon and shows loadingView and scanProgress in their
     * place.
     */
    private ImageView refreshButton, scanIcon;
    private View emptyView, loadingView;
    /**
     * Toggled by the saved-device adapter: visible when there are no saved devices, hidden
     * otherwise.
     */
    private TextView emptyHint;
    ProgressBar scanProgress;

    /**
     * Private preferences file whose single string entry holds every saved device; the file name
     * and the key are the same string.
     */
    SharedPreferences prefs;

    private final String TAG = "BluetoothActivity";
    private BluetoothAdapter bluetoothAdapter;
    BluetoothHeadset headset;
    DiscoveredDeviceAdapter discoveredAdapter;
    BluetoothActivity.SavedDeviceAdapter savedAdapter;

    /**
     * Each entry is a name and an address joined by the field separator; the discovered adapter
     * holds this same list object, so clearing or filling it changes its rows.
     */
    List<String> discoveredDevices = new ArrayList<>();
    /**
     * Filled once in initBluetooth from preferences and shared by reference with savedAdapter.
     */
    List<DeviceInfo> savedDevices = new ArrayList<>();

    @Override
    public void onClick(View view) {
        // Refresh restarts discovery and retitles the screen; close ends the activity.
        switch (view.getId()) {
            case R.id.refresh_button:
                startScan();
                titleText.setText("已知蓝牙列表");
                break;
            case R.id.close_button:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bluetooth);

        // initViews must run first: initBluetooth attaches adapters to the recyclers it finds, and
        // startScan toggles the loading views.
        initViews();
        initBluetooth();

        startScan();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // discoveryReceiver is set by a field initializer, so it is normally non-null here; both
        // receivers were registered in initBluetooth and must be unregistered before the activity
        // goes away.
        if (discoveryReceiver != null) {
            unregisterReceiver(discoveryReceiver);
        }
        unregisterReceiver(stateReceiver);
        // Cancelling discovery keeps the radio from going on scanning after the screen has closed.
        if (bluetoothAdapter != null) {
            bluetoothAdapter.cancelDiscovery();
        }
    }

    /**
     * Reads preferences, asks the radio to turn on if it is off, registers the receivers and
     * builds both lists; the recyclers found by initViews must already exist.
     */
    private void initBluetooth() {
        prefs = this.getSharedPreferences("risk_bluetooth_store_key", Activity.MODE_PRIVATE);
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null) {
            if (!bluetoothAdapter.isEnabled()) {
                // enable() only starts turning the radio on; stateReceiver starts the scan again
                // once the adapter reports it is on.
                bluetoothAdapter.enable();
            }
        }
        // The state receiver follows adapter on/off changes. The discovery receiver is registered
        // twice, once per filter, so it receives both found-device and discovery-finished
        // broadcasts.
        this.registerReceiver(stateReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        IntentFilter foundFilter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        this.registerReceiver(discoveryReceiver, foundFilter);
        IntentFilter finishFilter = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        this.registerReceiver(discoveryReceiver, finishFilter);

        discoveredAdapter = new DiscoveredDeviceAdapter();
        discoveredAdapter.setItems(discoveredDevices);
        discoveredRecycler.setAdapter(discoveredAdapter);

        // The stored value is a run of entries split by the entry separator, each entry being a
        // name, the field separator and an address; two such entries yield two unselected
        // DeviceInfo rows. Empty pieces between two entry separators are skipped. Each non-empty
        // entry must contain the field separator, because index 1 is read without a length check.
        String selects = prefs.getString("risk_bluetooth_store_key", "");
        // A missing or empty value leaves savedDevices empty, so the empty hint is shown.
        if (!StringUtils.isEmpty(selects)) {

            String[] vitems = selects.split("!w@a#n~g%");
            for (int i = 0; i < vitems.length; i++) {
                if (!StringUtils.isEmpty(vitems[i])) {
                    DeviceInfo tmpdevice = new DeviceInfo();
                    tmpdevice.selected = false;
                    tmpdevice.name = vitems[i].split("!x@i#a~o%")[0];
                    tmpdevice.address = vitems[i].split("!x@i#a~o%")[1];
                    savedDevices.add(tmpdevice);
                }
            }
        }

        savedAdapter = new BluetoothActivity.SavedDeviceAdapter();
        savedAdapter.setDevices(savedDevices);
        savedRecycler.setAdapter(savedAdapter);

    }

    private void initViews() {
        emptyHint = findViewById(R.id.bluetooth_scanning_hint);
        emptyView = findViewById(R.id.layout_empty);
        loadingView = findViewById(R.id.layout_loading);
        scanProgress = (ProgressBar) findViewById(R.id.progress_scan);

        scanIcon = (ImageView) findViewById(R.id.ivw_revoke);
        titleText = (TextView) findViewById(R.id.title_text);

        refreshButton = (ImageView) findViewById(R.id.refresh_button);
        refreshButton.setOnClickListener(this);
        closeButton = (ImageView) findViewById(R.id.close_button);
        closeButton.setOnClickListener(this);
        discoveredRecycler = (RecyclerView) findViewById(R.id.discovered_device_listview);
        savedRecycler = (RecyclerView) findViewById(R.id.saved_device_listview);
        discoveredRecycler.setLayoutManager(new LinearLayoutManager(this));
        savedRecycler.setLayoutManager(new LinearLayoutManager(this));
        discoveredRecycler.setItemAnimator(new DefaultItemAnimator());
        savedRecycler.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Field initializers run during construction, before onCreate, so both receivers and the
     * profile listener exist by the time initBluetooth and startScan use them.
     */
    private BroadcastReceiver discoveryReceiver = new BluetoothDeviceReceiver(BluetoothActivity.this);

    /**
     * Any state other than STATE_ON is ignored, and that includes a missing extra, which is read
     * as ERROR.
     */
    private BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR) == BluetoothAdapter.STATE_ON) {
                startScan();
            }
        }
    };

    /**
     * Starts one discovery pass and switches the screen to its loading state. Nothing happens when
     * there is no Bluetooth adapter or a pass is already running. If startDiscovery returns false,
     * the method returns before clearing the list or changing any view.
     */
    private void startScan() {
        if (bluetoothAdapter == null) {
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        }
        if (bluetoothAdapter != null && !bluetoothAdapter.isDiscovering()) {
            bluetoothAdapter.cancelDiscovery();
            if (!bluetoothAdapter.startDiscovery()) {
                return;
            }

            bluetoothAdapter.getBondedDevices();
            // Old results are cleared only after discovery has started, so a failed start keeps
            // the previous list.
            discoveredDevices.clear();

            // 获取devices
            bluetoothAdapter.getProfileProxy(BluetoothActivity.this, profileListener, BluetoothProfile.HEADSET);

            bluetoothAdapter.closeProfileProxy(BluetoothProfile.HEADSET, headset);
            // The refresh control is hidden while the loading views are shown, so it cannot start
            // another pass from this screen meanwhile.
            loadingView.setVisibility(View.VISIBLE);
            scanProgress.setVisibility(View.VISIBLE);
            refreshButton.setVisibility(View.GONE);
            scanIcon.setVisibility(View.GONE);
        }
    }
    /**
     * Shows the discovered-device strings from the list given to setItems, which is the activity's
     * discoveredDevices; a null list counts as zero rows.
     */
    class DiscoveredDeviceAdapter extends RecyclerView.Adapter<DiscoveredDeviceAdapter.DiscoveredDeviceHolder> {
        final BluetoothActivity activity = BluetoothActivity.this;

        private List<String> items = new ArrayList<>();

        public void setItems(List<String> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public void onBindViewHolder(final BluetoothActivity.DiscoveredDeviceAdapter.DiscoveredDeviceHolder holder, final int position) {
            // The row shows the part before the field separator, or the part after it when that
            // part is empty: an entry made of an empty name, the separator and an address splits
            // to an empty string followed by the address, so the address is shown.
            if (StringUtils.isEmpty(items.get(position).split("!x@i#a~o%")[0])) {
                holder.nameText.setText(items.get(position).split("!x@i#a~o%")[1]);
            } else {
                holder.nameText.setText(items.get(position).split("!x@i#a~o%")[0]);
            }
            holder.iconView.setImageResource(R.drawable.icon_bluetooth_un);
            // The listener receives the row position as it was at bind time, not the device
            // string.
            holder.rowView.setOnClickListener(new BluetoothDeviceClickListener(this, position));
        }

        @Override
        public BluetoothActivity.DiscoveredDeviceAdapter.DiscoveredDeviceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BluetoothActivity.DiscoveredDeviceAdapter.DiscoveredDeviceHolder(LayoutInflater.from(BluetoothActivity.this).inflate(R.layout.item_bluetooth_device, parent, false));
        }

        /**
         * Inflates the same row layout as the saved list; here subText and iconView keep the
         * layout's own visibility.
         */
        class DiscoveredDeviceHolder extends RecyclerView.ViewHolder {
            TextView nameText, subText;
            ImageView iconView;
            View rowView;

            public DiscoveredDeviceHolder(View itemView) {
                super(itemView);
                nameText = (TextView) itemView.findViewById(R.id.device_text);
                subText = (TextView) itemView.findViewById(R.id.bluetooth_state_text);
                iconView = (ImageView) itemView.findViewById(R.id.device_icon);
                rowView = itemView.findViewById(R.id.layout_device);
            }
        }
    }

    /**
     * Passed to getProfileProxy in startScan to request the headset profile.
     */
    private BluetoothProfile.ServiceListener profileListener = new BluetoothServiceListener(BluetoothActivity.this);

    /**
     * Shows saved devices from the activity's savedDevices list, each with a warning icon; tapping
     * a row hands its position to a delete-click listener.
     */
    class SavedDeviceAdapter extends RecyclerView.Adapter<SavedDeviceAdapter.SavedDeviceHolder> {
        final BluetoothActivity owner = BluetoothActivity.this;

        private List<DeviceInfo> devices = new ArrayList<>();

        public void setDevices(List<DeviceInfo> devices) {
            this.devices = devices;
        }

        @Override
        public int getItemCount() {
            // Counting also toggles the empty hint, so the hint tracks the list size every time
            // the RecyclerView asks for the count.
            if (devices.size() > 0) {
                emptyHint.setVisibility(View.GONE);
            } else {
                emptyHint.setVisibility(View.VISIBLE);
            }
            return devices.size();
        }

        @Override
        public void onBindViewHolder(SavedDeviceHolder holder, final int position) {
            final DeviceInfo info = devices.get(position);
            holder.nameText.setText(info.name);
            boolean isSelected = devices.get(position).selected;
            holder.iconView.setImageResource(R.drawable.icon_warning);
            holder.rowView.setOnClickListener(new BluetoothDeleteClickListener(this, position));
        }

        @Override
        public SavedDeviceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SavedDeviceHolder(LayoutInflater.from(BluetoothActivity.this).inflate(R.layout.item_bluetooth_device, parent, false));
        }

        class SavedDeviceHolder extends RecyclerView.ViewHolder {
            TextView nameText, subText;
            ImageView iconView;
            View rowView;

            public SavedDeviceHolder(View itemView) {
                super(itemView);
                nameText = (TextView) itemView.findViewById(R.id.device_text);
                subText = (TextView) itemView.findViewById(R.id.bluetooth_state_text);
                // Unlike discovered rows, saved rows force the status text and the icon to be
                // visible.
                subText.setVisibility(View.VISIBLE);
                iconView = (ImageView) itemView.findViewById(R.id.device_icon);
                iconView.setVisibility(View.VISIBLE);
                rowView = itemView.findViewById(R.id.layout_device);
            }
        }
    }

    /**
     * One saved device parsed from preferences; selected starts false for every loaded entry.
     */
    class DeviceInfo {
        public String name;
        public String address;
        public boolean selected = false;

    }
}
