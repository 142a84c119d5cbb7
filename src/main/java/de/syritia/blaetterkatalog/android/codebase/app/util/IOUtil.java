/*
 * Static file helpers that log rather than throw where possible: null-tolerant flush and close,
 * recursive delete, recursive copy and file-name sanitizing. flush swallows every exception, while
 * close swallows checked exceptions but rethrows runtime ones after logging them. deleteDirOrFile
 * removes children before their directory. copy mirrors a directory tree by recursing down to
 * plain files, which it streams through FileChannel.transferTo.
 */
package de.syritia.blaetterkatalog.android.codebase.app.util;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;
import java.nio.channels.FileChannel;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import timber.log.Timber;

public final class IOUtil {
    // maximum number of bytes transferred per FileChannel.transferTo() call
    private static final int MAX_COUNT_FOR_CHANNEL = 1024 * 4064;

    /**
     * A null writer is ignored, and any exception from flushing is only logged, so callers learn
     * nothing of a failed flush.
     */
    public static void flush(Writer pWriter) {
        if (pWriter != null) {
            try {
                pWriter.flush();
            } catch (Exception pException) {
                Timber.e(pException, "Exception while flushing writer");
            }
        }
    }

    public static void flush(OutputStream pOut) {
        if (pOut != null) {
            try {
                pOut.flush();
            } catch (Exception pException) {
                Timber.e(pException, "Exception while flushing outputstream");
            }
        }
    }

    /**
     * An IOException from close() is logged and swallowed, while a RuntimeException is logged and
     * rethrown to the caller.
     */
    public static void close(Closeable pCloseable) {
        if (pCloseable != null) {
            try {
                pCloseable.close();
            } catch (RuntimeException pEx) {
                Timber.e(pEx, "Exception while closing");
                throw pEx;
            } catch (Exception pException) {
                Timber.e(pException, "Exception while closing");
            }
        }
    }

    /**
     * Works depth-first because File.delete() fails on a non-empty directory. A null or missing
     * path does nothing, and any file that will not delete is logged and skipped.
     */
    public static void deleteDirOrFile(@Nullable File pFileOrDir) {
        if (isDir(pFileOrDir)) {
            File[] filesToDelete = pFileOrDir.listFiles();
            // listFiles() returns null on an I/O error; in that case only the directory itself is
            // attempted.
            if (filesToDelete != null) {
                for (File fileToDelete : filesToDelete) {
                    if (isDir(fileToDelete)) {
                        // more! recursion!
                        deleteDirOrFile(fileToDelete);
                    } else {
                        tryDeleteFile(fileToDelete);
                    }
                }
            }

            tryDeleteFile(pFileOrDir);
        } else if (isFile(pFileOrDir)) {
            tryDeleteFile(pFileOrDir);
        }
    }

    /**
     * False for null, for a path that is not a directory, and for an unreadable directory whose
     * listFiles() returns null.
     */
    public static boolean isDirAndHasFiles(File pDir) {
        boolean isDirAndHasFiles = false;

        if (pDir != null && pDir.isDirectory()) {
            File[] files = pDir.listFiles();
            isDirAndHasFiles = files != null && files.length > 0;
        }

        return isDirAndHasFiles;
    }

    private static boolean isDir(@Nullable File pFileToCheck) {
        return pFileToCheck != null && pFileToCheck.isDirectory();
    }

    private static void tryDeleteFile(@Nonnull File pFileToDelete) {
        if (!pFileToDelete.delete()) {
            Timber.w("Could not delete file/directory: '%s'.", pFileToDelete.getAbsolutePath());
        }
    }

    private static boolean isFile(@Nullable File pFileToCheck) {
        return pFileToCheck != null && pFileToCheck.isFile();
    }

    public static void copy(File pSource, File pTarget) throws IOException {
        // An existing target directory is reused and merged into; an empty source directory still
        // yields its target directory.
        if (pSource.isDirectory()) {
            if (!pTarget.exists()) {
                boolean targetWasCreated = pTarget.mkdirs();

                if (!targetWasCreated) {
                    throw new IOException("Could not create target-directory for copy() operation.");
                }
            }

            File[] filesInSource = pSource.listFiles();
            if (filesInSource != null && filesInSource.length > 0) {
                for (File fileInSource : filesInSource) {
                    File fileInTarget = new File(pTarget, fileInSource.getName());
                    copy(fileInSource, fileInTarget);
                }
            }
        } else {
            FileChannel inputChannel = null;
            FileChannel outputChannel = null;

            try {
                // The source is opened before any directory is created, so a missing source throws
                // FileNotFoundException without side effects.
                inputChannel = new FileInputStream(pSource).getChannel();

                // ensure that parent-directory exists
                File parentDir = pTarget.getParentFile();
                if (parentDir != null && !parentDir.exists()) {
                    boolean parentDirWasCreated = parentDir.mkdirs();

                    if (!parentDirWasCreated) {
                        throw new IOException("Could not create parent-directory for file-copy() operation.");
                    }
                }

                // append is false, so an existing target file is truncated and overwritten.
                outputChannel = new FileOutputStream(pTarget, false).getChannel();

                long transferredBytesCount = 0;
                long fileSize = inputChannel.size();
                long currentPosition = 0;

                // Each transferTo moves at most MAX_COUNT_FOR_CHANNEL, which is 4,161,536 bytes,
                // and may move fewer, so the position advances by the returned count. A
                // 10,000,000-byte file needs at least three calls.
                while (currentPosition < fileSize) {
                    transferredBytesCount = inputChannel.transferTo(currentPosition, MAX_COUNT_FOR_CHANNEL, outputChannel);
                    currentPosition += transferredBytesCount;
                }
            } finally {
                // Both channels are closed even after a failure, and close() tolerates the null
                // left by a channel that was never opened.
                close(outputChannel);
                close(inputChannel);
            }
        }
    }

    /**
     * Replaces any non-alphanumeric, non-dot-sign or non-hyphen-sign character with underscores.
     *
     * @param pString String to sanitize
     * @return sanitized String, or an empty String if the input is null.
     */
    public static String sanitizeForFileSystem(String pString) {
        String result = "";

        if (pString != null) {
            // accept every letter from a to z (lower/upper case), default decimals and the hyphen- and dot sign.
            result = pString.replaceAll("[^a-zA-Z0-9.-]", "_");
        }

        return result;
    }
}
