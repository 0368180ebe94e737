package defpackage;

/**
 * Keys of the flags kept in Prefs.
 */
public class PrefKeys {
    /**
     * These flags are read through Prefs.getBoolean, so a flag that was never set reads as false.
     */
    public static final String PRIVACY_ACCEPTED = "privacy_accepted";
    public static final String USER_REGISTERED = "user_registered";
    // Set by the storage screen, the last of the permission steps; login then skips them.
    public static final String CHECK_COMPLETED = "check_completed";
    /**
     * This is set once the start screen's reminder dialog has been dismissed.
     */
    public static final String REMINDER_SHOWN = "reminder_shown";
}
