// Stand-in for the Facebook SDK 3.x UiLifecycleHelper (com.facebook.UiLifecycleHelper): only a field type in the code.
package com.facebook;

public class UiLifecycleHelper {
}
