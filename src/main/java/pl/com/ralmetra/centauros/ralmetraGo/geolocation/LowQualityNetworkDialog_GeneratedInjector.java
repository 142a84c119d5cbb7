/*
 * A Hilt component implements this to fill LowQualityNetworkDialog's injected fields.
 */
package pl.com.ralmetra.centauros.ralmetraGo.geolocation;

public interface LowQualityNetworkDialog_GeneratedInjector {
  void injectLowQualityNetworkDialog(LowQualityNetworkDialog lowQualityNetworkDialog);
}
