package com.zendatix.chehei.util;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * One connection to the app's FTP server (Apache commons-net), where the app puts the pictures
 * it then names to the backend (avatar, real-name photos). The server's address and account are
 * the settings below: the host resolves through the system's hosts, which point it at this
 * machine in runs and tests. A file being sent reports "ftp文件正在上传" every 10 KB, then
 * "ftp文件上传成功" or "ftp文件上传失败".
 */
public class FtpUtil {
    public static String host = "ftp.example";
    public static int port = 21;
    public static String user = "chehei";
    public static String password = "chehei";

    public static final String UPLOAD_SUCCESS = "ftp文件上传成功";
    public static final String UPLOAD_FAIL = "ftp文件上传失败";

    public interface ProgressListener {
        void onProgress(String message, long bytes, File file);
    }

    private final FTPClient client = new FTPClient();

    /**
     * Connects and logs in, sending files as binary in passive mode; a server that can't be
     * reached or refuses the account throws.
     */
    public void connect() throws IOException {
        // This must be set before connect(), so file and folder names such as Chinese ones travel
        // as UTF-8.
        client.setControlEncoding("UTF-8");
        client.connect(host, port);
        // connect() does not fail on a negative greeting, so the reply code is checked first;
        // login is only tried after a positive one.
        if (!FTPReply.isPositiveCompletion(client.getReplyCode()) || !client.login(user, password)) {
            // The reply is read before disconnect(), so the exception carries the server's text.
            String reply = client.getReplyString();
            disconnect();
            throw new IOException("ftp server refused: " + reply);
        }
        // In passive mode the client opens the data connection. Binary type keeps the picture
        // bytes from FTP's default ASCII line-ending translation.
        client.enterLocalPassiveMode();
        client.setFileType(FTP.BINARY_FILE_TYPE);
    }

    /**
     * Goes into the remote folder (e.g. "pingjia/123"), making each level that is missing.
     */
    public void changeDirectory(String remotePath) throws IOException {
        // Empty parts, from a leading, trailing or doubled "/", are skipped, so "/a/b" is entered
        // relative to the login folder, not from the root.
        for (String part : remotePath.split("/")) {
            if (part.isEmpty() || client.changeWorkingDirectory(part)) {
                continue;
            }
            // A level that can't be made or entered throws, naming the whole path and the server's
            // reply.
            if (!client.makeDirectory(part) || !client.changeWorkingDirectory(part)) {
                throw new IOException("ftp folder " + remotePath + " refused: " + client.getReplyString());
            }
        }
    }

    /**
     * Sends the file into the current folder under its own name; true when the server stored it.
     */
    public boolean store(File file, ProgressListener listener) throws IOException {
        boolean stored;
        try (FileInputStream source = new FileInputStream(file)) {
            stored = client.storeFile(file.getName(), new UploadProgressInputStream(source, listener, file));
        }
        // The final report gives the whole file length as its byte count, whether or not the store
        // succeeded.
        listener.onProgress(stored ? UPLOAD_SUCCESS : UPLOAD_FAIL, file.length(), file);
        return stored;
    }

    /**
     * Logout is only tried while connected. A failed logout still lets disconnect() close the
     * socket.
     */
    public void disconnect() {
        try {
            if (client.isConnected()) {
                client.logout();
            }
        } catch (IOException e) {
            // the connection is closed below all the same
        }
        try {
            client.disconnect();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
