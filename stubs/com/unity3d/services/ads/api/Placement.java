// Stand-in for the Unity Ads placement type, which the app only declares a field of.
package com.unity3d.services.ads.api;

public class Placement {
}
