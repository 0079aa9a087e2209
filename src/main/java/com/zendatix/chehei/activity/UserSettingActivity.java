/*
 * Profile settings screen that shows the avatar and name and offers the address list, password
 * change, nickname edit, avatar change and logout. A new avatar comes from the gallery (request 1)
 * or the camera (request 2), and either result feeds startCrop. startCrop's system crop action
 * (request 3) writes a fixed file, which is then compressed into a temp file, shown and uploaded.
 * imagePath carries the chosen image between these steps, and uploadImageName names what
 * uploadPortrait sends. Logout, nickname and portrait updates go out as signed ApiRequests handled
 * by separate callback classes.
 */
package com.zendatix.chehei.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.models.UserModel;
import com.zendatix.chehei.models.requestModels.LogoutRequestModel;
import com.zendatix.chehei.models.requestModels.UpdateUserPortraitRequestModel;
import com.zendatix.chehei.models.requestModels.UserNameRequestMode;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.request.LogoutRequest;
import com.zendatix.chehei.request.UpdateNickNameRequest;
import com.zendatix.chehei.request.UpdatePortraitRequest;
import com.zendatix.chehei.ui_elements.ActionSheetDialog;
import com.zendatix.chehei.util.BitmapUtils;
import com.zendatix.chehei.util.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.util.Date;

import org.xutils.image.ImageOptions;

public class UserSettingActivity extends BaseActivity implements View.OnClickListener {

	private ImageButton backButton;
	private static final String TAG = "UserInfoActivity";
	/**
	 * Set only after a crop succeeds; uploadPortrait sends nothing while it is empty.
	 */
	private String uploadImageName;
	private Button logoutButton;
	private CircleImageView avatarImage;
	/**
	 * Written by createCaptureFile and by the gallery, camera and crop results; startCrop returns
	 * early while it is null.
	 */
	private String imagePath=null;
	/**
	 * Taken from the headURL extra in initData and loaded into the placeholder view.
	 */
	private String headUrl="";
	private ImageOptions imageOptions;
	private ImageView avatarPlaceholder;
	private Dialog photoDialog;
	private TextView pickPhotoButton;
	private TextView takePhotoButton;
	private RelativeLayout logoutLayout;
	TextView nameText;
	private RelativeLayout headPortraitLayout;
	private RelativeLayout changeAvatarLayout;
	private RelativeLayout addressLayout;
	/**
	 * Set in startCrop and read back when the crop result (request 3) arrives.
	 */
	private Uri cropOutputUri;
	/**
	 * Path of the compressed copy of the cropped image, which is the copy shown in the avatar
	 * view.
	 */
	String croppedPath;
	private File croppedFile;
	private View addressButton;

	/**
	 * Called once from initData, after initViews has found the header row.
	 */
	private void bindHeadClick(){
		headPortraitLayout.setOnClickListener(new NicknameEditClickListener(this));
	}

	/**
	 * Temp file the camera is told to write into; it is the fallback image when the camera result
	 * yields no path.
	 */
	File captureFile=null;

