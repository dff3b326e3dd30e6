/*
 * Stand-in for the ad SDK's mediation manager of an ad (an ad service, not served).
 */
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationBaseManager {

    /**
     * The eCPM info of the network that showed the ad, or null when there is none.
     */
    MediationAdEcpmInfo getShowEcpm();
}
