// Stand-in for AdMob's AppOpenAd.AppOpenAdLoadCallback (obfuscated name).
package j4;

public abstract class a_2 {
    public void onAdLoaded(Object appOpenAd) {
    }

    public void onAdFailedToLoad(h4.n_2 error) {
    }
}
