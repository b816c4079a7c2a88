/*
 * Stand-in for the ad service's com.google.ads.AdRequest, which no package registry serves.
 * It carries no targeting: the app only creates one and hands it to AdView.loadAd.
 */
package com.google.ads;

public class AdRequest {
}
