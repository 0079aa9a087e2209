/*
 * Collects a name, an 18-character ID number and three photos for SIM real-name verification.
 * Tapping a photo view sets photoType and opens a dialog offering the album (request code 1) or
 * the camera (request code 2). onActivityResult compresses the chosen image into a new file in the
 * external cache, shows it, and stores it in the photos slot and name field for that type. The
 * submit tap validates the text fields and checks that no slot still holds the placeholder before
 * asking for confirmation. startSubmit and submitRegistration are package-visible so helper
 * classes can drive the upload and the request.
 */
package com.zendatix.chehei.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.models.UserModel;
import com.zendatix.chehei.models.requestModels.UnirealNameRegRequestModel;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.request.RealnameRegRequest;
import com.zendatix.chehei.util.BitmapUtils;
import com.zendatix.chehei.util.StringUtils;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.List;

import org.xutils.image.ImageOptions;
import org.xutils.x;

/**
 *  设备sim 卡认证
 */
public class DevicSIMAttestationActivity extends BaseActivity implements View.OnClickListener
{
	private final String TAG = "DevicSIMAttestationActivity";
	private EditText nameEdit, idCardEdit;
	private String status;
	private ImageButton contactButton;
	private Button submitButton;
	private TextView tipView;
	private Dialog photoDialog;
	private ImageOptions imageOptions;
	private ImageButton closeButton;
	private TextView cameraOption, albumOption;
	/**
	 * Three slots: index 0 for pic1, index 1 for pic2 (the pic3 view) and index 2 for the face
	 * photo. initPhotoSlots fills each slot with emptyFile.
	 */
	List<File> photos = new AttestationFileList(this);
	private Bitmap avatarBitmap;
	/**
	 * Set to A, B or C by the tapped view before the dialog opens. onActivityResult reads it to
	 * pick the slot, and any value other than A or B goes to slot 1.
	 */
	private String photoType;
	private ImageView faceView, pic1View, pic2View;
	/**
	 * File names sent with the request. A tap on a photo view clears its name, so
	 * submitRegistration stays blocked until a new image is compressed.
	 */
	private String facePicName, pic1Name, pic2Name;
	/**
	 * Placeholder for an empty slot: the external cache directory, compared with equals in the
	 * submit check.
	 */
	private File emptyFile;
	/**
	 * Reset to 0 by startSubmit each time an upload begins.
	 */
	int pollCount = 0;
	/**
	 * Output file handed to the camera; its path is the fallback when the camera result gives no
	 * usable Uri.
	 */
	File cameraFile = null;
	private File tempFile;
	/**
	 * Source path of the latest image, set by createCameraFile and by onActivityResult before
	 * compression.
	 */
	String filePath;

	/**
	 * 提交认证
	 */
	final void submitRegistration() {
		// Any missing photo name makes the method return without sending and without telling the
		// user.
		if (StringUtils.isEmpty(facePicName)) {
			return;
		}
		if (StringUtils.isEmpty(pic1Name)) {
			return;
		}
		if (StringUtils.isEmpty(pic2Name)) {
			return;
		}

		UnirealNameRegRequestModel rm = new UnirealNameRegRequestModel();
		rm.setPic1(pic1Name);
		rm.setPic2(pic2Name);
		rm.setFacePic(facePicName);
		// Name and ID number are trimmed the same way as in the submit validation.
		rm.setUserName(nameEdit.getText().toString().trim());
		rm.setIdCard(idCardEdit.getText().toString().trim());
		ApiRequest request = new RealnameRegRequest(rm);
		request.setNeedSignature(true);
		SimAttestationRequestCallback callback = new SimAttestationRequestCallback(this);
		request.setCallback(callback);
		request.send(this);
	}

