/*
 * Declares the method that fills a NativeBleBroadcastReceiver's injected fields.
 */
package pl.com.ralmetra.centauros.ble;

public interface NativeBleBroadcastReceiver_GeneratedInjector {
  void injectNativeBleBroadcastReceiver(NativeBleBroadcastReceiver nativeBleBroadcastReceiver);
}
