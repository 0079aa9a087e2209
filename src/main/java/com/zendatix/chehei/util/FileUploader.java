package com.zendatix.chehei.util;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * The screens' FTP upload (FtpUploader over FtpUtil): files go into a remote folder (for the app
 * "channelType/userId") under their own names, on the calling thread (the screens start it on a
 * background one). The listener hears "ftp文件正在上传" every 10 KB and "ftp文件上传成功" or
 * "ftp文件上传失败" for each file; a server that can't be reached throws instead.
 */
public class FileUploader implements FtpUploader.ResultListener {

    public interface FtpListener {
        void onFtpProgress(String message, long size, File file);
    }

    public void upload(File file, String remotePath, FtpListener listener) throws IOException {
        // The single file is wrapped in a list so both methods go through FtpUploader the same
        // way.
        new FtpUploader(Collections.singletonList(file), remotePath, listener::onFtpProgress, this).upload();
    }

    public void uploadFiles(LinkedList<File> files, String remotePath, FtpListener listener) throws IOException {
        new FtpUploader(files, remotePath, listener::onFtpProgress, this).upload();
    }

    @Override
    public void onResult(int code, List<String> names) {
        // This only logs; each file's outcome reaches the screens through their FtpListener.
        Log.i("FileUploader", "stored on the ftp server: " + names);
    }
}
