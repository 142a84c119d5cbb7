/*
 * Two-value enum telling image content from video content.
 */
package pl.com.ralmetra.centauros.premiereProgram.enums;

public enum MimeType {
    IMAGE,
    VIDEO
}
