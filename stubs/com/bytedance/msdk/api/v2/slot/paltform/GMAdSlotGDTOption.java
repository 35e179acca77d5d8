package com.bytedance.msdk.api.v2.slot.paltform;

/** Stand-in for GroMore's GDT video settings of a slot. */
public class GMAdSlotGDTOption {
    private final int autoPlayPolicy;
    private final boolean autoPlayMuted;
    private final boolean detailPageMuted;
    private final boolean enableDetailPage;
    private final boolean enableUserControl;

    public GMAdSlotGDTOption(int autoPlayPolicy, boolean autoPlayMuted, boolean detailPageMuted,
            boolean enableDetailPage, boolean enableUserControl) {
        this.autoPlayPolicy = autoPlayPolicy;
        this.autoPlayMuted = autoPlayMuted;
        this.detailPageMuted = detailPageMuted;
        this.enableDetailPage = enableDetailPage;
        this.enableUserControl = enableUserControl;
    }

    public int getGDTAutoPlayPolicy() {
        return autoPlayPolicy;
    }

    public boolean isGDTAutoPlayMuted() {
        return autoPlayMuted;
    }

    public boolean isGDTDetailPageMuted() {
        return detailPageMuted;
    }

    public boolean isGDTEnableDetailPage() {
        return enableDetailPage;
    }

    public boolean isGDTEnableUserControl() {
        return enableUserControl;
    }
}
