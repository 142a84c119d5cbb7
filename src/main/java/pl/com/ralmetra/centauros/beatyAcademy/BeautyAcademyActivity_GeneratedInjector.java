/*
 * Declares the method that fills a BeautyAcademyActivity's injected fields.
 */
package pl.com.ralmetra.centauros.beatyAcademy;

public interface BeautyAcademyActivity_GeneratedInjector {
  void injectBeautyAcademyActivity(
      BeautyAcademyActivity beautyAcademyActivity);
}
