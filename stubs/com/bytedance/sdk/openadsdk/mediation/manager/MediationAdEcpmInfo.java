/*
 * Stand-in for the ad SDK's eCPM info of a shown ad (an ad service, not served).
 */
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationAdEcpmInfo {

    private final String ecpm;
    private final String sdkName;
    private final String slotId;
    private final String scenarioId;

    public MediationAdEcpmInfo(String ecpm, String sdkName, String slotId, String scenarioId) {
        this.ecpm = ecpm;
        this.sdkName = sdkName;
        this.slotId = slotId;
        this.scenarioId = scenarioId;
    }

    public String getEcpm() {
        return ecpm;
    }

    public String getSdkName() {
        return sdkName;
    }

    public String getSlotId() {
        return slotId;
    }

    public String getScenarioId() {
        return scenarioId;
    }
}
