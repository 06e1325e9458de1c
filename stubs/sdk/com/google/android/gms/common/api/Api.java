// Stand-in for Google Play services' API token (com.google.android.gms.common.api.Api).
package com.google.android.gms.common.api;

public class Api {
}
