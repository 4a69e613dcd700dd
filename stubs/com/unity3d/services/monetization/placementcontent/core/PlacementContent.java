// Stand-in for the Unity Ads SDK (not served by any registry): serves no ad unless a test sets fill.
package com.unity3d.services.monetization.placementcontent.core;

public class PlacementContent {
    public final String placementId;

    public PlacementContent(String placementId) {
        this.placementId = placementId;
    }
}
