/*
 * Runnable that dismisses the host's dialog if one exists and ignores any exception dismiss
 * throws.
 */
package app.dialog;

final class DialogDismisser implements Runnable {

	final DialogHost owner;

	DialogDismisser(final DialogHost owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		if (owner.dialog != null) {
			try {
				owner.dialog.dismiss();
			}
			catch (final Exception ex) {
			}
		}
	}
}
