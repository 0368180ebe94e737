/* Stand-in for the Play store's in-app update, which is not rebuilt here. */
package defpackage;

public enum UpdateFlowMode {
    IMMEDIATE
}
