package com.rallavel.main.utils.io;

import com.rallavel.main.utils.log.LogUtils;
import com.rallavel.main.utils.platform.PlatformUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.swing.filechooser.FileSystemView;

/**
 * Represents a set of IO utilities.
 *
 * 
 */
public class IOUtils {

    /**
     * Retrieves a File's extension.
     *
     * @param file The File.
     * @return The extension of the given File.
     */
    public static String getExtension(final File file) {
        String extension = null;
        String name = file.getName();
        int i = name.lastIndexOf('.');

        if (i > 0 && i < name.length() - 1) {
            extension = name.substring(i + 1).toLowerCase();
        }
        return extension;
    }

    /**
     * Serializes an object of any type.
     * 
     * @param mObject   The object to be serialized.
     * @param mFilename The name of the file where it will be serialized.
     * @return true once the object is saved, false if saving failed.
     */
    public static boolean serialize(final Object mObject, final String mFilename) {
        File theFile = new File(mFilename);

        try (FileOutputStream outStream = new FileOutputStream(theFile);
                ObjectOutputStream objStream = new ObjectOutputStream(outStream)) {
            objStream.writeObject(mObject);
            return true;
        } catch (IOException e) {
            System.err.println("Error saving object.");
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Deserializes an object after loading it.
     * 
     * @param mFilename The name of the file from which to load the object.
     * @return The loaded object.
     */
    public static Object deserialize(final String mFilename) {
        File theFile = new File(mFilename);

        try (FileInputStream inStream = new FileInputStream(theFile);
                ObjectInputStream objInStream = new ObjectInputStream(inStream)) {
            return objInStream.readObject();
        } catch (FileNotFoundException e) {
            LogUtils.error("Could not find object file.");
            e.printStackTrace();
        } catch (IOException e) {
            LogUtils.error("Error reading object file.");
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            LogUtils.error("Error loading object.");
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Retrieves the list of system drives.
     *
     * @return The system drive list.
     */
    public static File[] getAllSystemDrives() {
        return File.listRoots();
    }

    /**
     * Retrieves the name of the drive name specified.
     * 
     * @param mPath The absolute path to a file on the drive.
     * @return The system drive's name.
     */
    public static String getSystemDriveName(final String mPath) {
        String name = null;
        FileSystemView view = FileSystemView.getFileSystemView();
        File dir = null;
        int index = 0;

        dir = new File(mPath);
        name = view.getSystemDisplayName(dir);

        if (name == null || name.length() < 1) {
            return null;
        }

        // shorten name
        index = name.lastIndexOf(" (");
        if (index > 0) {
            name = name.substring(0, index);
        }

        return name;
    }

    /**
     * Retrieves a system drive's serial number.
     *
     * @param drive the drive to get the serial from.
     * @return The system drive's serial number.
     */
    public static String getSystemDriveSerialNumber(final String drive) {
        String retorno = "";

        if (PlatformUtils.isWindows()) {
            retorno = PlatformUtils.getSystemDriveSerialNumberW32(drive);
        }

        return retorno;
    }

}
