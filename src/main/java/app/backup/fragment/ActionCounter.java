package app.backup.fragment;

// Counts the user's actions (ads are offered on every second one) and guards against repeated taps
public abstract class ActionCounter extends BaseFragment {
    private int actionCount;
    private long lastClickTime;
    private long lastActionTime;
    private final State readyState = new State();
    private final State driveReadyState = new State();
    private final State actionState = new State();

    public int getActionCount() {
        return actionCount;
    }

    public void setActionCount(int actionCount) {
        this.actionCount = actionCount;
    }

    public long getLastClickTime() {
        return lastClickTime;
    }

    public void setLastClickTime(long lastClickTime) {
        this.lastClickTime = lastClickTime;
    }

    public long getLastActionTime() {
        return lastActionTime;
    }

    public void setLastActionTime(long lastActionTime) {
        this.lastActionTime = lastActionTime;
    }

    public State getReadyState() {
        return readyState;
    }

    public State getDriveReadyState() {
        return driveReadyState;
    }

    public State getActionState() {
        return actionState;
    }

    // Whether the page is ready and whether an action was performed on it
    public static final class State {
        private boolean ready;
        private boolean actionPerformed;

        public void setReady(boolean ready) {
            this.ready = ready;
        }

        public void setActionPerformed(boolean actionPerformed) {
            this.actionPerformed = actionPerformed;
        }
    }
}
