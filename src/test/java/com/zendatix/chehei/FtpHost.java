package com.zendatix.chehei;

import com.zendatix.chehei.util.FtpUtil;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Collections;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;

/**
 * The app's FTP server (util.FtpUtil's account), for the start command and the tests: Apache
 * FtpServer on a free port of the stand-in's address, which the hosts file gives ftp.example. Files
 * land under the given folder, which the system property ftp.root names for the backend stand-in.
 */
final class FtpHost {

    private FtpHost() {
    }

    static FtpServer start(File root) throws Exception {
        String ip = System.getProperty("stub.ip", "127.0.0.1");
        // Port 0 asks the system for a free port. The socket closes before the listener binds that
        // port, and FtpUtil.port points the app at it.
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getByName(ip))) {
            FtpUtil.port = free.getLocalPort();
        }
        FtpServerFactory factory = new FtpServerFactory();
        ListenerFactory listener = new ListenerFactory();
        listener.setServerAddress(ip);
        listener.setPort(FtpUtil.port);
        factory.addListener("default", listener.createListener());
        BaseUser user = new BaseUser();
        user.setName(FtpUtil.user);
        user.setPassword(FtpUtil.password);
        user.setHomeDirectory(root.getPath());
        // Write permission lets uploads create the user's folders and files.
        user.setAuthorities(Collections.singletonList(new WritePermission()));
        factory.getUserManager().save(user);
        FtpServer server = factory.createServer();
        server.start();
        // The property is set only after start, so the backend reads files from a running server's
        // root.
        System.setProperty("ftp.root", root.getPath());
        return server;
    }
}
