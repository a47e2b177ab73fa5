package game;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

// One message from the server: its command and a reader over its body.
public class Message {
	public final int command;
	private final DataInputStream in;

	public Message(int command, byte[] data) {
		this.command = command;
		// A null body reads as empty; any read from it then throws EOFException.
		this.in = new DataInputStream(new ByteArrayInputStream(data != null ? data : new byte[0]));
	}

	// The same stream every call, so reads continue where the last one stopped.
	public DataInputStream reader() {
		return in;
	}
}
