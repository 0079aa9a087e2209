package com.zendatix.chehei.util;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Sends a queue of files into one remote folder over one FTP connection, a transfer at a time:
 * after each, its task listener either starts the next transfer (TransferCallbackTwo) or, after
 * the last, finishes (TransferCallbackOne), and passes the names stored so far to the result
 * listener, when there is one, with code 1. A file the server refuses is reported failed and the
 * queue goes on.
 */
public class FtpUploader {

    interface TaskListener {
        void onComplete();

        void onResult(List<String> names);
    }

    public interface ResultListener {
        void onResult(int code, List<String> names);
    }

    final ResultListener listener;
    private final LinkedList<File> queue;
    private final String remotePath;
    private final FtpUtil.ProgressListener progress;
    private final List<String> stored = new ArrayList<>();
    private final FtpUtil ftp = new FtpUtil();

    public FtpUploader(List<File> files, String remotePath, FtpUtil.ProgressListener progress, ResultListener listener) {
        this.queue = new LinkedList<>(files);
        this.remotePath = remotePath;
        this.progress = progress;
        this.listener = listener;
    }

    /**
     * Runs the whole queue on the calling thread; throws when the server can't be reached, refuses
     * the account or the folder.
     */
    public void upload() throws IOException {
        try {
            ftp.connect();
            ftp.changeDirectory(remotePath);
        } catch (IOException e) {
            // The connection is closed before rethrowing, so a failed login or folder leaves no
            // socket open.
            ftp.disconnect();
            throw e;
        }
        // With an empty queue the connection is only closed, and neither listener is called.
        if (queue.isEmpty()) {
            finishTransfer();
        } else {
            startTransfer();
        }
    }

    void startTransfer() {
        File file = queue.poll();
        // The listener is picked after poll(), so the last file, which leaves the queue empty,
        // gets TransferCallbackOne.
        TaskListener task = queue.isEmpty() ? new TransferCallbackOne(this) : new TransferCallbackTwo(this);
        try {
            if (ftp.store(file, progress)) {
                stored.add(file.getName());
            }
        } catch (IOException e) {
            // A file that throws is only reported failed; the listener below still runs, so the
            // queue goes on.
            progress.onProgress(FtpUtil.UPLOAD_FAIL, 0, file);
        }
        // A copy, so a listener that keeps the list does not see names added by later transfers.
        task.onResult(new ArrayList<>(stored));
        task.onComplete();
    }

    void finishTransfer() {
        ftp.disconnect();
    }
}