	/**
	 * Dismisses the avatar dialog and starts the camera with a temp output file; the result
	 * arrives as request code 2, and any failure is only printed.
	 */
	final void takePhoto(){
		photoDialog.dismiss();
		try {
			// createCaptureFile also sets imagePath to the new file, so a crop can start even when
			// the camera returns no data.
			captureFile=createCaptureFile();
			Intent intent=new Intent();
			intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra("orientation", 0);
			Uri uri=Uri.fromFile(captureFile);
			intent.putExtra(MediaStore.EXTRA_OUTPUT,uri);
			startActivityForResult(intent, 2);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns without a loading dialog or a request when no cropped file name exists yet.
	 */
	final void uploadPortrait() {

		if ( StringUtils.isEmpty(uploadImageName)) {

			return;
		}

		showTransparentLoadingDialog();

		UpdateUserPortraitRequestModel post = new UpdateUserPortraitRequestModel();

		post.imageName = uploadImageName;

		ApiRequest request = new UpdatePortraitRequest(post);
		request.setNeedSignature(true);
		request.setCallback(new UserSettingRequestCallback(this));
		request.send(this);
	}

	/**
	 * Sends UserModel's full name as the new nickname in a signed request answered by
	 * SetUsernameCallback.
	 */
	final void updateUserName(){
		showTransparentLoadingDialog();

		UserNameRequestMode post = new UserNameRequestMode();
		post.setUserName(UserModel.getInstance().getFullName());
		ApiRequest request = new UpdateNickNameRequest(post);
		request.setNeedSignature(true);
		request.setCallback(new SetUsernameCallback(this));
		request.send(this.getApplicationContext());
	}

	/**
	 * Reset to 0 each time waitForPortraitUpload starts.
	 */
	int uploadStatus = 0;

	/**
	 * Created with the no-argument constructor, so it binds to the Looper of the thread that
	 * builds it.
	 */
	class TimeoutHandler extends Handler {



	}

	/**
	 * Resets uploadStatus and shows the loading dialog. It then schedules NetworkTimeoutRunnable
	 * 30000 ms (30 seconds) later and starts AvatarUploadRunnable on a new thread; both runnables
	 * receive this activity.
	 */
	final void waitForPortraitUpload() {

		uploadStatus = 0;

		showTransparentLoadingDialog();
		new TimeoutHandler().postDelayed(new NetworkTimeoutRunnable(this), 30000);
		Thread demo = new Thread(new AvatarUploadRunnable(this));
		demo.start();
	}



	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Projection used to read a media store entry's file path.
		String[] proj = new String[] { MediaStore.Images.Media.DATA };
        // Gallery result; a resultCode of -1 is Activity.RESULT_OK.
        if (requestCode == 1 && resultCode == -1 && data != null) {
        	String imageString = data.getData().getPath();
        	// Paths under /external are media store entries; resolve the file path
        	if (imageString.startsWith("/external")) {
				Cursor cursor = getContentResolver().query(data.getData(), proj, null, null, null);
				// A null or empty cursor leaves imagePath null, so startCrop does nothing.
				imagePath = null;
				if (cursor != null) {
					try {
						if (cursor.moveToFirst()) {
							int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
							imagePath = cursor.getString(column_index);
						}
					} finally {
						cursor.close();
					}
				}
			} else {
				// Other URIs are used as plain file paths, so a file URI whose path is
				// /sdcard/a.jpg gives /sdcard/a.jpg.
				imagePath = imageString;
			}
        	startCrop();
        }
		// Camera result: a URI in the result is resolved through the media store first, and if
		// that gives nothing the temp capture file is used.
		if(requestCode == 2 && resultCode == -1){
			if (data != null && data.getData() != null) {
				// getPathFromUri returns an empty string on any failure, and the next check
				// catches that.
				imagePath = getPathFromUri(data.getData());
        	}
			if (StringUtils.isEmpty(imagePath) && captureFile!=null) {
        		imagePath = captureFile.getPath();
        	}
			if (!StringUtils.isEmpty(imagePath)) {
				startCrop();
			}
		}
		// Crop result: the cropped image sits at cropOutputUri, and it is compressed into a fresh
		// temp file whose copy is shown and uploaded.
		if(requestCode==3 && resultCode==-1) {
			if(data != null){
				imagePath=cropOutputUri.getEncodedPath();
				// If createCropFile throws, the user is told and the crop is not used.
				try {
					croppedFile=createCropFile();
				} catch (IOException e) {
					e.printStackTrace();
					errorAlert(getString(R.string.app_name), "获取照片出现了未知问题");
					return;
				}
				croppedPath=croppedFile.getPath();
				// The decode below reads the compressed copy at croppedPath, not the crop output
				// itself.
				BitmapUtils.compress(imagePath, croppedPath);
				Bitmap bitmap=BitmapFactory.decodeFile(croppedPath);
				avatarImage.setImageBitmap(bitmap);
				avatarImage.setVisibility(View.VISIBLE);
				avatarPlaceholder.setVisibility(View.GONE);
				// Setting uploadImageName here is what lets uploadPortrait send a request.
				uploadImageName=StringUtils.getFileNameWithoutExtension(croppedPath)+".jpg";

				waitForPortraitUpload();
			}
			else {
	        	// An OK crop result with no data Intent gets the same alert as a failure to create
	        	// the file.
	        	errorAlert(getString(R.string.app_name), "获取照片出现了未知问题");
	        }
		}
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
	        // The logout button and the logout row both open the same confirmation sheet.
	        case R.id.button_logout:
	        	showLogoutSheet();
	            break;
	        case R.id.changeAvatarLayout:
	        	showPhotoDialog();
	        	break;
	        case R.id.activity_setting_headerBackButton:
	        	finish();
	        	break;
	        case R.id.activity_user_info_logoutlayout:
	        	showLogoutSheet();
	        	break;
	         case R.id.address:
	        	startActivity(new Intent(UserSettingActivity.this,AddressListActivity.class));
	        	break;
	        // The modifyPawd row is bound in initViews through the addressLayout field and opens
	        // the password screen.
	        case R.id.modifyPawd:
				startActivity(new Intent(UserSettingActivity.this, ModifyPasswordActivity.class));
				break;
	        default:
	        	break;
			}
	}

