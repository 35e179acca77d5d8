package com.qq.e.ads.nativ;

/** Stand-in for the GDT SDK's wrapper handed to publishers around the plugin's ad material. */
public class NativeUnifiedADDataAdapter implements NativeUnifiedADData {
    private final NativeUnifiedADData data;

    public NativeUnifiedADDataAdapter(NativeUnifiedADData data) {
        this.data = data;
    }

    @Override
    public String getTitle() {
        return data.getTitle();
    }
}
