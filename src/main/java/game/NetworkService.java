/*
 * Connects to the game server over a socket stream, frames outgoing requests and hands incoming
 * frames to the local player on the game thread. connect opens both streams and starts a reader
 * thread. run reads frames into the queue until the stream fails, then closes the streams.
 * processMessages drains the queue and dispatches each message through handle. The request methods
 * build a body with a DataOutputStream and pass it to send, which drops it while out is null; the
 * out reference is read under the instance lock, and each frame is written under sendLock.
 */
package game;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;
import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

// Sends requests to the game server and queues its messages for the game thread.
// Frame, both ways: byte command, short body length, then the body.
public class NetworkService implements Runnable {
	// Server -> client messages.
	public static final int CMD_PARAM = 1;
	public static final int CMD_UNEQUIP = 2;
	public static final int CMD_BODY_TO_BAG = 3;
	public static final int CMD_BAG_TO_BOX = 4;
	public static final int CMD_BOX_TO_BAG = 5;
	public static final int CMD_PICKUP = 6;
	public static final int CMD_PICKUP_SHORT = 7;

	// Client -> server requests.
	public static final int CMD_MOVE = 20;
	public static final int CMD_USE_ITEM = 21;
	public static final int CMD_SKILL_CHANGE = 22;
	public static final int CMD_EXIT = 23;
	public static final int CMD_USE_BUFF = 24;
	public static final int CMD_SELECT_SKILL = 25;
	public static final int CMD_ATTACK = 26;
	public static final int CMD_SKILL_ON = 27;

	/**
	 * Used when the game.server system property is unset; see getAddress.
	 */
	public static final String DEFAULT_ADDRESS = "socket://localhost:19128";

	private static NetworkService instance;

	/**
	 * Filled by the reader thread and drained by processMessages; both lock the vector itself,
	 * since Vector's own methods synchronize on it.
	 */
	private final Vector queue = new Vector();
	/**
	 * Held for a whole frame write so the header and body of two concurrent sends cannot mix on
	 * the stream.
	 */
	private final Object sendLock = new Object();
	/**
	 * All three are null while offline; out doubles as the connected flag in connect and send.
	 */
	private StreamConnection connection;
	private DataOutputStream out;
	private DataInputStream in;
	/**
	 * Only this thread keeps reading: run stops looping once the current thread is no longer this
	 * one, and only it may close the streams.
	 */
	private Thread readerThread;

	public static NetworkService getInstance() {
		if (instance == null) {
			instance = new NetworkService();
		}
		return instance;
	}

	public static String getAddress() {
		String address = System.getProperty("game.server");
		return address != null ? address : DEFAULT_ADDRESS;
	}

	// Opens the server connection; on failure the game runs offline.
	public synchronized boolean connect() {
		// Already connected, so a second call starts no second reader.
		if (out != null) {
			return true;
		}
		String address = getAddress();
		try {
			// The cast to StreamConnection fails for a connection that has no streams; the catch
			// below handles that like any other open error.
			connection = (StreamConnection) Connector.open(address);
			out = connection.openDataOutputStream();
			in = connection.openDataInputStream();
		} catch (Exception e) {
			System.out.println("NetworkService: cannot connect to " + address + " (" + e + "), offline");
			// Closes whatever opened before the failure, so out stays null and the next connect
			// tries again from scratch.
			closeStreams();
			return false;
		}
		// The reader starts only after both streams are set, because run copies in just once,
		// under the lock.
		readerThread = new Thread(this);
		readerThread.start();
		return true;
	}

	/**
	 * Each close is tried on its own, so one failing close does not leave the others open; nulling
	 * out afterwards turns send into a no-op.
	 */
	private void closeStreams() {
		try {
			if (out != null) out.close();
		} catch (IOException e) {
		}
		try {
			if (in != null) in.close();
		} catch (IOException e) {
		}
		try {
			if (connection != null) connection.close();
		} catch (IOException e) {
		}
		out = null;
		in = null;
		connection = null;
	}

	// Reader thread: one Message per frame into the queue.
	public void run() {
		DataInputStream input;
		synchronized (this) {
			// A local copy keeps the loop off the shared field, which closeStreams may set to
			// null.
			input = in;
		}
		try {
			while (input != null && Thread.currentThread() == readerThread) {
				// Header: signed byte command, then an unsigned 16-bit length, so a body holds 0
				// to 65535 bytes; bytes 01 00 03 mean command 1 with a 3-byte body.
				int command = input.readByte();
				int length = input.readUnsignedShort();
				byte[] body = new byte[length];
				// Blocks until the whole body has arrived; an end of stream here throws
				// EOFException and ends the loop.
				input.readFully(body);
				queue.addElement(new Message(command, body));
			}
		} catch (IOException e) {
			System.out.println("NetworkService: connection closed (" + e + ")");
		}
		synchronized (this) {
			// Only the current reader tears down, so a thread from an older connection cannot
			// close a newer one.
			if (Thread.currentThread() == readerThread) {
				closeStreams();
				readerThread = null;
			}
		}
	}

