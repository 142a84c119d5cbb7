/*
 * Reads files into memory or into a caller's stream, writes byte arrays to files, deletes file
 * trees and closes resources quietly. Each method that opens a channel or stream releases it in a
 * finally block through close, which logs close failures instead of throwing them. deleteInternal
 * does the recursive deletion, and deleteSilent and deleteContentsOfDirectory wrap it so failures
 * are only logged.
 */
package de.syritia.blaetterkatalog.xcore.android.util;

import de.syritia.blaetterkatalog.xcore.binding.Log;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.nio.channels.WritableByteChannel;

public class FileUtil {
    
    /**
     * Upper limit on the bytes asked for in each transferTo call.
     */
    private static final int MAX_COUNT_FOR_CHANNEL = 4161536;
    
    public static byte[] getContent(File file) throws IOException {
        ByteArrayOutputStream result = null;
        try {
            result = new ByteArrayOutputStream();
            getContent(file, result);
            return result.toByteArray();
        } finally {
            close(result);
        }
    }
    
    /**
     * Returns the same stream it filled, and closing the wrapping channel also closes result.
     */
    public static OutputStream getContent(File file, OutputStream result) throws IOException {
        FileChannel inputChannel = null;
        WritableByteChannel outputChannel = null;
        try {
            inputChannel = new FileInputStream(file).getChannel();
            outputChannel = Channels.newChannel(result);
            final long size = inputChannel.size();
            long position = 0;
            // transferTo may move fewer bytes than asked, so position advances by the actual
            // count. A 10,000,000-byte file copied in full rounds reaches 4161536, then 8323072,
            // then 10000000.
            while (position < size) {
                position += inputChannel.transferTo(position, MAX_COUNT_FOR_CHANNEL, outputChannel);
            }
            return result;
        } finally {
            close(inputChannel);
            close(outputChannel);
        }
    }

    public static void setContent(File file, byte[] contents) throws IOException {
        FileChannel outputChannel = null;
        try {
            // FileOutputStream truncates an existing file, so its old contents are fully replaced.
            outputChannel = new FileOutputStream(file).getChannel();
            outputChannel.write(ByteBuffer.wrap(contents));
        } finally {
            close(outputChannel);
        }
    }

    /**
     * Empties the directory but keeps the directory itself, and null input returns silently.
     */
    public static void deleteContentsOfDirectory(File directory) {
        if (directory == null) {
            return;
        }
        if (!directory.exists()) {
            Log.debug("FileUtil", "Directory " + directory.getAbsolutePath() + " does not exist");
            return;
        }
        // list() yields null when the path is not a readable directory.
        final String[] content = directory.list();
        if (content == null) {
            Log.debug("FileUtil", "clean directory " + directory.getAbsolutePath() + " nothing to clean");
            return;
        }
        if (content.length == 0) {
            Log.debug("FileUtil", "clean directory " + directory.getAbsolutePath() + " nothing to clean " + content.length);
            return;
        }
        String currentElement = null;
        try {
            for (int i = 0; i < content.length; i++) {
                currentElement = content[i];
                // deleteSilent swallows its own failures, so one stuck entry does not stop the
                // rest.
                FileUtil.deleteSilent(new File(directory, currentElement));
            }
        } catch (Exception e) {
            Log.warn("FileUtil", "Error delete content of " + directory.getAbsolutePath() + " while processing " + currentElement);
        }
    }

    public static void deleteSilent(File file) {
        try {
            deleteInternal(file);
        } catch (Exception e) {
            Log.debug("FileUtil", e.toString());
        }
    }

    /**
     * Children go first because File.delete fails on a non-empty directory. Any missing file or
     * failed delete throws and ends the walk.
     */
    public static void deleteInternal(File file) throws IOException {
        if (!file.exists()) {
            throw new IOException("File does not exist! \n" + file);
        }
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null && files.length > 0) {
                for (File sub : files) {
                    if (sub.exists()) {
                        deleteInternal(sub);
                    }
                }
            }
        }
        if (!file.delete()) {
            throw new IOException("File could not be deleted! \n" + file);
        }
    }
    
    /**
     * A null array or null entry is skipped, and an IOException is only logged so later closeables
     * still get closed.
     */
    public static void close(Closeable... closeables) {
        if (closeables == null) {
            return;
        }
        for (Closeable closeable : closeables) {
            if (closeable == null) {
                continue;
            }
            try {
                closeable.close();
            } catch (IOException e) {
                Log.warn("FileUtil", "unable to close element '" + closeable + "'");
            }
        }
    }
    
}
