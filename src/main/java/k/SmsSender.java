/*
 * Sends a text message on a background thread and reports the outcome through one of two
 * callbacks. send starts the thread and returns at once; run opens a connection to the address,
 * sends, logs and calls onSent, or calls onError on any exception.
 */
package k;

import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import javax.microedition.io.Connector;

public final class SmsSender implements Runnable {
	private final String address;
	private final String text;
	private final String recipient;
	private final ResultHandler onSent;
	private final ResultHandler onError;

	public static void send(
			String text, String address, ResultHandler onSent, ResultHandler onError) {
		// The one address serves as both destination and logged recipient; text comes before
		// address here but after it in the constructor.
		new Thread(new SmsSender(address, text, address, onSent, onError)).start();
	}

	private SmsSender(
			String address, String text, String recipient, ResultHandler onSent, ResultHandler onError) {
		this.address = address;
		this.text = text;
		this.recipient = recipient;
		this.onSent = onSent;
		this.onError = onError;
	}

	public final void run() {
		MessageConnection connection = null;
		try {
			TextMessage message;
			(message = (TextMessage) (connection = (MessageConnection) Connector.open(this.address)).newMessage("text")).setAddress(this.address);
			message.setPayloadText(this.text);
			connection.send(message);
			System.out.println(new StringBuffer("SMS data: ").append(this.text).append(", to: ").append(this.recipient).toString());
			this.onSent.handle();
			return;
		} catch (Exception ex) {
			// Also reached if onSent.handle throws, so both callbacks can fire for one message.
			this.onError.handle();
			return;
		} finally {
			if (connection != null) {
				try {
					connection.close();
				} catch (Exception closeEx) {
				}
			}
		}
	}
}
