/*
 * Checks that `FileUploader` sends pictures to the local FTP server. Before each test an `FtpHost`
 * starts on a new temporary root, and after it the server stops. Each test uploads generated
 * files, collects the listener's messages in `heard` in arrival order, and compares bytes with
 * what arrived under the root. The last test swaps the static FTP password to show that a refused
 * login throws without any message.
 */
package com.zendatix.chehei;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zendatix.chehei.constants.AppConfig;
import com.zendatix.chehei.util.FileUploader;
import com.zendatix.chehei.util.FtpUtil;

import org.apache.ftpserver.FtpServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

/**
 * J16 (avatar) and J32 (SIM real-name photos): the pictures go to the app's FTP server into the
 * user's folder "channelType/userId", as AvatarUploadRunnable and AttestationUploadTask call
 * FileUploader, on the FTP server the start command runs too (FtpHost).
 */
@RunWith(RobolectricTestRunner.class)
public class FtpUploadTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private File root;
    private FtpServer server;
    /**
     * Each test instance gets a new list, so messages never carry over between tests.
     */
    private final List<String> heard = new ArrayList<>();

    @Before
    public void ftpServer() throws Exception {
        root = tmp.newFolder("ftp");
        server = FtpHost.start(root);
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * The random generator is seeded with the size, so the same size always gives the same bytes.
     * The content is not a real image, and the upload copies it byte for byte.
     */
    private File picture(String name, int size) throws IOException {
        byte[] bytes = new byte[size];
        new Random(size).nextBytes(bytes);
        File file = tmp.newFile(name);
        Files.write(file.toPath(), bytes);
        return file;
    }

    private byte[] arrived(String path) throws IOException {
        return Files.readAllBytes(new File(root, path).toPath());
    }

    @Test
    public void j16AvatarArrivesInTheUsersFolder() throws Exception {
        File avatar = picture("crop_1.jpg", 30 * 1024);
        // The file keeps its local name in the remote folder. The path passed in starts with
        // `channelType`, and the assertion below expects it under "pingjia/42".
        new FileUploader().upload(avatar, AppConfig.channelType + "/42", (message, size, file) -> heard.add(message));

        assertArrayEquals(Files.readAllBytes(avatar.toPath()), arrived("pingjia/42/crop_1.jpg"));
        // progress every 10 KB, then the success the screen waits for
        assertTrue(heard.contains("ftp文件正在上传"));
        assertEquals("ftp文件上传成功", heard.get(heard.size() - 1));
    }

    @Test
    public void j32ThreePhotosEachReportedOnOneConnection() throws Exception {
        LinkedList<File> photos = new LinkedList<>();
        for (String name : new String[] {"front.jpg", "back.jpg", "face.jpg"}) {
            photos.add(picture(name, 2048));
        }
        // All three files go through one `uploadFiles` call. Each 2048-byte file is smaller than
        // the 10 KB progress step, so only the three success messages arrive, in list order.
        new FileUploader().uploadFiles(photos, "pingjia/7", (message, size, file) -> heard.add(message + " " + file.getName()));

        assertEquals(Arrays.asList("ftp文件上传成功 front.jpg", "ftp文件上传成功 back.jpg", "ftp文件上传成功 face.jpg"), heard);
        assertArrayEquals(Files.readAllBytes(photos.get(2).toPath()), arrived("pingjia/7/face.jpg"));
    }

    @Test(expected = IOException.class)
    public void refusedAccountThrowsAndReportsNothing() throws Exception {
        // `FtpUtil.password` is static, so it is restored in `finally` for later tests. The check
        // that `heard` is empty runs even when `IOException` is thrown, and JUnit then checks that
        // exception.
        String password = FtpUtil.password;
        FtpUtil.password = "wrong";
        try {
            new FileUploader().upload(picture("crop_2.jpg", 100), "pingjia/42", (message, size, file) -> heard.add(message));
        } finally {
            FtpUtil.password = password;
            assertTrue(heard.isEmpty());
        }
    }
}
