// Stand-in for the Unity Ads SDK (not served by any registry): serves no ad unless a test sets fill.
package com.unity3d.ads;

public class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }
}
