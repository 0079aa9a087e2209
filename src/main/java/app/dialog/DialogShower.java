/*
 * Runnable that creates the host's dialog on first use with the host's context and cancelable
 * flag, then shows it unless it is already showing, ignoring exceptions. The cancelable flag is
 * applied only at creation.
 */
package app.dialog;

final class DialogShower implements Runnable {

	final DialogHost owner;

	DialogShower(final DialogHost owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		if (owner.dialog == null) {
			owner.dialog = owner.new HostDialog(owner.context);
			owner.dialog.setCancelable(owner.cancelable);
		}
		try {
			if (!owner.dialog.isShowing()) {
				owner.dialog.show();
			}
		}
		catch (final Exception ex) {
		}
	}
}
