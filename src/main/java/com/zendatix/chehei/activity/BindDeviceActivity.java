/*
 * Screen showing the user's bound hardware device and the actions on it. onCreate inflates the
 * layout, looks up the views and hides the result sections. Each onResume then calls loadBindInfo,
 * so the bind information is requested again whenever the screen comes back to the front. Every
 * request built here follows one pattern: fill a request model, enable signing, attach a callback
 * constructed with this activity, and send; all except loadDeviceList show the transparent loading
 * dialog first. The add button either asks the user to add a car or opens ChooseCarActivity,
 * unbinding goes through a confirm dialog, and the SIM row opens the real-name screen.
 */
package com.zendatix.chehei.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zendatix.chehei.R;
import com.zendatix.chehei.models.UserModel;
import com.zendatix.chehei.models.requestModels.CommonRequestModel;
import com.zendatix.chehei.models.requestModels.BindOBDRequestModel;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.request.DateFromUniRequest;
import com.zendatix.chehei.request.HardwareAdvRequest;
import com.zendatix.chehei.request.ObdVehicleByUserRequest;
import com.zendatix.chehei.request.RemoveDeviceRequest;

import java.util.List;

import org.xutils.image.ImageOptions;

public class BindDeviceActivity extends BaseActivity implements View.OnClickListener {
    private final String TAG = "BindDeviceActivity";

    private Button bindButton;
    Button unbindButton;
    LinearLayout bindLayout;
    LinearLayout noDeviceLayout;
    LinearLayout deviceLayout;

    TextView deviceNameView;
    ImageView deviceImage;
    TextView deviceSnText;
    TextView deviceModelText;
    TextView bindTimeText;
    TextView simText;
    TextView statusText;
    TextView signalText;
    TextView ratingText;
    TextView phoneText;
    TextView simAttestationView;  //  sim卡实名状态
    /**
     * Starts at -1 and is sent to the SIM real-name screen as a string, so "-1" is passed unless
     * it has been changed before the click.
     */
    int bindStatus = -1;

    private ImageButton backButton; //返回按钮

    String deviceId;
    ProgressBar progressBar;
    RecyclerView deviceList;  //  设备列表
    ImageOptions imageOptions;
    List<DeviceItem> deviceItems;
    ImageView emptyImage;

    /**
     * Created together with the activity; its list stays null, and getItemCount returns 0, until
     * setData is called.
     */
    DeviceAdapter adapter = new DeviceAdapter();

    /**
     * Plain holder for one recommended product row; every field defaults to an empty string.
     */
    class DeviceItem {
        public String imageUrl = "";
        public String title = "";
        public String price = "";
        public String subtitle = "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: bindViews must run before initImageOptions, which hides views that
        // bindViews looks up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_detail);
        bindViews();
        initImageOptions();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so the screen reloads
        // after returning from the car or SIM screens.
        loadBindInfo();
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.device_detail_add:
                //提示用户添加爱车
                if (!UserModel.getInstance().getIdentifyCar().equals("1")) {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                    alertDialog.setMessage("您尚未添加爱车，添加后方可绑定智能硬件");
                    alertDialog.setPositiveButton("去认证", new BindDeviceAddClickListener(this));
                    // A neutral button rather than a negative one; it only closes the prompt.
                    alertDialog.setNeutralButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    alertDialog.show();
                } else {
                    intent = new Intent(this, ChooseCarActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.device_detail_unbind:  //  解除绑定状态
                // Goes through BaseActivity.confirmAlert, so the dialog appears only while this
                // activity is on top; both button texts are non-empty, so that check passes.
                confirmAlert("警告", "点击确认将解除设备绑定",
                        "取消", "确定", new BindDeviceRetryClickListener(this), new BindDeviceDismissListener(this));
                break;
            case R.id.device_detail_sim_attestation:  //  sim卡实名
                intent = new Intent(this, DevicSIMAttestationActivity.class);
                intent.putExtra("status", String.valueOf(bindStatus));
                startActivity(intent);
                break;
        }

    }

    private void initImageOptions() {
        // xUtils image options: GIFs are not ignored, and the same card_default drawable is shown
        // while loading and on failure.
        imageOptions = new ImageOptions.Builder()
                .setIgnoreGif(false)
                .setImageScaleType(ImageView.ScaleType.FIT_CENTER) //设置缩放方式
                .setLoadingDrawableId(R.drawable.card_default)//设置加载图
                .setFailureDrawableId(R.drawable.card_default)//设置错误图
                .build();
        // All result sections start hidden; nothing in this method shows them again.
        noDeviceLayout.setVisibility(View.GONE);
        unbindButton.setVisibility(View.GONE);
        emptyImage.setVisibility(View.GONE);
        deviceLayout.setVisibility(View.GONE);
    }

