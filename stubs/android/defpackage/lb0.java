/* Stand-in for the ad SDK's app-open ad, which is not rebuilt here: no ad ever loads. */
package defpackage;

/** Hears a shown ad: a dismissed, b failed to show, c shown. */
public abstract class lb0 {
    public abstract void a();

    public abstract void b(za0 adError);

    public abstract void c();
}
