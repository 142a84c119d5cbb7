/*
 * Declares one method that takes a VoiceSearchActivity for injection.
 */
package pl.com.ralmetra.centauros.searchV6;

public interface VoiceSearchActivity_GeneratedInjector {
  void injectVoiceSearchActivity(VoiceSearchActivity voiceSearchActivity);
}