    /**
     * Logs the new orientation. For landscape, it writes the portrait screen-orientation constant
     * into the config's orientation field before passing the config on.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig){
		Log.i(TAG, "onConfigurationChanged");
        int ori=newConfig.orientation;
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {// 横屏
        	Log.i(TAG, "横屏");
			newConfig.orientation=ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
			newConfig.setTo(newConfig);
        } else if (ori == Configuration.ORIENTATION_PORTRAIT) {// 竖屏
        	Log.i(TAG, "竖屏");
        }
        super.onConfigurationChanged(newConfig);
    }

	/**
	 * The layout must be set before initViews looks up views, and initViews must run before
	 * initData, which writes to nameText and the avatar views.
	 */
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_user_info);

        initViews();

        initData();
    }

	/**
	 * Creates an empty temp JPEG named from the current time and the user id, and records its path
	 * in imagePath as a side effect; throws IOException if the file cannot be created.
	 */
	private File createCaptureFile() throws IOException {
		String imageFileName = "android_" + new Date().getTime() + "_"
				+ UserModel.getInstance().getUserId() + "_headimg";
		// If this returns null, File.createTempFile uses the system temp directory instead.
		File storageDir = getExternalCacheDir();
		File image = File.createTempFile(imageFileName, /* prefix */
		".jpg", /* suffix */
		storageDir /* directory */
		);
		imagePath = image.getAbsolutePath();
		return image;
	}
    /**
     * Same naming and location as createCaptureFile, but leaves imagePath alone; it holds the
     * compressed crop copy.
     */
    private File createCropFile() throws IOException {
    	String imageFileName = "android_" + new Date().getTime() + "_"
    		+ UserModel.getInstance().getUserId() + "_headimg";
    	File storageDir = getExternalCacheDir();
			File image = File.createTempFile(imageFileName, /* prefix */
			".jpg", /* suffix */
			storageDir /* directory */
			);
			return image;
	}
    /**
     * Launches the system crop action on imagePath to produce a 1:1, 100x100 JPEG, with the result
     * returned as request code 3.
     */
    private void startCrop() {
    	// Nothing to crop, for example after a gallery lookup that found no row.
    	if (imagePath == null) {
    		return;
    	}
    	Uri cropTempUri =  Uri.fromFile(new File(imagePath));
		try {
			Intent intent = new Intent("com.android.camera.action.CROP");
			intent.setDataAndType(cropTempUri, "image/*");
			intent.putExtra("crop", "true");
			intent.putExtra("aspectX", 1);
			intent.putExtra("aspectY", 1);
			intent.putExtra("outputX", 100);
			intent.putExtra("outputY", 100);
			// With return-data false the image is expected in the output file, which the request-3
			// branch reads through cropOutputUri.
			intent.putExtra("return-data", false);

			// Every crop reuses this one fixed file and overwrites the previous crop.
			cropOutputUri = Uri.parse("file:///" +
					Environment.getExternalStorageDirectory().getPath() + "/small.jpg");


			intent.putExtra(MediaStore.EXTRA_OUTPUT, cropOutputUri);

			intent.putExtra("outputFormat",
			Bitmap.CompressFormat.JPEG.toString());
			startActivityForResult(intent,
			3);
		} catch (ActivityNotFoundException anfe) {
			Toast.makeText(this, "Your device doesn't support the crop action!",
			Toast.LENGTH_SHORT).show();
		}
	}

    /**
     * Shows the loading dialog and sends a signed logout request whose reply LogoutCallback
     * handles.
     */
    final void logout() {

        showTransparentLoadingDialog();

        LogoutRequestModel post = new LogoutRequestModel();

        ApiRequest request = new LogoutRequest(post);
        request.setNeedSignature(true);
        request.setCallback(new LogoutCallback(this));
        request.send(this);
    }

    /**
     * Loads headURL into the placeholder as a circular, memory-cached image, with the default
     * portrait on failure; the name text stays unchanged when UserModel has no full name.
     */
    private void initData(){
    	headUrl=getIntent().getStringExtra("headURL");
    	imageOptions=new ImageOptions.Builder().setImageScaleType(ImageView.ScaleType.FIT_XY).setUseMemCache(true).setCircular(true).setFailureDrawableId(R.mipmap.user_setting_head_portrait).build();
    	org.xutils.x.image().bind(avatarPlaceholder, headUrl, imageOptions);
		String fullName = UserModel.getInstance().getFullName();
		if(!StringUtils.isEmpty(fullName)){
			nameText.setText(fullName);
		}
		bindHeadClick();
    }

    /**
     * Registers this activity as the click listener of each tappable view, so onClick dispatches
     * on view id.
     */
    private void initViews() {

    	logoutButton=(Button) findViewById(R.id.button_logout);
    	logoutButton.setOnClickListener(this);
    	addressButton=findViewById(R.id.address);
    	addressButton.setOnClickListener(this);
		avatarPlaceholder=(ImageView) findViewById(R.id.avatar_placeholder);
		avatarImage=(CircleImageView) findViewById(R.id.avatar_image);
    	backButton = (ImageButton) findViewById(R.id.activity_setting_headerBackButton);
    	backButton.setOnClickListener(this);
    	nameText=(TextView)findViewById(R.id.userName);
    	headPortraitLayout=(RelativeLayout) findViewById(R.id.activity_user_info_headlayout);
    	changeAvatarLayout = (RelativeLayout) findViewById(R.id.changeAvatarLayout);
    	changeAvatarLayout.setOnClickListener(this);
        logoutLayout=(RelativeLayout) findViewById(R.id.activity_user_info_logoutlayout);
        logoutLayout.setOnClickListener(this);

				// The password row is stored in the field named addressLayout, while addressButton
				// holds the address row.
				addressLayout = (RelativeLayout) findViewById(R.id.modifyPawd);
				addressLayout.setOnClickListener(this);

			}

	/**
	 * Dismisses the avatar dialog and opens the gallery picker; the result arrives as request code
	 * 1.
	 */
	final void pickFromGallery(){
		photoDialog.dismiss();
		Intent intent=new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		startActivityForResult(intent, 1);
	}
    /**
     * A confirmation sheet that cannot be cancelled, whose single red item is handled by
     * UserSettingSheetListener.
     */
    private void showLogoutSheet() {
		new ActionSheetDialog(UserSettingActivity.this).builder()
				.setTitle("确定要退出登录吗")
				.setCancelable(false)
				.setCanceledOnTouchOutside(false)
				.addSheetItem("退出登录",ActionSheetDialog.SheetItemColor.Red,new UserSettingSheetListener(this))
				.show();
	}

    /**
     * A new dialog is built on each call, and photoDialog keeps the latest one so takePhoto and
     * pickFromGallery can dismiss it.
     */
    private void showPhotoDialog(){
		photoDialog=new Dialog(UserSettingActivity.this);
		photoDialog.setCanceledOnTouchOutside(false);
		Window window=photoDialog.getWindow();
		// requestFeature must run before setContentView, or the window throws.
		window.requestFeature(Window.FEATURE_NO_TITLE);
		window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
		photoDialog.setContentView(R.layout.change_avatar_layout);
		window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

		bindPhotoDialog(photoDialog);

		photoDialog.show();
	}
    private void bindPhotoDialog(Dialog dlg){
		takePhotoButton=(TextView) dlg.findViewById(R.id.takephoto);
		pickPhotoButton=(TextView) dlg.findViewById(R.id.pickphoto);

		takePhotoButton.setOnClickListener(new UserSettingClickListener(this));
		pickPhotoButton.setOnClickListener(new SettingClickListener(this));
	}

	/**
	 * Resolves a content URI to a file path through the media store's DATA column. It returns an
	 * empty string when the query gives no cursor or anything throws, and it closes the cursor in
	 * every case.
	 */
	private String getPathFromUri(Uri uri) {
		String path = "";
		Cursor cursor = null;
		try {
			String[] proj = { MediaStore.Images.Media.DATA };
			cursor = SDApplication.getAppContext().getContentResolver().query(uri, proj, null, null, null);
			if (cursor == null) {
				return path;
			}
			int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			// On an empty cursor, getString throws and the catch leaves the empty path.
			cursor.moveToFirst();
			path = cursor.getString(column_index);
		} catch (Exception e) {
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return path;

	}

}
