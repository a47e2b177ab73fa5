// A stand-in for the game's server, run on this machine.
package server;

import game.NetworkService;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// Logs the client's requests and sends the messages an operator types.
// Frame, both ways: byte command, short body length, then the body.
public class GameServer implements Runnable {
	public static final int DEFAULT_PORT = 19128;

	// Typed messages: name, command, value layout. Types: byte, short, int, u8, bool;
	// "a..b" limits a value, [ ] marks an optional last value.
	private static final String[] NAMES = {"param", "unequip", "bodytobag", "bagtobox", "boxtobag", "pickup", "pickupshort"};
	private static final int[] COMMANDS = {NetworkService.CMD_PARAM, NetworkService.CMD_UNEQUIP,
		NetworkService.CMD_BODY_TO_BAG, NetworkService.CMD_BAG_TO_BOX, NetworkService.CMD_BOX_TO_BAG,
		NetworkService.CMD_PICKUP, NetworkService.CMD_PICKUP_SHORT};
	private static final String[] LAYOUTS = {
		"<byte agility> <int maxHp> <int maxMp>",
		"<byte agility> <int maxHp> <int maxMp> <short hpRegen> <short mpRegen> <u8 slot 0..4> <u8 bagIndex>",
		"<byte agility> <int maxHp> <int maxMp> <short hpRegen> <short mpRegen> <u8 equipSlot> <u8 bagIndex> <short head>",
		"<u8 bagIndex> <u8 boxIndex>",
		"<u8 boxIndex> <u8 bagIndex>",
		"<byte result> <byte index> <short templateId> <bool locked> <bool expired> <int targetX> [<int frameX>]",
		"<byte result> <byte index> <short templateId> <bool locked> <bool expired> <int frameX>",
	};
	private static final Pattern FIELD = Pattern.compile("(\\[?)<([^>]*)>");

	private final int port;
	private final Vector requests = new Vector();
	private final Object sendLock = new Object();
	private ServerSocket serverSocket;
	private Socket client;
	private DataOutputStream out;
	private Thread acceptThread;
	private volatile boolean running;

	public GameServer(int port) {
		this.port = port;
	}

	// Binds and accepts clients on a background thread.
	public synchronized void start() throws IOException {
		serverSocket = new ServerSocket(port);
		running = true;
		acceptThread = new Thread(this, "GameServer");
		acceptThread.setDaemon(true);
		acceptThread.start();
		System.out.println("GameServer listening on port " + getPort());
	}

	// The bound port (useful when started with port 0).
	public int getPort() {
		ServerSocket s = serverSocket;
		return s != null ? s.getLocalPort() : port;
	}

	public void stop() {
		running = false;
		try {
			if (serverSocket != null) serverSocket.close();
		} catch (IOException e) {
		}
		closeClient();
		if (acceptThread != null && acceptThread != Thread.currentThread()) {
			try {
				acceptThread.join(2000);
			} catch (InterruptedException e) {
			}
		}
	}

	// The request lines received so far, oldest first.
	public synchronized Vector requests() {
		return (Vector) requests.clone();
	}

	public synchronized void clearRequests() {
		requests.removeAllElements();
	}

	// One client at a time; the next waits until this one leaves.
	public void run() {
		while (running) {
			Socket s;
			try {
				s = serverSocket.accept();
			} catch (IOException e) {
				break;
			}
			serve(s);
		}
	}

	private void serve(Socket s) {
		DataInputStream in;
		try {
			in = new DataInputStream(s.getInputStream());
			synchronized (sendLock) {
				client = s;
				out = new DataOutputStream(s.getOutputStream());
			}
		} catch (IOException e) {
			System.out.println("GameServer: " + e);
			return;
		}
		System.out.println("GameServer: client connected from " + s.getRemoteSocketAddress());
		try {
			while (true) {
				int command = in.readByte();
				int length = in.readUnsignedShort();
				byte[] body = new byte[length];
				in.readFully(body);
				String line = decode(command, body);
				synchronized (this) {
					requests.addElement(line);
				}
				System.out.println(line);
			}
		} catch (EOFException e) {
			System.out.println("GameServer: client left");
		} catch (IOException e) {
			System.out.println("GameServer: client lost (" + e + ")");
		}
		closeClient();
	}

	private void closeClient() {
		synchronized (sendLock) {
			try {
				if (client != null) client.close();
			} catch (IOException e) {
			}
			client = null;
			out = null;
		}
	}

