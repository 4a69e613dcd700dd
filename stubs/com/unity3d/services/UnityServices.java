// Stand-in for the Unity Ads SDK (not served by any registry): serves no ad unless a test sets fill.
package com.unity3d.services;

public class UnityServices {
    public enum UnityServicesError { INVALID_ARGUMENT, INIT_SANITY_CHECK_FAIL }
}
