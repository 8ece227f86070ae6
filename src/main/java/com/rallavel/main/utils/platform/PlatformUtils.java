package com.rallavel.main.utils.platform;

import com.rallavel.main.utils.log.LogUtils;

import java.io.IOException;
import java.util.Scanner;
import java.util.regex.Pattern;

/**
 * Operating system checks and queries.
 */
public class PlatformUtils {

    /**
     * Volume serial number as printed by "vol", such as "1A2B-3C4D", in any language.
     */
    private static final Pattern SERIAL_NUMBER = Pattern.compile("[0-9A-F]{4}-[0-9A-F]{4}");

    public static boolean isWindows() {
        return System.getProperty("os.name").toLowerCase().startsWith("windows");
    }

    /**
     * Asks Windows for the volume serial number of a drive, such as "C:", through "cmd /c vol".
     *
     * @param drive The drive.
     * @return The serial number, or "" when it can't be read.
     */
    public static String getSystemDriveSerialNumberW32(final String drive) {
        try {
            Process process = new ProcessBuilder("cmd", "/c", "vol", drive).redirectErrorStream(true).start();
            Scanner scanner = new Scanner(process.getInputStream());
            String serial = scanner.findWithinHorizon(SERIAL_NUMBER, 0);
            scanner.close();
            return serial != null ? serial : "";
        } catch (IOException e) {
            LogUtils.error("Could not read the serial number of " + drive + ": " + e.getMessage());
            return "";
        }
    }
}