	// Game thread: hands every queued message to its handler.
	public void processMessages() {
		Message[] messages;
		synchronized (queue) {
			// Snapshot and clear under the queue lock, so messages arriving meanwhile wait for the
			// next call and are neither lost nor handled twice.
			messages = new Message[queue.size()];
			queue.copyInto(messages);
			queue.removeAllElements();
		}
		for (int i = 0; i < messages.length; i++) {
			// A failing handler is logged, and the rest of the batch still runs.
			try {
				handle(messages[i]);
			} catch (Exception e) {
				e.printStackTrace();
				System.out.println("NetworkService: message " + messages[i].command + " failed");
			}
		}
	}

	private void handle(Message msg) {
		GameCharacter player = GameCharacter.getInstance();
		switch (msg.command) {
		case CMD_PARAM:
			player.readParam(msg);
			break;
		case CMD_UNEQUIP:
			player.unequipItem(msg);
			break;
		case CMD_BODY_TO_BAG:
			player.itemBodyToBag(msg);
			break;
		case CMD_BAG_TO_BOX:
			player.itemBagToBox(msg);
			break;
		case CMD_BOX_TO_BAG:
			player.itemBoxToBag(msg);
			break;
		case CMD_PICKUP:
			// Both pickup commands share one handler; only the boolean differs.
			GameCharacter.showItemPickup(msg, false);
			break;
		case CMD_PICKUP_SHORT:
			GameCharacter.showItemPickup(msg, true);
			break;
		default:
			System.out.println("NetworkService: unknown message " + msg.command);
		}
	}

	// Sends one frame; dropped when offline, a failure is printed.
	private void send(int command, ByteArrayOutputStream body) {
		DataOutputStream output;
		synchronized (this) {
			output = out;
		}
		// Offline: the request is dropped without an error.
		if (output == null) {
			return;
		}
		// A null body sends a header with length 0.
		byte[] data = body != null ? body.toByteArray() : new byte[0];
		try {
			synchronized (sendLock) {
				output.writeByte(command);
				// The length field holds 16 bits, so a body must stay below 65536 bytes to match
				// the reader's unsigned short.
				output.writeShort(data.length);
				output.write(data);
				// A flush per frame makes each request leave at once instead of waiting in a
				// buffer.
				output.flush();
			}
		} catch (IOException e) {
			System.out.println("NetworkService: send " + command + " failed (" + e + ")");
		}
	}

	public void sendMove(int x, int y) {
		try {
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			DataOutputStream w = new DataOutputStream(body);
			// The body is 8 bytes: x, then y, as big-endian ints.
			w.writeInt(x);
			w.writeInt(y);
			send(CMD_MOVE, body);
		} catch (IOException e) {
			System.out.println("NetworkService.sendMove: " + e);
		}
	}

	public void useItem(int bagIndex) {
		try {
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			DataOutputStream w = new DataOutputStream(body);
			// writeByte keeps only the low 8 bits of the index.
			w.writeByte(bagIndex);
			send(CMD_USE_ITEM, body);
		} catch (IOException e) {
			System.out.println("NetworkService.useItem: " + e);
		}
	}

	public void sendSkillChange() {
		try {
			GameCharacter player = GameCharacter.getInstance();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			DataOutputStream w = new DataOutputStream(body);
			// Sends the active action's template id, or 0 when there is none.
			w.writeShort(player.activeAction != null ? player.activeAction.template.id : 0);
			send(CMD_SKILL_CHANGE, body);
		} catch (IOException e) {
			System.out.println("NetworkService.sendSkillChange: " + e);
		}
	}

	public void sendExit() {
		// Exit and buff requests both carry an empty body.
		send(CMD_EXIT, null);
	}

	public void useBuff() {
		send(CMD_USE_BUFF, null);
	}

	public void selectSkill(int skillTemplateId) {
		try {
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			DataOutputStream w = new DataOutputStream(body);
			w.writeShort(skillTemplateId);
			send(CMD_SELECT_SKILL, body);
		} catch (IOException e) {
			System.out.println("NetworkService.selectSkill: " + e);
		}
	}

	// kind, mob indexes in GameScreen.mobs, then character ids.
	public void sendAttack(ObjectList mobs, ObjectList chars, int kind) {
		try {
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			DataOutputStream w = new DataOutputStream(body);
			w.writeByte(kind);
			// A null list counts as empty; each count is a single byte.
			int mobCount = mobs != null ? mobs.size() : 0;
			w.writeByte(mobCount);
			for (int i = 0; i < mobCount; i++) {
				// indexOf gives -1 for a mob missing from GameScreen.mobs, which goes out as byte
				// 0xFF.
				w.writeByte(GameScreen.mobs.indexOf(mobs.elementAt(i)));
			}
			int charCount = chars != null ? chars.size() : 0;
			w.writeByte(charCount);
			for (int i = 0; i < charCount; i++) {
				w.writeInt(((GameCharacter) chars.elementAt(i)).cooldown);
			}
			send(CMD_ATTACK, body);
		} catch (IOException e) {
			System.out.println("NetworkService.sendAttack: " + e);
		}
	}

	public void useSkillOn(int charId) {
		try {
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			DataOutputStream w = new DataOutputStream(body);
			// The body is the target id as one 4-byte int.
			w.writeInt(charId);
			send(CMD_SKILL_ON, body);
		} catch (IOException e) {
			System.out.println("NetworkService.useSkillOn: " + e);
		}
	}
}
