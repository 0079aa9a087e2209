package com.zendatix.chehei;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see README): starts the backend stand-in (in Robolectric's sandbox, where the
 * steps reach it too), then runs the app under Robolectric as a
 * phone does (the manifest's Application, its launcher activity and every Intent the app starts after
 * it), with the app's FTP server (FtpHost) beside, takes the steps of the file named by -Dsteps (none:
 * it waits out the splash) and prints the screen as soon as each has run; a failing step ends it non-zero.
 * Robolectric sets up its sandbox only through its JUnit runner, so main() runs this class with JUnitCore.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) throws Exception {
        Result r = JUnitCore.runClasses(Start.class);
        // Failures are only printed; the exit code is what a caller checks: 0 when every step ran,
        // 1 otherwise.
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        // The server starts before the app launches, so the requests the app makes on start find
        // it listening.
        TestSupport.server();
        // Each run serves a new temporary directory, so no files carry over from an earlier run.
        FtpHost.start(Files.createTempDirectory("ftp").toFile());
        String file = System.getProperty("steps", "");
        // with no file the phone is left alone while the splash counts down to the screen after it
        List<String> steps = file.isEmpty() ? Collections.singletonList("wait 8") : Files.readAllLines(Paths.get(file));
        Phone.run(new Phone().launch(), steps, System.out::println);
    }
}
