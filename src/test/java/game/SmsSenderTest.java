/*
 * Tests SmsSender.send, which reports through one of two ResultHandlers, by waiting up to 3
 * seconds for a handler to write into result. Without an sms protocol the emulator cannot open the
 * connection, and the error handler runs. With a fake connection registered, the message is built,
 * sent and closed, and sent records each step.
 */
package game;

import static org.junit.Assert.assertEquals;

import java.io.IOException;

import javax.microedition.io.Connection;
import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import k.ResultHandler;
import k.SmsSender;

import org.junit.Test;
import org.microemu.microedition.ImplFactory;
import org.microemu.microedition.io.ConnectorAdapter;

public class SmsSenderTest {
	private final StringBuffer result = new StringBuffer();
	private final StringBuffer sent = new StringBuffer();

	/**
	 * Each handler appends its word and wakes any waiter while holding result's lock, the same
	 * lock await and the close check wait on.
	 */
	private ResultHandler report(final String what) {
		return new ResultHandler() {
			public void handle() {
				synchronized (result) {
					result.append(what);
					result.notifyAll();
				}
			}
		};
	}

	private String await() throws InterruptedException {
		synchronized (result) {
			// Waits at most once for 3 seconds, so a missing report fails with an empty string
			// instead of hanging.
			if (result.length() == 0) {
				result.wait(3000);
			}
			return result.toString();
		}
	}

	@Test
	public void errorWhenThePhoneCannotOpenSms() throws Exception {
		Emu.start();
		SmsSender.send("hello", "sms://+100", report("sent"), report("error"));
		assertEquals("error", await());
	}

	@Test
	public void sentWhenTheConnectionSends() throws Exception {
		Emu.start();
		ConnectorAdapter sms = new ConnectorAdapter() {
			public Connection open(String name, int mode, boolean timeouts) {
				return new TestSms();
			}
		};
		// Connector opens of the sms scheme now return TestSms; finally unregisters it so later
		// tests get the emulator's own handling.
		ImplFactory.registerGCF("sms", sms);
		try {
			SmsSender.send("hello", "sms://+100", report("sent"), report("error"));
			assertEquals("sent", await());
			synchronized (result) {
				// close can come after the sent report, so the test waits for " closed" as well.
				if (sent.indexOf("closed") < 0) {
					result.wait(3000);
				}
			}
			assertEquals("sms://+100:hello closed", sent.toString());
		} finally {
			ImplFactory.unregistedGCF("sms", sms);
		}
	}

	// A message connection that records what it sends.
	private class TestSms implements MessageConnection, TextMessage {
		private String address;
		private String text;

		/**
		 * TestSms serves as both connection and message: newMessage returns itself, so setAddress
		 * and setPayloadText fill the fields that send writes out as address:text.
		 */
		public Message newMessage(String type) {
			return this;
		}

		public void send(Message message) throws IOException {
			sent.append(address).append(':').append(text);
		}

		public void setAddress(String address) {
			this.address = address;
		}

		public void setPayloadText(String text) {
			this.text = text;
		}

		public void close() {
			// Appends and notifies under result's lock, because that is the object the test waits
			// on.
			synchronized (result) {
				sent.append(" closed");
				result.notifyAll();
			}
		}
	}
}