	/**
	 * 开始提交数据到服务器
	 */
	final void startSubmit() {
		pollCount = 0;
		showTransparentLoadingDialog();
		// TimeoutHandler uses Handler's no-argument constructor, which binds to the calling
		// thread's Looper, so this must run on a thread that has one, such as the main thread. The
		// timeout runnable then runs there after 120000 ms (two minutes), while the upload runs on
		// a separate new Thread.
		Handler handler = new TimeoutHandler();
		Runnable runnable = new DevicSIMTimeoutRunnable(this);
		handler.postDelayed(runnable, 120000L);
		new Thread(new AttestationUploadTask(this)).start();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
			// A path starting with /external is treated as a MediaStore content URI and resolved
			// to a file path through the DATA column. Any other Uri path is used directly as a
			// file path.
			if (data.getData().getPath().startsWith("/external")) {
				String[] filePathColumn = {MediaStore.Images.Media.DATA};
				Cursor cursor = getContentResolver().query(data.getData(), filePathColumn, null, null, null);
				// A null or empty cursor gives no path, so the user is told and the pick is not used.
				if (cursor == null || !cursor.moveToFirst()) {
					if (cursor != null) cursor.close();
					showSafeToast("获取照片出现了未知问题");
					return;
				}
				filePath = cursor.getString(cursor.getColumnIndexOrThrow(filePathColumn[0]));
				cursor.close();
			} else {
				filePath = data.getData().getPath();

			}
			// If createTempImageFile throws, the user is told and the picked photo is not used.
			try {
				tempFile = createTempImageFile();
			} catch (IOException ie) {
				ie.printStackTrace();
				showSafeToast("获取照片出现了未知问题");
				return;
			}
			// The picked image is not used in place. It is compressed into the new cache file, and
			// that file's base name plus .jpg becomes the name sent to the server.
			String destPath = tempFile.getPath();
			BitmapUtils.compress(this.filePath, destPath);
			String fileName = StringUtils.getFileNameWithoutExtension(destPath) + ".jpg";
			// A fills slot 2 and the face view, B fills slot 0 and pic1, and anything else fills
			// slot 1 and pic2, matching the slot order in photos.
			if (photoType.equals("A")) {
				photos.set(2, new File(destPath));
				x.image().bind(faceView, destPath, imageOptions);
				facePicName = fileName;
			} else if (photoType.equals("B")) {
				photos.set(0, new File(destPath));
				x.image().bind(pic1View, destPath, imageOptions);
				pic1Name = fileName;
			} else {
				photos.set(1, new File(destPath));
				x.image().bind(pic2View, destPath, imageOptions);
				pic2Name = fileName;
			}
		} else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
			// A returned Uri is resolved to a path first; getPathFromUri yields an empty string
			// when it cannot.
			if (data != null && data.getData() != null) {
				this.filePath = getPathFromUri(data.getData());
			}

