// Stand-in for BGABanner's page transition names (cn.bingoogolapple.bgabanner), which no registry serves.
package cn.bingoogolapple.bgabanner.transformer;

public enum TransitionEffect {
    Default
}
