/*
 * Declares one method that takes an Mp4PlayerActivity so its dependencies can be injected.
 */
package pl.com.ralmetra.centauros.mp4;

public interface Mp4PlayerActivity_GeneratedInjector {
    void injectMp4PlayerActivity(Mp4PlayerActivity mp4PlayerActivity);
}
