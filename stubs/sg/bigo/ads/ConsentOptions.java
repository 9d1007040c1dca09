// Stand-in for Bigo Ads' ConsentOptions (the SDK isn't served): which privacy law a consent is for.
package sg.bigo.ads;

public enum ConsentOptions {
    GDPR, CCPA
}
