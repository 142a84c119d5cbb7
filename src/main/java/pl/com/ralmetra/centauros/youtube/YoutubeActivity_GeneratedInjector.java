package pl.com.ralmetra.centauros.youtube;

/**
 * One call fills the injectable fields of the given video activity.
 */
public interface YoutubeActivity_GeneratedInjector {
    void injectYoutubeActivity(YoutubeActivity youtubeActivity);
}