			// createCameraFile already stored the camera file's path in filePath. This check falls
			// back to cameraFile if the Uri lookup returned empty.
			if (StringUtils.isEmpty(this.filePath)) {
				if (cameraFile != null) {
					this.filePath = this.cameraFile.getPath();
				}
			}
			if (!StringUtils.isEmpty(this.filePath)) {
				try {
					tempFile = createTempImageFile();
				} catch (IOException ie) {
					ie.printStackTrace();
					showSafeToast("获取照片出现了未知问题");
					return;
				}
				String destPath = tempFile.getPath();
				BitmapUtils.compress(this.filePath, destPath);
				String fileName = StringUtils.getFileNameWithoutExtension(destPath) + ".jpg";
				if (photoType.equals("A")) {
					photos.set(2, new File(destPath));
					x.image().bind(faceView, destPath, imageOptions);
					facePicName = fileName;
				} else if (photoType.equals("B")) {
					photos.set(0, new File(destPath));
					x.image().bind(pic1View, destPath, imageOptions);
					pic1Name = fileName;
				} else {
					photos.set(1, new File(destPath));
					x.image().bind(pic2View, destPath, imageOptions);
					pic2Name = fileName;
				}
			}
		}

		// Request code 3 only shows the returned thumbnail in faceView. It does not fill a slot or
		// facePicName, so by itself it does not satisfy the submit checks.
		if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
			if (data == null || data.getExtras() == null) {
				errorAlert(getString(R.string.titleAlert), "获取照片出现了未知问题");
			} else {
				avatarBitmap = data.getExtras().getParcelable("data");
				faceView.setImageBitmap(avatarBitmap);
			}
		}
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId()) {
			case R.id.submit:
				// Checks run in order and stop at the first failure with a toast: name present,
				// name length 1 to 20 after trimming, ID present, ID exactly 18 characters. Every
				// branch ends in break or return, so control never falls into the pic1 case.
				if (StringUtils.isEmpty(nameEdit.getText().toString().trim())) {
					showSafeToast("请输入您的姓名");
					break;
				} else if (nameEdit.getText().toString().trim().length() < 1 || nameEdit.getText().toString().trim().length() > 20) {
					showSafeToast("您输入的姓名格式有误");
					break;
				} else if (StringUtils.isEmpty(idCardEdit.getText().toString().trim())) {
					showSafeToast("请输入您的身份证");
					break;
				} else if (idCardEdit.getText().toString().trim().length() != 18) {
					showSafeToast("请输入完整身份证号码");
					break;
				} else {
					// Every slot still holding the placeholder file means a photo is missing
					for (int i = 0; i < photos.size(); i++) {
						// The first slot still equal to the placeholder ends the handler with a
						// toast; the confirm dialog appears only when all three slots hold photos.
						if (photos.get(i).equals(emptyFile)) {
							showSafeToast("提交照片不能低于3张");
							return;
						}
					}
					errorAlert("您是否确认提交实名制资料", "请确保您填写的资料为本人真实信息且图片清晰可见，否则实名制认证可能会失败，之后您的sim卡将无法正常使用", "确认提交", "返回修改", new DevicSIMAttestationRetryListener(this), new DevicSIMDismissListener(this));
					break;
				}
			case R.id.pic1:
				photoType = "B";
				// Clearing the name before the pick means an aborted or failed pick leaves
				// submitRegistration blocked rather than sending the old name.
				pic1Name = "";
				showPhotoDialog();
				break;
			case R.id.pic3:
				photoType = "C";
				pic2Name = "";
				showPhotoDialog();
				break;
			case R.id.face:
				photoType = "A";
				facePicName = "";
				showPhotoDialog();
				break;
			case R.id.close:
				finish();
				break;
			case R.id.title_bar_contact:
				Intent intent = new Intent(this, WebViewHaveHeadActivity.class);
				// replace removes the pjms/ suffix from the base before the contact page path is
				// appended.
				final String url = "https://service.example/pjms/".replace("pjms/", "");
				intent.putExtra("linkUrl", url + "pingjia/modules/singlepage/contactService.html");
				startActivity(intent);
				break;
			default:
				break;
		}
	}

	@Override
	public void onConfigurationChanged(Configuration config)
	{
		Log.i("UserInfoActivity", "onConfigurationChanged");
		// A landscape configuration is rewritten as portrait before it reaches the superclass.
		if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			Log.i("UserInfoActivity", "横屏");
			config.orientation = Configuration.ORIENTATION_PORTRAIT;
			config.setTo(config);
		} else if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
			Log.i("UserInfoActivity", "竖屏");
		}
		super.onConfigurationChanged(config);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.car_devic_simattestation_activity);
		bindViews();
		// initPhotoSlots reads tipView, contactButton and status, so it must follow bindViews.
		initPhotoSlots();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Drops the slot files and recycles the bitmaps held by the three image views.
		photos.clear();
		BitmapUtils.recycle(pic1View);
		BitmapUtils.recycle(pic2View);
		BitmapUtils.recycle(faceView);
	}

	/**
	 * Same naming as createTempImageFile, but it also records the new file's path in filePath for
	 * the camera result.
	 */
	private File createCameraFile() throws IOException
	{
		String timeStamp = "" + new Date().getTime();
		String imageFileName = "android_" + timeStamp + "_" + UserModel.getInstance().getUserId() + "_" + this.photoType;
		File storageDir = getExternalCacheDir();
		File imageFile = File.createTempFile(imageFileName, ".jpg", storageDir);
		this.filePath = imageFile.getAbsolutePath();
		return imageFile;
	}

	/**
	 * The prefix is android_, the time in milliseconds, the user id and photoType, joined by
	 * underscores. createTempFile appends random digits and .jpg, so repeated picks for one slot
	 * get distinct files. If getExternalCacheDir returns null, createTempFile uses the default
	 * temporary directory.
	 */
	private File createTempImageFile() throws IOException {
		String timeStamp = "" + new Date().getTime();
		String imageFileName = "android_" + timeStamp + "_" + UserModel.getInstance().getUserId() + "_" + this.photoType;
		File storageDir = this.getExternalCacheDir();
		File imageFile = File.createTempFile(imageFileName, ".jpg", storageDir);
		return imageFile;
	}

	/**
	 * 初始化照片插槽
	 */
	private void initPhotoSlots() {
		imageOptions = new ImageOptions.Builder().setIgnoreGif(false).setImageScaleType(ImageView.ScaleType.FIT_CENTER).build();
		photos.clear();
		emptyFile = SDApplication.getAppContext().getExternalCacheDir();
		photos.add(emptyFile);
		photos.add(emptyFile);
		photos.add(emptyFile);
		// Status 3 marks a failed earlier verification: the tip is recoloured and reworded, and
		// the contact button is shown.
		if (!StringUtils.isEmpty(status) && status.equals("3")) {
			tipView.setTextColor(DevicSIMAttestationActivity.this.getResources().getColor(R.color.colorPrimary));
			tipView.setText("注意：您的sim卡实名制失败，智能硬件暂时无法正常使用，需要重新提交认证资料，如有疑问请点击右上角咨询客服人员。");
			contactButton.setVisibility(View.VISIBLE);
		}
	}

	private void bindViews() {
		submitButton = (Button) findViewById(R.id.submit);
		submitButton.setOnClickListener(this);
		pic1View = (ImageView) findViewById(R.id.pic1);
		pic2View = (ImageView) findViewById(R.id.pic3);
		closeButton = (ImageButton) this.findViewById(R.id.close);
		contactButton = (ImageButton) this.findViewById(R.id.title_bar_contact);
		closeButton.setOnClickListener(this);
		contactButton.setOnClickListener(this);
		faceView = (ImageView) findViewById(R.id.face);
		pic1View.setOnClickListener(this);
		pic2View.setOnClickListener(this);
		faceView.setOnClickListener(this);
		nameEdit = (EditText) findViewById(R.id.real_name);
		idCardEdit = (EditText) findViewById(R.id.id_card_number);
		tipView = (TextView) findViewById(R.id.sim_bottom_tip);
		// status comes from the launching Intent and may be null; initPhotoSlots checks for empty
		// before comparing.
		status = getIntent().getStringExtra("status");
	}

	/**
	 * 从相册中获取照片
	 */
	final void pickFromAlbum() {
		// Relies on photoDialog created by showPhotoDialog; the result arrives in onActivityResult
		// with request code 1.
		photoDialog.dismiss();
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		startActivityForResult(intent, 1);
	}

	private void showPhotoDialog()
	{
		// A new dialog is built on every tap, and the option listeners are bound to this instance.
		photoDialog = new Dialog(this);
		photoDialog.setCanceledOnTouchOutside(false);
		Window window = photoDialog.getWindow();
		// The no-title feature is requested before setContentView, because Window features must be
		// set before content is added. The layout then spans full width (-1) with wrapped height
		// (-2).
		window.requestFeature(Window.FEATURE_NO_TITLE);
		window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
		photoDialog.setContentView(R.layout.dialog_popup);
		window.setLayout(-1, -2);
		bindDialogOptions(photoDialog);
		photoDialog.show();
	}

	final void takePhoto()
	{
		this.photoDialog.dismiss();
		try
		{
			// The camera writes to cameraFile through the output extra and returns with request
			// code 2. Any failure is only printed, and the dialog is already dismissed.
			this.cameraFile = this.createCameraFile();
			Intent intent = new Intent();
			intent.setAction("android.media.action.IMAGE_CAPTURE");
			intent.putExtra("orientation", 0);
			Uri imgUri = Uri.fromFile(cameraFile);
			intent.putExtra("output", imgUri);
			this.startActivityForResult(intent, 2);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

    private void bindDialogOptions(final Dialog popUpWindow)
    {
        this.albumOption = popUpWindow.findViewById(R.id.photo_option);
		this.cameraOption = popUpWindow.findViewById(R.id.take_photo_option);
        this.albumOption.setOnClickListener(new AttestationClickListener(this));
        this.cameraOption.setOnClickListener(new CameraOptionListener(this));
    }

	/**
	 * Returns an empty string when the query gives no cursor or throws; the cursor is closed in
	 * finally either way.
	 */
	private String getPathFromUri(final Uri cameraPath) {
		String[] filePathColumn = {MediaStore.Images.Media.DATA};
		String path = "";
		Cursor cursor = null;
		try {
			cursor = SDApplication.getAppContext().getContentResolver().query(cameraPath, filePathColumn, null, null, null);
			if (cursor != null) {
				int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				cursor.moveToFirst();
				path = cursor.getString(columnIndex);
			}
		} catch (final Exception ex) {
			return path;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return path;
	}

	/**
	 * Exists only to construct a Handler on the current thread's Looper for startSubmit.
	 */
	class TimeoutHandler extends Handler {
		TimeoutHandler() {
		}
	}
}
