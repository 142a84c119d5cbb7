package io.github.ixmerex.datastore.encrypted.migration

import com.google.crypto.tink.Aead
import com.google.crypto.tink.StreamingAead
import io.github.ixmerex.datastore.encrypted.newDecryptedStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.channels.ReadableByteChannel
import java.nio.channels.SeekableByteChannel
import java.nio.channels.WritableByteChannel

/**
 * An implementation of [StreamingAead] with fallback AEAD.
 * The reading of old encrypted data handled by fallback [Aead] while the main delegate handle all modern [StreamingAead] primitive methods.
 *
 * This implementation is used for migration period where the library want ot read old encrypted data and write the new format.
 */
class StreamingAeadWithFallback(
    private val delegate: StreamingAead,
    private val fallback: Aead,
) : StreamingAead {
    /**
     * Only this stream path falls back to the older format. The channel methods below use the
     * delegate alone.
     */
    override fun newDecryptingStream(
        ciphertextSource: InputStream,
        associatedData: ByteArray,
    ): InputStream {
        val decryptingStream = delegate.newDecryptingStream(
            ciphertextSource,
            associatedData,
        )
        // The fallback stream is created lazily, only after the delegate fails on a read. It reads
        // from the same ciphertextSource.
        return DecryptingStreamWithFallback(decryptingStream) {
            fallback.newDecryptedStream(ciphertextSource)
        }
    }

    override fun newDecryptingChannel(
        ciphertextSource: ReadableByteChannel,
        associatedData: ByteArray
    ): ReadableByteChannel = delegate.newDecryptingChannel(ciphertextSource, associatedData)

    override fun newSeekableDecryptingChannel(
        ciphertextSource: SeekableByteChannel,
        associatedData: ByteArray
    ): SeekableByteChannel = delegate.newSeekableDecryptingChannel(ciphertextSource, associatedData)

    override fun newEncryptingChannel(
        ciphertextDestination: WritableByteChannel,
        associatedData: ByteArray
    ): WritableByteChannel = delegate.newEncryptingChannel(ciphertextDestination, associatedData)

    override fun newEncryptingStream(
        ciphertextDestination: OutputStream,
        associatedData: ByteArray
    ): OutputStream = delegate.newEncryptingStream(ciphertextDestination, associatedData)

    /**
     * An implementation of [InputStream] which decrypt the stream using default implementation and try to decrypt with fallback when exception occur during the read.
     * @property fallbackStream simple lambda which allow to create a new fallback stream.
     */
    class DecryptingStreamWithFallback(
        private var stream: InputStream,
        private val fallbackStream: () -> InputStream,
    ) : InputStream() {
        // Goes through read(ByteArray) so single-byte reads get the same fallback. The mask maps
        // the signed byte to 0..255, e.g. -1 becomes 255.
        override fun read(): Int {
            val buf = ByteArray(1)
            return if (read(buf) == 1) {
                buf[0].toInt() and 0xFF
            } else {
                -1
            }
        }

        override fun read(b: ByteArray, off: Int, len: Int): Int {
            return try {
                stream.read(b, off, len)
            } catch (e: IOException) {
                // Other IO errors propagate unchanged so real failures are not hidden.
                if (!e.isProbablyEncryptedWithAeadException()) throw e
                // The swap is permanent, so later reads come from the fallback. An error on this
                // retry is not caught.
                stream = fallbackStream()
                stream.read(b, off, len)
            }
        }

        // These calls act on whichever stream is current and never trigger the fallback.
        override fun skip(n: Long): Long {
            return stream.skip(n)
        }

        override fun available(): Int {
            return stream.available()
        }

        override fun close() {
            stream.close()
        }

        override fun mark(readlimit: Int) {
            stream.mark(readlimit)
        }

        override fun reset() {
            stream.reset()
        }

        override fun markSupported(): Boolean {
            return stream.markSupported()
        }

    }
}
