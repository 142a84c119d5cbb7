/*
 * Single-call contract for asking a paused scanner to resume.
 */
package pl.com.ralmetra.centauros.scanner.interfaces

interface ScannerActions {
    fun resumeScanner()
}
