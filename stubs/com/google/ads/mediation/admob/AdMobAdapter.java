// Stand-in for AdMob's adapter class, which no registry here serves: only its name is used.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
