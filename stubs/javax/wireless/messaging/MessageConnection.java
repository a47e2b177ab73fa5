package javax.wireless.messaging;

import java.io.IOException;

import javax.microedition.io.Connection;

// Stand-in for the WMA (JSR 120) interface, which the phone host does not serve.
public interface MessageConnection extends Connection {
	/**
	 * JSR 120 also declares receive, a listener and newMessage with an address; these are absent
	 * here.
	 */
	Message newMessage(String type);

	void send(Message message) throws IOException;
}
