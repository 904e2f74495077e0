package overlay;

/**
 * What ForegroundService shares with its close-dialogs receiver.
 */
public final class ServiceReceiverState {
    public Object service;
    public Object intentFilter;
    public CloseDialogAction closeAction;
    public Object receiver;
}