    private void bindViews() {
        unbindButton = (Button) findViewById(R.id.device_detail_unbind);
        bindButton = (Button) findViewById(R.id.device_detail_add);
        deviceNameView = (TextView) findViewById(R.id.device_detail_name);
        deviceSnText = (TextView) findViewById(R.id.device_detail_sn);
        deviceModelText = (TextView) findViewById(R.id.device_detail_model);
        bindTimeText = (TextView) findViewById(R.id.device_detail_bind_time);
        simText = (TextView) findViewById(R.id.device_detail_sim);
        simAttestationView = (TextView) findViewById(R.id.device_detail_sim_attestation);
        phoneText = (TextView) findViewById(R.id.device_detail_phone);
        deviceLayout = (LinearLayout) findViewById(R.id.device_detail_layout);
        noDeviceLayout = (LinearLayout) findViewById(R.id.device_detail_no_device);
        bindLayout = (LinearLayout) findViewById(R.id.device_detail_bind_layout);
        // The bind layout also starts hidden.
        bindLayout.setVisibility(View.GONE);
        backButton = (ImageButton) findViewById(R.id.device_detail_back);
        deviceList = (RecyclerView) findViewById(R.id.device_list);
        emptyImage = (ImageView) findViewById(R.id.device_detail_empty_image);

        backButton.setOnClickListener(  //  返回按钮监听
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BindDeviceActivity.this.finish();
                    }
                }
        );

        unbindButton.setOnClickListener(this);
        bindButton.setOnClickListener(this);

        deviceImage = (ImageView) findViewById(R.id.device_detail_image);
        statusText = (TextView) findViewById(R.id.device_detail_status);
        signalText = (TextView) findViewById(R.id.device_detail_signal);
        ratingText = (TextView) findViewById(R.id.device_detail_rating);
        simAttestationView.setOnClickListener(this);

        progressBar = (ProgressBar) findViewById(R.id.loadingbar);
    }

    final void loadDeviceList() {
        // The layout manager and animator are set again on each call; no adapter is attached in
        // this method.
        deviceList.setLayoutManager(new LinearLayoutManager(this));
        deviceList.setItemAnimator(new DefaultItemAnimator());

        CommonRequestModel requestModel = new CommonRequestModel();
        ApiRequest request = new HardwareAdvRequest(requestModel);
        // Signing is enabled on every request in this class.
        request.setNeedSignature(true);
        request.setCallback(new ProductListCallback(this));
        request.send(this);
    }

    final void checkBindStatus() {
        // Shows the transparent loading dialog before sending; this method does not dismiss it.
        showTransparentLoadingDialog();
        CommonRequestModel requestModel = new CommonRequestModel();
        ApiRequest request = new DateFromUniRequest(requestModel);
        request.setNeedSignature(true);
        request.setCallback(new RealNameCallback(this));
        request.send(this);
    }

    public void unbindDevice(String obdId) {
        showTransparentLoadingDialog();
        BindOBDRequestModel requestModel = new BindOBDRequestModel();
        // The caller's obd id goes into a BindOBDRequestModel sent with RemoveDeviceRequest.
        requestModel.setObdId(obdId);
        ApiRequest request = new RemoveDeviceRequest(requestModel);
        request.setNeedSignature(true);
        request.setCallback(new BindDeviceFinishCallback(this));
        request.send(this);
    }

    public void loadBindInfo() {
        showTransparentLoadingDialog();
        CommonRequestModel requestModel = new CommonRequestModel();
        ApiRequest request = new ObdVehicleByUserRequest(requestModel);
        request.setNeedSignature(true);
        request.setCallback(new DeviceInfoCallback(this));
        request.send(this);
    }

    class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.DeviceViewHolder> {
        private List<DeviceItem> items;

        /**
         * Stores the list reference without notifying observers.
         */
        public void setData(List<DeviceItem> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            List<DeviceItem> list = items;
            // A null list reports 0 rows, so onBindViewHolder is never asked for a position before
            // setData.
            return list == null ? 0 : list.size();
        }

        @Override
        public void onBindViewHolder(DeviceViewHolder holder, int position) {
            DeviceItem item = items.get(position);
            // 价格文字加删除线（STRIKE_THRU | ANTI_ALIAS）
            holder.priceText.getPaint().setFlags(17);
            // xUtils loads the item's URL into the row image using the activity's shared image
            // options.
            org.xutils.x.image().bind(holder.image, item.imageUrl, BindDeviceActivity.this.imageOptions);
            holder.titleText.setText(item.title);
            holder.subtitleText.setText(item.subtitle);
            holder.priceText.setText(item.price);
        }

        @Override
        public DeviceViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
            // Inflated with attachToRoot false, because RecyclerView attaches the row view itself.
            return new DeviceViewHolder(LayoutInflater.from(BindDeviceActivity.this).inflate(R.layout.item_device_recommend, group, false));
        }

        class DeviceViewHolder extends RecyclerView.ViewHolder {
            TextView priceText;
            TextView subtitleText;
            TextView titleText;
            ImageView image;

            public DeviceViewHolder(View view) {
                super(view);
                // Looks up the row's views once per holder, so onBindViewHolder only sets content.
                priceText = (TextView) view.findViewById(R.id.item_device_price);
                subtitleText = (TextView) view.findViewById(R.id.item_device_subtitle);
                titleText = (TextView) view.findViewById(R.id.item_device_title);
                image = (ImageView) view.findViewById(R.id.item_device_image);
            }
        }
    }
}