	// A request as a readable line, e.g. "MOVE 120 96".
	public static String decode(int command, byte[] body) {
		DataInputStream r = new DataInputStream(new ByteArrayInputStream(body));
		StringBuffer sb = new StringBuffer();
		try {
			switch (command) {
			case NetworkService.CMD_MOVE:
				sb.append("MOVE ").append(r.readInt()).append(' ').append(r.readInt());
				break;
			case NetworkService.CMD_USE_ITEM:
				sb.append("USE_ITEM ").append(r.readUnsignedByte());
				break;
			case NetworkService.CMD_SKILL_CHANGE:
				sb.append("SKILL_CHANGE ").append(r.readShort());
				break;
			case NetworkService.CMD_EXIT:
				sb.append("EXIT");
				break;
			case NetworkService.CMD_USE_BUFF:
				sb.append("USE_BUFF");
				break;
			case NetworkService.CMD_SELECT_SKILL:
				sb.append("SELECT_SKILL ").append(r.readShort());
				break;
			case NetworkService.CMD_ATTACK:
				sb.append("ATTACK kind=").append(r.readByte());
				int n = r.readUnsignedByte();
				sb.append(" mobs=[");
				for (int i = 0; i < n; i++) {
					sb.append(i > 0 ? "," : "").append(r.readByte());
				}
				n = r.readUnsignedByte();
				sb.append("] chars=[");
				for (int i = 0; i < n; i++) {
					sb.append(i > 0 ? "," : "").append(r.readInt());
				}
				sb.append(']');
				break;
			case NetworkService.CMD_SKILL_ON:
				sb.append("SKILL_ON ").append(r.readInt());
				break;
			default:
				sb.append("UNKNOWN cmd=").append(command).append(" len=").append(body.length);
				return sb.toString();
			}
			if (r.available() > 0) {
				sb.append(" (+").append(r.available()).append(" extra bytes)");
			}
		} catch (IOException e) {
			sb.append(sb.charAt(sb.length() - 1) == ' ' ? "(short body)" : " (short body)");
		}
		return sb.toString();
	}

	// Operator line: message name, then its values. A bad line sends nothing.
	public void handleLine(String line) {
		String[] words = line.trim().split("\\s+");
		String name = words[0].toLowerCase();
		if (name.length() == 0) {
			return;
		}
		if (name.equals("help")) {
			printHelp();
			return;
		}
		int m = -1;
		for (int i = 0; i < NAMES.length; i++) {
			if (NAMES[i].equals(name)) {
				m = i;
			}
		}
		if (m < 0) {
			System.out.println("unknown message '" + name + "', type help");
			return;
		}
		int command = COMMANDS[m];
		String layout = LAYOUTS[m];
		byte[] body;
		try {
			body = build(layout, words);
		} catch (IllegalArgumentException e) {
			System.out.println("usage: " + name + " " + layout + " (" + e.getMessage() + ")");
			return;
		}
		synchronized (sendLock) {
			if (out == null) {
				System.out.println("no client connected, " + name + " not sent");
				return;
			}
			try {
				out.writeByte(command);
				out.writeShort(body.length);
				out.write(body);
				out.flush();
				System.out.println("sent " + name + " (" + body.length + " bytes)");
			} catch (IOException e) {
				System.out.println("send " + name + " failed (" + e + ")");
			}
		}
	}

	// The body for the typed values words[1..], following layout.
	private static byte[] build(String layout, String[] words) {
		Vector fields = new Vector();
		int required = 0;
		Matcher f = FIELD.matcher(layout);
		while (f.find()) {
			fields.addElement(f.group(2));
			if (f.group(1).length() == 0) required++;
		}
		int given = words.length - 1;
		if (given < required || given > fields.size()) {
			throw new IllegalArgumentException("expected " + (required == fields.size() ? "" : required + " to ")
				+ fields.size() + " values, got " + given);
		}
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream w = new DataOutputStream(bytes);
		try {
			for (int i = 0; i < given; i++) {
				String[] spec = ((String) fields.elementAt(i)).split(" ");
				String type = spec[0];
				String value = words[i + 1];
				if (type.equals("bool")) {
					if (value.equals("true") || value.equals("1")) {
						w.writeBoolean(true);
					} else if (value.equals("false") || value.equals("0")) {
						w.writeBoolean(false);
					} else {
						throw new IllegalArgumentException(spec[1] + " must be true or false");
					}
					continue;
				}
				long min, max;
				if (type.equals("byte")) {
					min = Byte.MIN_VALUE;
					max = Byte.MAX_VALUE;
				} else if (type.equals("u8")) {
					min = 0;
					max = 255;
				} else if (type.equals("short")) {
					min = Short.MIN_VALUE;
					max = Short.MAX_VALUE;
				} else {
					min = Integer.MIN_VALUE;
					max = Integer.MAX_VALUE;
				}
				if (spec.length > 2) {
					String[] range = spec[2].split("\\.\\.");
					min = Long.parseLong(range[0]);
					max = Long.parseLong(range[1]);
				}
				long v;
				try {
					v = Long.parseLong(value);
				} catch (NumberFormatException e) {
					throw new IllegalArgumentException(spec[1] + " '" + value + "' is not a number");
				}
				if (v < min || v > max) {
					throw new IllegalArgumentException(spec[1] + " " + v + " not in " + min + ".." + max);
				}
				if (type.equals("int")) {
					w.writeInt((int) v);
				} else if (type.equals("short")) {
					w.writeShort((int) v);
				} else {
					w.writeByte((int) v);
				}
			}
		} catch (IOException e) {
			throw new IllegalArgumentException(e.toString());
		}
		return bytes.toByteArray();
	}

	public static void printHelp() {
		System.out.println("messages (values as typed; bool is true/false):");
		for (int i = 0; i < NAMES.length; i++) {
			System.out.println("  " + NAMES[i] + " " + LAYOUTS[i]);
		}
		System.out.println("  help");
	}

	// java server.GameServer [port]; then type messages on the console.
	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
		GameServer server = new GameServer(port);
		server.start();
		printHelp();
		BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = console.readLine()) != null) {
			server.handleLine(line);
		}
		server.stop();
	}
}
