// Stand-in for Google Play services' scope (com.google.android.gms.common.api.Scope).
package com.google.android.gms.common.api;

public class Scope {
}
