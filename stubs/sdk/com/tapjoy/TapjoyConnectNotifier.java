// Stand-in for the Tapjoy Connect SDK's connect listener (com.tapjoy.TapjoyConnectNotifier).
package com.tapjoy;

public interface TapjoyConnectNotifier {

	void connectSuccess();

	void connectFail();
}
