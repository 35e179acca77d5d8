package mediation.core.internal.base.frequency;

/** Stand-in for the GroMore core's show frequency control; no frequency rules are configured here. */
public class ShowFrequencyController {
    private static final ShowFrequencyController INSTANCE = new ShowFrequencyController();

    public static ShowFrequencyController getInstance() {
        return INSTANCE;
    }

    public boolean isShowFrequencyAllowed(String adUnitId) {
        return true;
    }

    public boolean isShowIntervalAllowed(String adUnitId) {
        return true;
    }
}
