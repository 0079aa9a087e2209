package com.zendatix.chehei.activity.Document_Folder;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.zendatix.chehei.R;
import com.zendatix.chehei.activity.BaseActivity;
import com.zendatix.chehei.models.PerSon.HeadImageBean;
import com.zendatix.chehei.net.RetrofitFactory;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.util.CommonUtils;
import com.zendatix.chehei.util.SignedBody;

import java.io.File;
import java.util.HashMap;
import java.util.TreeMap;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * What the two-sided document detail screens share (身份证, 行驶证): opened from the coupon screen's
 * document card they show the stored document (details and both sides); opened from the upload
 * screen with the two photos they are the form to add it: "save" uploads the front, then the back,
 * then the screen's submit (called by its path consumer after the back) stores the details with
 * both pictures.
 */
abstract class DocumentDetailActivity extends BaseActivity {

    /**
     * Intent extra keys written by DocumentUploadActivity.next; a present positive path means add
     * mode.
     */
    static final String EXTRA_POSITIVE = "positiveFile";
    static final String EXTRA_NEGATIVE = "negativeFile";

    TextView toolbarSubtitle;
    ImageView toolbarIcBack;
    TextView toolbarTitle;
    ImageView imgPositive;
    ImageView imgNagative;
    Button btnSure;

    /** The photos to add (add mode), and their stored paths once uploaded. */
    File positiveFile;
    File negativeFile;
    String positivePath;
    String negativePath;

    /** The upload screen the subtitle (重新上传) opens. */
    private final Class<?> uploadScreen;

    /**
     * Subclasses need a public no-arg constructor that passes their upload screen, since Android
     * creates activities through one.
     */
    DocumentDetailActivity(Class<?> uploadScreen) {
        this.uploadScreen = uploadScreen;
    }

    /** Asks for the stored document's details (view mode). */
    abstract void loadDetail();

    /** Takes one side's stored path: side 0 the front, any other the back, which then submits. */
    abstract Consumer<HeadImageBean> pathConsumer(int side);

    /** Logs a failed upload and closes the loading dialog. */
    abstract Consumer<Throwable> uploadError();

    /** Once the views are bound: add mode shows the two photos, else the stored document loads. */
    final void showDocument() {
        String positive = getIntent().getStringExtra(EXTRA_POSITIVE);
        if (positive != null) {
            positiveFile = new File(positive);
            // next always puts both extras; a missing back path here would make new File throw.
            negativeFile = new File(getIntent().getStringExtra(EXTRA_NEGATIVE));
            Glide.with(this).load(positiveFile).into(imgPositive);
            Glide.with(this).load(negativeFile).into(imgNagative);
            toolbarSubtitle.setVisibility(View.GONE);
            // the form closes with the upload screens once the document is saved
            SDApplication.addActivity(this);
        } else {
            toolbarSubtitle.setText("重新上传");
            btnSure.setText("确定");
            loadDetail();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_ic_back_btn:
                finish();
                break;
            case R.id.toolbar_subtitle:
                startActivity(new Intent(mContext, uploadScreen));
                break;
            case R.id.btn_sure:
                // View mode has no files, so sure only closes the screen.
                if (positiveFile == null) {
                    finish();
                } else {
                    uploadImages();
                }
                break;
        }
    }

    /**
     * The front, then the back: each stored path comes back to the path consumer, which submits
     * after the back; the loading dialog stays until the details are stored (or closes here when a
     * picture was refused).
     */
    @SuppressLint("CheckResult")
    private void uploadImages() {
        CommonUtils.showLoading(this);
        // concat subscribes to the back upload only after the front completes, so pathConsumer(0)
        // always runs before pathConsumer(1); if the front fails, the back is never sent and
        // uploadError runs.
        Observable.concat(upload(positiveFile).doOnNext(pathConsumer(0)),
                upload(negativeFile).doOnNext(pathConsumer(1)))
                .ignoreElements()
                .subscribe(() -> {
                    // A null negativePath at completion means the back produced no stored path, so
                    // nothing submitted and the dialog must close here; otherwise the submit
                    // closes it.
                    if (negativePath == null) {
                        dismissTransparentLoadingDialog();
                    }
                }, uploadError());
    }

    private Observable<HeadImageBean> upload(File file) {
        // Each upload signs an empty parameter map; only userId, channelId and signature from it
        // are sent with the image.
        TreeMap<String, String> parts = SignedBody.parts(this, new HashMap<String, String>());
        return RetrofitFactory.createService("https://app.example/pjms/")
                .uploadHeadImage(SignedBody.image(file), SignedBody.text(parts.get("userId")),
                        SignedBody.text(parts.get("channelId")), SignedBody.text(parts.get("signature")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** False, with the loading dialog closed and a message, when a picture was not stored. */
    final boolean picturesStored() {
        // Either path missing stops the submit, so details are never stored without both pictures.
        if (positivePath == null || negativePath == null) {
            dismissTransparentLoadingDialog();
            Toast.makeText(mContext, "图片上传失败，请重试", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
}
