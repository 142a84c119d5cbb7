/*
 * Declares one method that receives a NewsletterActivity whose dependencies are to be injected.
 */
package pl.com.ralmetra.centauros.profile;

public interface NewsletterActivity_GeneratedInjector {
  void injectNewsletterActivity(NewsletterActivity newsletterActivity);
}
