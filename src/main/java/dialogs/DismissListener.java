package dialogs;

/**
 * Told when ActionDialog is done, so the action that waited for it can go ahead.
 */
public interface DismissListener {
    void onDismiss();
}
