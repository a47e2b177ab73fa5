/*
 * Sends one SMS on a new thread through the wireless messaging API. run opens a MessageConnection,
 * sends a text message, logs it and calls onSuccess, or calls onFailure if any step throws, then
 * closes the connection.
 */
package l;

import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import javax.microedition.io.Connector;

public final class SmsSender implements Runnable {
	private final String address;
	private final String message;
	private final String recipient;
	private final Callback onSuccess;
	private final Callback onFailure;

	// Sends the text s to the address s1 on a background thread.
	public static void send(String s, String s1, Callback onSuccess, Callback onFailure) {
		// s1 serves both as the address and as the logged recipient, while s becomes the message
		// body.
		new Thread(new SmsSender(s1, s, s1, onSuccess, onFailure)).start();
	}

	private SmsSender(String s, String s1, String s2, Callback onSuccess, Callback onFailure) {
		address = s;
		message = s1;
		recipient = s2;
		this.onSuccess = onSuccess;
		this.onFailure = onFailure;
	}

	public final void run() {
		MessageConnection connection = null;
		try {
			TextMessage textMessage;
			(textMessage = (TextMessage) (connection = (MessageConnection) Connector.open(address)).newMessage("text")).setAddress(address);
			textMessage.setPayloadText(message);
			connection.send(textMessage);
			System.out.println((new StringBuffer()).append("SMS data: ").append(message).append(", to: ").append(recipient).toString());
			onSuccess.invoke();
		} catch (Exception e) {
			onFailure.invoke();
		} finally {
			if (connection != null) {
				try {
					// A failure while closing is ignored, so run does not throw from cleanup after
					// a callback has already fired.
					connection.close();
				} catch (Exception e) {
				}
			}
		}
	}
}
